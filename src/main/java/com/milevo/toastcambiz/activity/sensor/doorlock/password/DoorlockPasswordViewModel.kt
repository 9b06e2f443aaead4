/*
 * Holds a door lock's password and valid-time settings for a screen and sends changes to
 * DoorlockPasswordRepository. Each request method records the state it expects once its request
 * returns "ok", then starts callDoorLockPolling. Polling applies the server state only when it
 * matches that expected state. The UI observes the LiveData returned by the getters and fires the
 * switch and notify methods. setDoorlockPasswordInfo must run first, because every request reads
 * the shop and lock ids it stores.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.common.DateFormats
import org.json.JSONObject

/**
 * Also registered as a LifecycleObserver, but its ON_RESUME handler and clear() have empty bodies.
 */
class DoorlockPasswordViewModel(app : Application) : AndroidViewModel(app), LifecycleObserver {
    /*****************************************************************************************
     * Value
     *****************************************************************************************/
    private val mShopId = MutableLiveData<String>()
    private val mLockId = MutableLiveData<String>()
    private val mPassword = MutableLiveData<String>()
    /**
     * Start of the valid period as a Long passed to DateFormats.dateTimeFormat; a value of zero or
     * less counts as unset in onValidTimeSwitch and in the limited flag.
     */
    private val mStartValidTime = MutableLiveData<Long>()
    private val mEndValidTime = MutableLiveData<Long>()

    // Values sent with the last successful request, compared against the polled state
    private var mPasswordOn: Boolean? = null
    /**
     * All five expected values stay null until some request returns "ok"; polling treats any null
     * among them as a failure.
     */
    private var mValidTimeOn: Boolean? = null
    private var mLastPassword: String? = null
    private var mLastStartValidTime: Long? = null
    private var mLastEndValidTime: Long? = null


    /*****************************************************************************************
     * LiveData
     *****************************************************************************************/
    private val _onLoadingEvent = MutableLiveData<Boolean>()
    private val _onCloseEvent = MutableLiveData<Unit>()
    private val _onToastEvent = MutableLiveData<Int>()
    private val _onOpenPasswordEvent = MutableLiveData<Unit>()
    private val _onOpenTimeEvent = MutableLiveData<Unit>()

    /**
     * These two mirror the switches the UI shows; they change only through setDoorlockPasswordInfo
     * or a synced poll, not when a request is sent.
     */
    private val _isPasswordOn = MutableLiveData<Boolean>()
    private val _isValidTimeOn = MutableLiveData<Boolean>()
    private val _startValidTimeDate = MutableLiveData<String>()
    private val _endValidTimeDate = MutableLiveData<String>()
    /**
     * True only when valid time is on and both times are above zero.
     */
    private val _timeLimitedFlagLiveData = MutableLiveData<Boolean>()



    /*****************************************************************************************
     * Init
     *****************************************************************************************/
    init {
        val list: MutableLiveData<ArrayList<Any>> = MutableLiveData<ArrayList<Any>>()
        list.value = ArrayList()
    }

/*****************************************************************************************
 * Repository
 *****************************************************************************************/

    private fun callDoorLockLimitOff() {
        // Unlike the other request methods, this one does not raise the loading flag itself;
        // polling raises it after an "ok" response.
        DoorlockPasswordRepository.setDoorLockLimitOff(
            mShopId.value, mLockId.value,
            { response->
                val jsonObject = JSONObject(response)
                // Responses are read in this order: "code" equal to "ok", then an "errorCode" key,
                // then anything else, which gets the generic retry toast.
                if (jsonObject.has("code") && "ok" == jsonObject.getString("code")) {
                    mPasswordOn = _isPasswordOn.value
                    mValidTimeOn = false
                    mLastPassword = mPassword.value
                    mLastStartValidTime = mStartValidTime.value
                    mLastEndValidTime = mEndValidTime.value

                    callDoorLockPolling()
                } else if (jsonObject.has("errorCode")) {
                    val errCode = jsonObject.getString("errorCode")
                    showError(errCode)
                    _onLoadingEvent.value = false
                } else {
                    _onToastEvent.value = R.string.tcui_msg_loading_wait_retry
                    _onLoadingEvent.value = false
                }
            }, {
                _onToastEvent.value = R.string.tcui_msg_loading_wait_retry
                _onLoadingEvent.value = false
            })
    }


