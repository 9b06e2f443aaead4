/*
 * Turns the IoT hub management response into a flat list of rows for the list screen. Each shop
 * gets a header, followed either by one empty row or by its hubs separated by dividers. A failed
 * call is reported as null, while a response with no body or no shops is reported as an empty
 * list.
 */
package com.milevo.toastcambiz.activity.iothub.list

import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItem
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemDivider
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemEmpty
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemHeader
import com.milevo.toastcamcore.net.model.DeviceManage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceManageCallback(val callback: (List<Any>?) -> Unit) : Callback<DeviceManage> {
    override fun onFailure(call: Call<DeviceManage>, t: Throwable) {
        // Retrofit routes only transport or conversion failures here; HTTP error responses arrive
        // in onResponse with a null body.
        callback.invoke(null)
    }

    override fun onResponse(call: Call<DeviceManage>, response: Response<DeviceManage>) {
        val items = arrayListOf<Any>()
        val shops = response.body()?.shops

        if (!shops.isNullOrEmpty()) {
            shops.forEach { shop ->
                val header = IotHubItemHeader(shop)
                items.add(header)

                val iotHubs = shop.iotHubs
                if (iotHubs.isNullOrEmpty()) {
                    items.add(IotHubItemEmpty(header))
                } else {
                    val iotHubItems = iotHubs.flatMap {
                        // For example, hubs [a, b] give header, a, divider, b, divider; the check
                        // below drops the trailing divider.
                        listOf(IotHubItem(header, it), IotHubItemDivider())
                    }
                    items.addAll(iotHubItems)
                }

                // No divider after the last hub of a shop
                if (items.last() is IotHubItemDivider) {
                    items.removeAt(items.size - 1)
                }
            }
        }

        callback.invoke(items)
    }
}
