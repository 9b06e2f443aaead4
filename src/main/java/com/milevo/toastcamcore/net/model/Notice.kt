/*
 * Plain data holder for one notice entry, annotated @Keep so code shrinking keeps the class and
 * its member names.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class Notice(val seq: Int,
                  val popUp: Int,
                  val title: String?,
                  val content: String?,
                  val userId: String?,
                  val boardType: String?,
                  val filePath: String?,
                  val hit: Long,
                  val regDate: Long)