    /**
     * Sets loading on before polling the lock state by lock id. An "ok" response that does not yet
     * match the expected values changes nothing and leaves loading shown.
     */
    private fun callDoorLockPolling() {
        _onLoadingEvent.value = true
        DoorlockPasswordRepository.setDoorLockStatePolling(
            mLockId.value,
            { response->
                val jsonObject = JSONObject(response)
                if (jsonObject.has("code") && "ok" == jsonObject.getString("code")) {
                    if (mPasswordOn != null && mValidTimeOn != null && mLastPassword != null
                        && mLastStartValidTime != null && mLastEndValidTime != null) {

                        // If the polled isPasswordOn differs from the expected one, no branch
                        // runs, so no toast appears and loading stays on.
                        if (mPasswordOn == jsonObject.getBoolean("isPasswordOn")) {
                            // The server state is applied only once it matches the requested values
                            val isSynced = if (mPasswordOn == true) {
                                // Example: expected password on, "1234", valid time off. A
                                // response of isPasswordOn true, password "1234", isValidTimeOn
                                // false is synced whatever its times are. With password expected
                                // off, isPasswordOn alone decides.
                                if ((mLastPassword == jsonObject.getString("password")) && (mValidTimeOn == jsonObject.getBoolean("isValidTimeOn"))) {
                                    if (mValidTimeOn == true) {
                                        mLastStartValidTime == jsonObject.getLong("startValidTime")
                                                && mLastEndValidTime == jsonObject.getLong("endValidTime")
                                    } else {
                                        true
                                    }
                                } else {
                                    false
                                }
                            } else {
                                true
                            }

                            if (isSynced) {
                                // The switches and stored values are taken from the response,
                                // while the date texts below are formatted from the expected
                                // times.
                                _isPasswordOn.value = jsonObject.getBoolean("isPasswordOn")
                                _isValidTimeOn.value = jsonObject.getBoolean("isValidTimeOn")
                                mPassword.value = jsonObject.getString("password")
                                mStartValidTime.value = jsonObject.getLong("startValidTime")
                                mEndValidTime.value = jsonObject.getLong("endValidTime")


                                _startValidTimeDate.value = DateFormats.dateTimeFormat.format(mLastStartValidTime!!)
                                _endValidTimeDate.value = DateFormats.dateTimeFormat.format(mLastEndValidTime!!)

                                // The expected values are all checked non-null above, so these
                                // unwrappings cannot fail here.
                                _timeLimitedFlagLiveData.value = (mValidTimeOn!! && mLastStartValidTime!! > 0 && mLastEndValidTime!! > 0)

                                // Polling is stopped only on a successful match.
                                DoorlockPasswordRepository.mySubscription?.dispose()

                                _onToastEvent.setValue(R.string.msg_enter_time_mod_comp)
                                _onLoadingEvent.setValue(false)
                            }
                        }
                    } else {
                        _onToastEvent.value = R.string.tcui_msg_loading_wait_retry
                        _onLoadingEvent.value = false
                    }
                } else {
                    _onToastEvent.value = R.string.tcui_msg_loading_wait_retry
                    _onLoadingEvent.value = false
                }
            }, {
                _onToastEvent.value = R.string.tcui_msg_loading_wait_retry
                _onLoadingEvent.value = false
            })
    }

    /**
     * errorCode is not read, so every error code gives the same retry toast.
     */
    private fun showError(errorCode: String) {
        val msgResId: Int

        msgResId = R.string.tcui_msg_loading_wait_retry
        _onToastEvent.setValue(msgResId)
    }


