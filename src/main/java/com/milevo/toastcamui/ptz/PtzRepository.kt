/*
 * Wraps the network calls behind the PTZ screen. getPlayUrl resolves a camera's stream URI through
 * ToastCamStore. sendZoom and sendDirection queue camera service requests with Retrofit's enqueue,
 * each with its own callback object.
 */
package com.milevo.toastcamui.ptz

import android.net.Uri
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.INOUT
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.player.util.ToastCamStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PtzRepository {

    fun getPlayUrl(camera : Camera, urlCallback: (uri: Uri?) -> Unit) {
        // Each result from the store becomes one urlCallback call: the resolved uri on success,
        // null otherwise.
        ToastCamStore.getUri(ToastCamUri(camera)) { isSuccess, toastCamUri ->
            if (isSuccess)
                urlCallback(toastCamUri!!.uri)
            else
                urlCallback(null)
        }
    }

    fun sendZoom(camId : String, isZoomIn : Boolean, scale : Float, x : Number, y : Number, width : Number, height : Number) {
        // The zoom area is the view size times scale, sent with the full size. For example, a
        // 1080x720 view at scale 0.25 gives a 270x180 area at (x, y), and scale 1 sends the whole
        // view.
        API.instance.cameraService
            .areaZoom(camId, INOUT.fromValue(isZoomIn), x.toInt(), y.toInt(), (width.toFloat() * scale).toInt(), (height.toFloat() * scale).toInt(), width.toInt(), height.toInt())
            .enqueue(ZoomCallback())
    }

    fun sendDirection(camId : String, direction : PtzViewModel.Direction, speed : Int) {
        // The same speed value is passed for both speed arguments, with 0 as the last argument.
        API.instance.cameraService
            .controlPtz(camId, direction.value, speed, speed, 0)
            .enqueue(DirectionCallback())
    }

    class ZoomCallback : Callback<String?> {
        override fun onResponse(call: Call<String?>, response: Response<String?>?) {
        }
        override fun onFailure(call: Call<String?>, t: Throwable?) {
        }
    }

    class DirectionCallback : Callback<String?> {
        override fun onResponse(call: Call<String?>, response: Response<String?>?) {
        }
        override fun onFailure(call: Call<String?>, t: Throwable?) {
        }
    }
}
