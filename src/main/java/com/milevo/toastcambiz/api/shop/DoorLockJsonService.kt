/*
 * Fetches one doorlock's raw body from the same path, either as a Call or as an RxJava Observable.
 */
package com.milevo.toastcambiz.api.shop

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DoorLockJsonService {

    @GET("doorlock/{id}")
    fun getDoorlock(@Path("id") doorLockId: String): Call<String>

    @GET("doorlock/{id}")
    fun getDoorlockObservable(@Path("id") doorLockId: String): io.reactivex.Observable<String>
}
