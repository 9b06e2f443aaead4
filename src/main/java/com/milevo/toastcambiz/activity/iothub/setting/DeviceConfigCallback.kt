/*
 * Turns a Retrofit device-config call into one lambda call. The lambda gets the config plus its
 * prebuilt setting rows, or null for both on any failure.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import android.content.res.Resources
import com.milevo.toastcamcore.net.model.DeviceConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DeviceConfigCallback(
        private val function: (config: DeviceConfig.Config?, items: List<Any>?) -> Unit,
        private val res: Resources,
        private val isEdit: Boolean
) : Callback<DeviceConfig> {
    override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {
        function.invoke(null, null)
    }

    override fun onResponse(call: Call<DeviceConfig>, response: Response<DeviceConfig>) {
        // Error statuses land here too, since Retrofit leaves their body null. Only a parsed body
        // that holds a config yields rows.
        if (response.body()?.config != null) {
            function.invoke(response.body()!!.config, IotHubSettingRepository.createSettingItems(res, response.body()!!.config, isEdit))
        } else {
            function.invoke(null, null)
        }
    }
}
