/*
 * Shared SimpleDateFormat instances for dot-separated date, month, year and time patterns, built
 * once with the default locale.
 */
package com.milevo.toastcambiz.common

import java.text.SimpleDateFormat

/**
 * 공통 날짜 포맷.
 */
object DateFormats {
    @JvmStatic
    val dayOfWeekFormat = SimpleDateFormat("yyyy.MM.dd(E)")

    @JvmStatic
    val monthFormat = SimpleDateFormat("yyyy.MM")

    @JvmStatic
    val monthDayFormat = SimpleDateFormat("MM.dd")

    @JvmStatic
    val yearFormat = SimpleDateFormat("yyyy")

    /**
     * The pattern has two spaces between the date and HH:mm.
     */
    @JvmStatic
    val dateTimeFormat = SimpleDateFormat("yyyy.MM.dd  HH:mm")

    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    private val timeFormat = SimpleDateFormat("HH:mm:ss")

    /**
     * No separators, so the output is eight digits: year, month, then day.
     */
    private val compactDateFormat = SimpleDateFormat("yyyyMMdd")

    private val dateWithDayFormat = SimpleDateFormat("yyyy.MM.dd(E)")
}
