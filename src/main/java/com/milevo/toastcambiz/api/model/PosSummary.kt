/*
 * Models a POS sales summary response: an outer envelope with a code, error code and type wraps a
 * nested Summary of sales amounts, counts and comparisons, all held as nullable strings. On
 * construction, Summary derives up/down indicators from three compare strings through SignParser,
 * substituting an empty string when a compare value is null.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class PosSummary(
    private val code: String?,
    val errorCode: String?,
    val type: String?,
    val summary: Summary?
) {
    @Keep
    data class Summary(
        val paymentFilter: String?,
        val cancelFilter: String?,
        val alertFilter: String?,
        val todaySales: String?,
        val yesterdaySales: String?,
        val beforeYesterdaySales: String?,
        val todaySalesCnt: String?,
        val yesterdaySalesCnt: String?,
        val beforeYesterdaySalesCnt: String?,
        val todayCompare: String?,
        val yesterdayCompare: String?,
        val beforeYesterdayCompare: String?,
        val todaySalesCntCompare: String?,
        val yesterdaySalesCntCompare: String?,
        val beforeYesterdaySalesCntCompare: String?,
        val weekSales: String?,
        val weekCompare: String?,
        val monthSales: String?,
        val monthCompare: String?
    ) {
        // Up/down indicators derived from the compare values at construction time
        val isTodayUpAndDown = SignParser.getSign(todayCompare ?: "")
        /**
         * These body properties sit outside the primary constructor, so equals, hashCode, toString
         * and copy ignore them, and a copy recomputes them from its own compare values.
         */
        val isYesterdayUpAndDown = SignParser.getSign(yesterdayCompare ?: "")
        val isBeforeYesterdayUpAndDown = SignParser.getSign(beforeYesterdayCompare ?: "")
    }
}
