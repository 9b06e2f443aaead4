package com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget

// Conversions between values and per-mille (0..1000) ratios of a base.
fun Float.toPermille(base: Int): Int {
    // The result is truncated, not rounded. For example, 12.9f against a base of 40 gives 322.
    return (this / base * 1000).toInt()
}

fun Int.fromPermille(base: Int): Float {
    return base / 1000.0f * this
}

fun Int.clampPermille(): Int {
    return this.coerceAtLeast(0).coerceAtMost(1000)
}
