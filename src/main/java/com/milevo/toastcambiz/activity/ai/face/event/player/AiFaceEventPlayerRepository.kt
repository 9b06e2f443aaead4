/*
 * Picks the network source that pages the face event player's events around a pivot event. The
 * factory maps the player's Type to one of two singleton repositories. Each one issues an
 * asynchronous Retrofit request through API.aiFaceService. Both share PivotCallback, which turns
 * every outcome into one call of the caller's callback with an AIFaceEventsByPivot, so callers see
 * no error path, only a page whose fields may all be null.
 */
package com.milevo.toastcambiz.activity.ai.face.event.player

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceEventsByPivot
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The events around a pivot event: of a shop (SHOP) or of a person (PEOPLE); [direction] is
 * "next" (newer) or "prev" (older).
 */
fun createAiFaceEventPlayerRepository(type: AiFaceEventPlayerActivity.Type): IAiFaceEventPlayerRepository =
    when (type) {
        // Each branch returns a shared object, so every player of the same type uses one instance,
        // and neither object holds fields.
        AiFaceEventPlayerActivity.Type.SHOP -> ShopEventPlayerRepository
        AiFaceEventPlayerActivity.Type.PEOPLE -> PersonEventPlayerRepository
    }

private object ShopEventPlayerRepository : IAiFaceEventPlayerRepository {
    override fun fetchEventsByPivot(clientId: String, direction: String, pivot: String, callback: (AIFaceEventsByPivot) -> Unit) {
        // The service takes pivot before direction, which is the reverse of this method's
        // parameter order.
        API.aiFaceService.getEventsByPivot(clientId, pivot, direction).enqueue(PivotCallback(callback))
    }
}

private object PersonEventPlayerRepository : IAiFaceEventPlayerRepository {
    override fun fetchEventsByPivot(clientId: String, direction: String, pivot: String, callback: (AIFaceEventsByPivot) -> Unit) {
        API.aiFaceService.getEventsByPivotForPerson(clientId, pivot, direction).enqueue(PivotCallback(callback))
    }
}

/** A failed request answers an empty page. */
private class PivotCallback(private val callback: (AIFaceEventsByPivot) -> Unit) : Callback<AIFaceEventsByPivot> {
    /**
     * A network or parsing failure is swallowed: the caller gets a page with all six fields null,
     * the same as an empty body.
     */
    override fun onFailure(call: Call<AIFaceEventsByPivot>, t: Throwable) {
        callback(AIFaceEventsByPivot(null, null, null, null, null, null))
    }

    override fun onResponse(call: Call<AIFaceEventsByPivot>, response: Response<AIFaceEventsByPivot>) {
        // Retrofit leaves body() null on a non-success HTTP status, so error responses also fall
        // back to the empty page.
        callback(response.body() ?: AIFaceEventsByPivot(null, null, null, null, null, null))
    }
}
