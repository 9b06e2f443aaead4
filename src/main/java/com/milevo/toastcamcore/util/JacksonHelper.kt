package com.milevo.toastcamcore.util

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

class JacksonHelper {

    companion object {
        val ObjectMapper: ObjectMapper by lazy {
            jacksonObjectMapper()
                // json 필드가  DTO 클래스에 선언되어 있지 않으면 UnrecognizedPropertyException 이 발생하므로 무시하도록 설정
                .apply { configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false) }
                // json 내부에 escape 문자열 사용을 위해 constrol charcater 이외에 문자는 ALLOW Backslash escaping
                .apply { configure(JsonParser.Feature.ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER, true) }
        }
    }
}
