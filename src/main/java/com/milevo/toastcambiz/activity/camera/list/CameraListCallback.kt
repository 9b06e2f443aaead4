/*
 * Maps a Retrofit camera list response to CameraListItem objects for the given function. A
 * failure, a null body or null cameras all give an empty list, so callers cannot tell an error
 * from a shop with no cameras.
 */
package com.milevo.toastcambiz.activity.camera.list

import com.milevo.toastcambiz.activity.camera.list.model.CameraListItem
import com.milevo.toastcambiz.api.model.CameraList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CameraListCallback(private val f: (List<CameraListItem>) -> Unit) : Callback<CameraList> {

    override fun onFailure(call: Call<CameraList>, t: Throwable) {
        f(listOf())
    }

    override fun onResponse(call: Call<CameraList>, response: Response<CameraList>) {
        response.body().let {
            if (it == null || it.cameras == null) {
                listOf()
            } else {
                it.cameras!!.map { CameraListItem(it) }
            }
        }.apply {
            f(this)
        }
    }
}
