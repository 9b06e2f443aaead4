/*
 * Describes a camera's notification settings as nullable text fields, with one schedule shape used
 * for two schedules.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

/**
 * 카메라 알림 모델
 */
@Keep
data class CameraNotify(
	val notifyOn: String?,
	val notifyEventType: List<String?>?,
	val notifyInterval: String?,
	val notifySchedule: NotifySchedule?,
	val primeNotifySchedule: NotifySchedule?,
	val pushMessageSave: String?
) {
	/**
	 * Used for both notifySchedule and primeNotifySchedule, and every field in it is nullable.
	 */
	@Keep
	data class NotifySchedule(
		val scheduleOn: String?,
		val startAt: String?,
		val stopAt: String?,
		val repeatOn: String?,
		val alarmOn: String?,
		val alarmAlways: String?
	)
}
