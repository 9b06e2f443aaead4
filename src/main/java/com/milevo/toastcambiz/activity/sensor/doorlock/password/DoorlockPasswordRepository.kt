/*
 * Sends door lock password and validity-period changes to the server and polls the lock's state,
 * reporting every outcome through the caller's onSuccess and onFailure lambdas. Each setter first
 * checks its arguments for null and calls onFailure at once, with no request, if any is missing.
 * Otherwise it enqueues a Retrofit call with one of four callback classes that share the same
 * success rule. Polling runs on an RxJava interval and keeps its subscription in mySubscription,
 * the only mutable state in this object.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password

import androidx.annotation.Keep
import com.milevo.toastcambiz.api.PasswordEnable
import com.milevo.toastcambiz.api.PasswordLimitEnable
import com.milevo.toastcambiz.api.doorLockJsonService
import com.milevo.toastcambiz.api.doorLockService
import com.milevo.toastcamcore.net.API
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeUnit

@Keep
object DoorlockPasswordRepository {
    /**
     * Calls onSuccess with the body only for a 2xx response whose body is non-null. An error
     * status, a null body or a transport failure all go to onFailure, and neither the Throwable
     * nor the error body is passed on.
     */
    private class LimitOnCallback(
        private val onSuccess: (String) -> Unit,
        private val onFailure: () -> Unit
    ) :
        Callback<String?> {

        override fun onFailure(call: Call<String?>, t: Throwable) {
            onFailure.invoke()
        }

        override fun onResponse(call: Call<String?>, response: Response<String?>) {
            return if (response.isSuccessful && response.body() != null) {
                onSuccess(response.body()!!)
            } else {
                onFailure.invoke()
            }
        }
    }

    /**
     * Handles responses exactly as LimitOnCallback does; only the request it is paired with
     * differs.
     */
    private class LimitOffCallback(
        private val onSuccess: (String) -> Unit,
        private val onFailure: () -> Unit
    ) :
        Callback<String?> {

        override fun onFailure(call: Call<String?>, t: Throwable) {
            onFailure.invoke()
        }

        override fun onResponse(call: Call<String?>, response: Response<String?>) {
            return if (response.isSuccessful && response.body() != null) {
                onSuccess(response.body()!!)
            } else {
                onFailure.invoke()
            }
        }
    }

    /**
     * Same response handling as LimitOnCallback, paired with the enable request that carries no
     * times.
     */
    private class LimitOnPlainCallback(
        private val onSuccess: (String) -> Unit,
        private val onFailure: () -> Unit
    ) :
        Callback<String?> {

        override fun onFailure(call: Call<String?>, t: Throwable) {
            onFailure.invoke()
        }

        override fun onResponse(call: Call<String?>, response: Response<String?>) {
            return if (response.isSuccessful && response.body() != null) {
                onSuccess(response.body()!!)
            } else {
                onFailure.invoke()
            }
        }
    }

    /**
     * Same response handling as LimitOnCallback, paired with password updates.
     */
    private class PassCallback(
        private val onSuccess: (String) -> Unit,
        private val onFailure: () -> Unit
    ) :
        Callback<String?> {

        override fun onFailure(call: Call<String?>, t: Throwable) {
            onFailure.invoke()
        }

        override fun onResponse(call: Call<String?>, response: Response<String?>) {
            return if (response.isSuccessful && response.body() != null) {
                onSuccess(response.body()!!)
            } else {
                onFailure.invoke()
            }
        }
    }

    /**
     * Holds the latest polling subscription; disposing it stops further requests, and neither
     * lambda runs after that.
     */
    var mySubscription: Disposable? = null

    // Polls the door lock state once per second
    fun setDoorLockStatePolling(lockId: String?, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        // A null lockId fails synchronously and leaves mySubscription untouched.
        if (lockId == null) {
            onFailure()
            return
        }

        // interval emits 0, 1, 2 and so on, one second apart, and the first tick comes only after
        // the first second, so the first state request goes out after about one second.
        mySubscription =
            Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io())
                .takeWhile(  object : Predicate<Long> {
                    override fun test(t: Long): Boolean {
                        // Ticks 0 through 32 pass, so at most 33 requests are made; tick 33 ends
                        // the stream.
                        return t != 33L
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(object : io.reactivex.functions.Function<Long, Observable<String>> {
                    override fun apply(t: Long): Observable<String> {
                        // A failed state request ends the stream and reaches onFailure through the
                        // subscriber's error handler.
                        return API.doorLockJsonService.getDoorlockObservable(lockId)
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String> {
                    // Each state body reaches onSuccess on the Android main thread, because of the
                    // observeOn just above.
                    override fun accept(t: String) {
                        onSuccess(t)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        onFailure()
                    }
                }, object : io.reactivex.functions.Action {
                    // Normal completion at tick 33 also calls onFailure, so polling that is never
                    // disposed ends with a failure report after about 33 seconds.
                    override fun run() {
                        onFailure()
                    }
                })
    }

    fun setDoorLockLimitOn(
        shopId: String?,
        lockId: String?,
        startTime: Long?,
        endTime: Long?,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        // All four values are required; this request always enables the limit and sends startTime
        // and endTime with it.
        if (shopId == null || lockId == null || startTime == null || endTime == null) {
            onFailure()
            return
        }
        API.doorLockService.updatePasswordValidTime(
            shopId,
            lockId,
            PasswordLimitEnable.fromValue(true),
            startTime,
            endTime
        ).enqueue(LimitOnCallback(onSuccess, onFailure))
    }

    /**
     * Enables the limit through updatePasswordStatus, which takes no start or end time, unlike
     * setDoorLockLimitOn.
     */
    fun setDoorLockLimitOnWithoutTime(shopId: String?, lockId: String?, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        if (shopId == null || lockId == null) {
            onFailure()
            return
        }
        API.doorLockService.updatePasswordStatus(
            shopId,
            lockId,
            PasswordLimitEnable.fromValue(true)
        ).enqueue(LimitOnPlainCallback(onSuccess, onFailure))
    }

    fun setDoorLockLimitOff(shopId: String?, lockId: String?, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        if (shopId == null || lockId == null) {
            onFailure()
            return
        }
        // Same endpoint as setDoorLockLimitOnWithoutTime, with the enable flag false.
        API.doorLockService.updatePasswordStatus(
            shopId,
            lockId,
            PasswordLimitEnable.fromValue(false)
        ).enqueue(LimitOffCallback(onSuccess, onFailure))
    }

    /**
     * onOff selects the PasswordEnable value sent along with the new password, and a null in any
     * argument, including onOff, fails without a request.
     */
    fun setDoorLockPass(shopId: String?, lockId: String?, lockPass: String?, onOff: Boolean?, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        if (shopId == null || lockId == null || lockPass == null || onOff == null) {
            onFailure()
            return
        }

        API.doorLockService.updatePassword(shopId, lockId, lockPass, PasswordEnable.fromValue(onOff))
            .enqueue(PassCallback(onSuccess, onFailure))
    }
}
