package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

/**
 * 센서 정보
 */
@Keep
data class SensorInfo(

    /*
    ok	성공
     */
    private val code: String?,

    val errorCode: String?,

    val type: String?,

    val msg: String?,

    val sensor: SensorInfoValue?
) {

    /**
     * sensorStatusLevel is set once in the constructor from sensorStatus and battery. It sits
     * outside the primary constructor, so it is left out of equals and hashCode, and copy()
     * recomputes it.
     */
    @Keep
    data class SensorInfoValue(

        /*
        sensorId	센서 아이디
        controllerId	컨트롤러 아이디
        sensorType	센서 유형
        sensorModelName	센서 모델명
        shopName	설치 매장
        installDate	설치 일자
        sensorName	센서명
        controllerName	컨트롤러 이름
        controllerType	컨트롤러 모델명
        serialNo	센서 시리얼 번호
        vendorName	공급사
        sensorStatus	센서 상태
        batteryStatus	센서 배터리 상태
        alarmConfig	알람설정
        connectedCameraId	카메라 ID
        connectedCameraName	카메라 이름
        battery	배터리 잔량 (%)
        isOwner	권한 상태
        isUseBattery	배터리 사용 가능 여부
        minTemp	최소 온도 값
        maxTemp	최대 온도 값
        minHumid	최소 습도 값
        maxHumid	최대 습도 값
        batteryIcon	배터리 아이콘
         */

        /**
         * 최대 온도
         */
        val maxTemp: Double?,

        val controllerStatus: String?,

        /**
         * 매장명
         */
        val shopName: String?,

        /**
         * 배터리
         */
        val battery: Int?,

        /**
         * 센서 고유키
         */
        val sensorId: String?,

        val isOwner: Boolean?,


        val installDate: String?,

        /**
         * 컨트롤러 이름
         */
        val controllerName: String?,

        /**
         * 센서 타입
         */
        val sensorType: String?,

        /**
         * 최대 습도
         */
        val maxHumid: Double?,

        /**
         * 최소 습도
         */
        val minHumid: Double?,

        val sensorModelName: String?,

        /**
         * 배터리 사용 가능 여부
         */
        val isUseBattery: Boolean?,

        val power: String?,

        /**
         * 센서 상태
         */
        val sensorStatus: String?,

        val controllerId: String?,

        val controllerType: String?,

        /**
         * 센서명
         */
        val sensorName: String?,

        val connectedCameraId: String?,

        val connectedCameraName: String?,

        val vendorName: String?,

        val serialNo: String?,

        /**
         * 최소 온도
         */
        val minTemp: Double?,

        /**
         * 알람 설정
         */
        val alarmConfig: Int?,

        /**
         * 배터리 아이콘
         */
        val batteryIcon: String?,

        /**
         * 배터리 상태
         */
        val batteryStatus: String?,

        val notifyOn: String?,

        val bracketStatus: Boolean?
    ) {
        // 연결 끊김은 배터리 잔량 20% 이상이면 차단, 미만이면 전원 꺼짐으로 본다
        val sensorStatusLevel: SensorStatusLevel =
                if ("disconnected".equals(sensorStatus, true)) {
                    // A null battery counts as 0, so a disconnected sensor with no battery reading
                    // is POWER_OFF. The bound is inclusive: 20 gives BLOCKED, 19 gives POWER_OFF.
                    if ((battery ?: 0) >= 20) {
                        SensorStatusLevel.BLOCKED
                    } else {
                        SensorStatusLevel.POWER_OFF
                    }
                } else if ("noBattery".equals(sensorStatus, true)) {
                    // Status matching ignores case, so "NOBATTERY" also gives NO_BATTERY.
                    SensorStatusLevel.NO_BATTERY
                } else {
                    // Any other status, including a null one, maps to NONE.
                    SensorStatusLevel.NONE
                }
    }

    /**
     * A null code gives false. The match ignores case, so "OK" also counts as success.
     */
    val isSuccessful: Boolean = "ok".equals(code, true)
}
