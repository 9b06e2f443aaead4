package com.milevo.toastcambiz.api.model

object DurationFormatter {

    /**
     * 밀리초 단위 시간을 `HH:mm` (시:분) 형식의 문자열로 변환한다.
     * 실제 포맷팅은 [formatHoursMinutes] private 메서드가 담당한다.
     */
    fun format(ms: Int?): String = formatHoursMinutes(ms)

    /** null -> 00:00, 60000ms -> 00:01, 3600000ms -> 01:00 */
    private fun formatHoursMinutes(ms: Int?): String {
        if (ms == null) return "00:00"
        // Seconds are truncated, so 119999 ms gives 00:01. Hours are not capped: 360000000 ms
        // gives 100:00.
        val totalMinutes = ms / 60000L
        return "%02d:%02d".format(totalMinutes / 60, totalMinutes % 60)
    }
}
