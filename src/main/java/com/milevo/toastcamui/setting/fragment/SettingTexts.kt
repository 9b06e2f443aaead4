/*
 * Turns Camera and CameraConfig values into settings-screen text: a plan description, night vision
 * and exposure labels, a resolution name, a clip usage-time message and a timezone label. Public
 * extensions hand off to private helpers that pick string resources and fill them from model
 * fields. Plan periods are parsed from serviceType and colored with one shared span, while usage
 * time is built as HTML and parsed by Html.fromHtml.
 */
package com.milevo.toastcamui.setting.fragment

import android.content.res.Resources
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamui.R

/**
 * One instance, attached by highlightText to every highlighted plan text.
 */
private val highlightSpan = ForegroundColorSpan(Color.parseColor("#ff4b96e6"))

fun Camera.cloudStatusText(res: Resources): CharSequence = res.cloudDescription(this)

fun CameraConfig.usageTimeText(res: Resources): CharSequence = res.usageTimeHtml(this)

fun CameraConfig.timezoneLabel(): String = timezoneValue()

/**
 * Order matters: DVR wins over everything, then a camera without cloud gets the not-used text, and
 * only after both do record and recorder type decide.
 */
private fun Resources.cloudDescription(camera: Camera): CharSequence {
    return when {
        camera.isDvr -> {
            getString(R.string.tcui_msg_cloud_prod_dvr)
        }
        !camera.isCloudAvailable -> {
            getString(R.string.tcui_msg_cloud_notused)
        }
        else -> {
            // Without a service type, event recording falls through to the recorder type check
            if (camera.recordType.equals("event", ignoreCase = true)) {
                // serviceType must be a count followed by one unit letter: "30d" gives time "30",
                // and "2w" gives 14 days via toInt; the return inside let exits cloudDescription
                // at once, and an unknown unit yields an empty highlighted string.
                camera.serviceType?.let { serviceType ->
                    val time = serviceType.substring(0 until serviceType.length - 1)
                    return when (serviceType.last()) {
                        'd' -> {
                            getString(R.string.tcui_msg_event_prod_d).format(time)
                        }
                        'w' -> {
                            // Weeks are shown as days
                            getString(R.string.tcui_msg_event_prod_d).format((time.toInt().times(7)).toString())
                        }
                        'm' -> {
                            getString(R.string.tcui_msg_event_prod_m).format(time)
                        }
                        'y' -> {
                            getString(R.string.tcui_msg_event_prod_y).format(time)
                        }
                        'h' -> {
                            getString(R.string.tcui_msg_event_prod_h).format(time)
                        }
                        else -> {
                            ""
                        }
                    }.highlightText()
                }
            }
            when {
                // Uses the same count-and-unit parsing but with the cloud plan strings; a null
                // serviceType here falls back to the not-used text.
                camera.recorderType.equals("cvr", ignoreCase = true) || camera.recorderType.equals("gateway", ignoreCase = true) -> {
                    camera.serviceType?.let { serviceType ->
                        val time = serviceType.substring(0 until serviceType.length - 1)
                        when (serviceType.last()) {
                            'd' -> {
                                getString(R.string.tcui_msg_cloud_prod_d).format(time)
                            }
                            'w' -> {
                                // Weeks are shown as days
                                getString(R.string.tcui_msg_cloud_prod_d).format((time.toInt().times(7)).toString())
                            }
                            'm' -> {
                                getString(R.string.tcui_msg_cloud_prod_m).format(time)
                            }
                            'y' -> {
                                getString(R.string.tcui_msg_cloud_prod_y).format(time)
                            }
                            'h' -> {
                                getString(R.string.tcui_msg_cloud_prod_h).format(time)
                            }
                            else -> {
                                ""
                            }
                        }.highlightText()
                    } ?: getString(R.string.tcui_msg_cloud_notused)
                }
                else -> {
                    getString(R.string.tcui_msg_cloud_prod_nvr)
                }
            }
        }
    }
}

/**
 * Lowercased first, so "AUTO" matches; null or any other value gives the off label.
 */
fun CameraConfig.nightVisionLabel(res: Resources): String {
    return res.getString(when (nightvision?.lowercase()) {
        "auto" -> {
            R.string.tcui_night_vision_auto
        }
        "on" -> {
            R.string.tcui_night_vision_on
        }
        else -> {
            R.string.tcui_night_vision_off
        }
    })
}

/**
 * Only exactly "1" picks index 1 and anything else picks index 0, so the array needs at least two
 * entries.
 */
fun CameraConfig.exposureModeLabel(res: Resources): String {
    return res.getStringArray(R.array.tcui_exposure_mode)[when (exposureMode) {
        "1" -> {
            1
        }
        else -> {
            0
        }
    }]
}

/**
 * Case-insensitive match on "fhd"; null or anything else reads as HD.
 */
val CameraConfig.resolutionLabel: String
    get() {
        return when {
            "fhd".equals(resolution, ignoreCase = true) -> {
                "Full HD"
            }
            else -> "HD"
        }
    }

/**
 * Times are divided as milliseconds and truncated: usageTotTime 7,200,000 gives 2 hours, and
 * usageTime 5,400,000 gives 1 hour with exMin 30, shown in color; null counts as zero and zero
 * minutes are left out.
 */
private fun Resources.usageTimeHtml(config: CameraConfig): CharSequence {
    val exMin = ((config.usageTime ?: 0)%3600000/60000).toInt()
    val usedHour: String = StringBuilder().append((config.usageTotTime ?: 0L)/3600000).append(getString(R.string.tcui_unit_hour)).toString()
    val usedTime: String = "<font color=\"#4a96e6\">" + StringBuilder().append(((config.usageTime ?: 0)/3600000).toInt()).append(getString(R.string.tcui_unit_hour)).append(if (exMin != 0) " " + StringBuilder().append(((config.usageTime ?: 0)%3600000/60000).toInt()).append(getString(R.string.tcui_unit_minute)).toString() else "").append("</font>").toString()
    return Html.fromHtml(getString(R.string.tcui_setting_make_clip_time_msg).format(usedHour, usedTime))
}

/**
 * Returns the trimmed second comma-separated field, so "A, B" gives "B"; at least one comma is
 * needed.
 */
private fun CameraConfig.timezoneValue() : String {
    if (timezone.isNullOrBlank()) return "-"

    return timezone!!.split(",")[1].trim()
}

/**
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end uncolored.
 */
private fun String.highlightText(): SpannableString {
    return SpannableString(this).apply {
        setSpan(highlightSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
