/*
 * Models a camera-list response: a code, a type and camera items. Each item takes its
 * thumbnailPath JSON key into a private field and exposes a URL built from it on first read.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AICameraList(
    val code: String?,
    val type: String?,
    val cameras: List<Item>?
) {
    @Keep
    data class Item(
        val id: String?,
        val labelName: String?,
        val isShared: Boolean,
        @JsonProperty("thumbnailPath") private val _thumbnailPath: String?,
        val aiCountSummary: AICountSummary?
    ) {
        /**
         * thumbnail path 에 http 가 포함되어 있지 않으면 https:// 를 앞에 붙인다.
         */
        val thumbnailPath: String? by lazy {
            when {
                _thumbnailPath == null -> null
                _thumbnailPath.contains("http") -> _thumbnailPath
                else -> "https://$_thumbnailPath"
            }
        }
    }
}