    /**
     * Turns valid time on with the times already stored, so polling expects those stored start and
     * end times.
     */
    fun callDoorLockLimitOn() {
        _onLoadingEvent.setValue(true)
        DoorlockPasswordRepository.setDoorLockLimitOnWithoutTime(
            mShopId.value, mLockId.value,
            { response->
                val jsonObject = JSONObject(response)
                if (jsonObject.has("code") && "ok" == jsonObject.getString("code")) {
                    mPasswordOn = _isPasswordOn.value
                    mValidTimeOn = true
                    mLastPassword = mPassword.value
                    mLastStartValidTime = mStartValidTime.value
                    mLastEndValidTime = mEndValidTime.value

                    callDoorLockPolling()
                } else if (jsonObject.has("errorCode")) {
                    val errCode = jsonObject.getString("errorCode")
                    showError(errCode)
                    _onLoadingEvent.value = false
                } else {
                    _onToastEvent.value = R.string.tcui_msg_loading_wait_retry
                    _onLoadingEvent.value = false
                }
            }, {
            _onToastEvent.value = R.string.tcui_msg_loading_wait_retry
            _onLoadingEvent.value = false
        })
    }


    /**
     * If either time is null, only a retry toast is shown: no request is sent and loading is not
     * raised.
     */
    fun callDoorLockLimitOnWithTime(startTime: Long?, endTime: Long?) {
        if (startTime != null && endTime != null) {
            _onLoadingEvent.setValue(true)
            DoorlockPasswordRepository.setDoorLockLimitOn(
                mShopId.value,
                mLockId.value,
                startTime,
                endTime, { response->
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("code") && "ok" == jsonObject.getString("code")) {
                        mPasswordOn = _isPasswordOn.value
                        mValidTimeOn = true
                        mLastPassword = mPassword.value
                        // The expected times come from the arguments, not the stored values, so
                        // polling waits until the server reports the new window.
                        mLastStartValidTime = startTime
                        mLastEndValidTime = endTime

                        callDoorLockPolling()
                    } else if (jsonObject.has("errorCode")) {
                        val errCode = jsonObject.getString("errorCode")
                        showError(errCode)
                        _onLoadingEvent.setValue(false)
                    } else {
                        _onToastEvent.setValue(R.string.tcui_msg_loading_wait_retry)
                        _onLoadingEvent.setValue(false)
                    }
                }, {
                _onToastEvent.value = R.string.tcui_msg_loading_wait_retry
                _onLoadingEvent.value = false
            })
        } else {
            _onToastEvent.setValue(R.string.tcui_msg_loading_wait_retry)
            return
        }

    }

    /**
     * Sets the password and its on/off state together; the valid-time state and times are expected
     * to stay as they are.
     */
    fun callDoorLockPass(pass: String?, onOff: Boolean?) {
        _onLoadingEvent.setValue(true)
        DoorlockPasswordRepository.setDoorLockPass(
            mShopId.value, mLockId.value, pass, onOff,
            { response->
                val jsonObject = JSONObject(response)
                if (jsonObject.has("code") && "ok" == jsonObject.getString("code")) {
                    // A null onOff leaves mPasswordOn null, so the following poll reports a
                    // failure.
                    mPasswordOn = onOff

                    mValidTimeOn = _isValidTimeOn.value
                    mLastPassword = pass
                    mLastStartValidTime = mStartValidTime.value
                    mLastEndValidTime = mEndValidTime.value
                    callDoorLockPolling()
                } else if (jsonObject.has("errorCode")) {
                    val errCode = jsonObject.getString("errorCode")
                    showError(errCode)
                    _onLoadingEvent.value = false
                } else {
                    _onToastEvent.setValue(R.string.tcui_msg_loading_wait_retry)
                    _onLoadingEvent.value = false
                }
            }, {
                _onToastEvent.setValue(R.string.tcui_msg_loading_wait_retry)
                _onLoadingEvent.value = false
            })
    }




    /**
     * A null switch state counts as off. Turning the password off resends the current password
     * with false; turning it on asks the UI to open password entry.
     */
    fun onPasswordSwitch(){
        if(_isPasswordOn.value ?: false) callDoorLockPass(mPassword.value, false)
        else notifyOpenPassword()
    }


    fun onValidTimeSwitch(){
        // Example: valid time off, start 1000, end 2000 gives callDoorLockLimitOn. With start 0,
        // the time picker event fires instead.
        if(_isValidTimeOn.value ?: false) callDoorLockLimitOff()
        else {
            if ((mStartValidTime.value ?: 0L) > 0 && (mEndValidTime.value ?: 0L) > 0) callDoorLockLimitOn()
            else notifyOpenTime()
        }
    }


    /**
     * Setting Unit each time lets observers react to every close request.
     */
    fun requestClose() {
        _onCloseEvent.value = Unit
    }

    /*****************************************************************************************
     * LifecycleObserver
     *****************************************************************************************/
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

    }

    fun clear() {


    }
    /*****************************************************************************************
     * LiveData
     *****************************************************************************************/

    fun getmEndTime(): Long?{
        return mEndValidTime.value
    }

    fun getEndTimeText(): MutableLiveData<String> {
        return _endValidTimeDate
    }

    fun getOnCloseEvent(): MutableLiveData<Unit> {
        return _onCloseEvent
    }

    fun getOnOpenTimeEvent(): MutableLiveData<Unit> {
        return _onOpenTimeEvent
    }

    fun getOnOpenPasswordEvent(): MutableLiveData<Unit> {
        return _onOpenPasswordEvent
    }

    fun getmStartTime(): Long?{
        return mStartValidTime.value
    }

    fun getStartTimeText(): MutableLiveData<String> {
        return _startValidTimeDate
    }




    /**
     * Holds a string resource id for the UI to turn into a toast.
     */
    fun getOnToastEvent(): MutableLiveData<Int> {
        return _onToastEvent
    }



    fun getValidTimeOnData(): MutableLiveData<Boolean> {
        return _isValidTimeOn
    }

    fun getPasswordOnData(): MutableLiveData<Boolean> {
        return _isPasswordOn
    }

    fun getLimitedFlagData(): MutableLiveData<Boolean> {
        return _timeLimitedFlagLiveData
    }

    /**
     * Returns the mutable object itself, like the other getters here, so observers share the same
     * instance the ViewModel writes to.
     */
    fun getLoadingData(): MutableLiveData<Boolean> {
        return _onLoadingEvent
    }


    /*****************************************************************************************
     * DoorlockPassword
     *****************************************************************************************/
    fun setDoorlockPasswordInfo(
            shopId: String?,
            lockId: String?,
            isPasswordOn: Boolean,
            isTimeLimited: Boolean,
            reservedPassword: String?,
            startTime: Long,
            endTime: Long
    ) {
        // The request methods read the shop and lock ids from these values, and the
        // onValidTimeSwitch checks read the stored times.
        mShopId.value = shopId
        mLockId.value = lockId
        _isPasswordOn.value = isPasswordOn
        _isValidTimeOn.value = isTimeLimited
        mPassword.value = reservedPassword

        mStartValidTime.value = startTime
        mEndValidTime.value = endTime

        // Clears any loading state left from before this info was set.
        _onLoadingEvent.value = false

        _startValidTimeDate.value = DateFormats.dateTimeFormat.format(startTime)
        _endValidTimeDate.value = DateFormats.dateTimeFormat.format(endTime)

        // Example: isTimeLimited true with startTime 0 gives false, so the limit shows as off even
        // though _isValidTimeOn is true.
        _timeLimitedFlagLiveData.value = isTimeLimited && startTime > 0 && endTime > 0
    }

    /**
     * Asks the UI to open time selection; its result is expected to come back through
     * callDoorLockLimitOnWithTime.
     */
    fun notifyOpenTime() {
        _onOpenTimeEvent.value = Unit
    }

    /**
     * Asks the UI to open password entry; its result is expected to come back through
     * callDoorLockPass.
     */
    fun notifyOpenPassword() {
        _onOpenPasswordEvent.value = Unit
    }
}
