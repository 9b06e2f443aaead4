/*
 * Holds the state for the cloud settings screen as LiveData that the view observes. The
 * constructor reads the current content once and sets the product message and the mode flags from
 * it. After that, the view calls loadCloudInfo, loadCamera and loadAgingDate, which fill the
 * remaining fields asynchronously through CloudRepository. The view's clicks are passed back as
 * Unit values on the public event LiveData.
 */
package com.milevo.toastcambiz.activity.setting.cloud

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.data.ContentData
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.model.CameraSaveEndDateInfo
import com.milevo.toastcamcore.util.Logger

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

/**
 * Backs the cloud settings screen. The camera comes from AppStateManager's target data once, at
 * construction, and every fetch uses that camera id.
 */
class SettingCloudViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    private val cloudEnabledMutable = MutableLiveData<Boolean>()
    val cloudEnabled: LiveData<Boolean> = cloudEnabledMutable

    private val dvrModeMutable = MutableLiveData<Boolean>()
    val dvrMode: LiveData<Boolean> = dvrModeMutable

    private val cloudV3ActiveMutable = MutableLiveData<Boolean>()
    val cloudV3Active: LiveData<Boolean> = cloudV3ActiveMutable

    private val cloudV3UnusableMutable = MutableLiveData<Boolean>()
    val cloudV3Unusable: LiveData<Boolean> = cloudV3UnusableMutable

    private val titleMutable = MutableLiveData<String>()
    val title: LiveData<String> = titleMutable

    private val messageMutable = MutableLiveData<String>()
    val message: LiveData<String> = messageMutable

    private val saveEndDateInfoMutable = MutableLiveData<CameraSaveEndDateInfo>()
    val saveEndDateInfo: LiveData<CameraSaveEndDateInfo> = saveEndDateInfoMutable

    private val leftDateMutable = MutableLiveData<String>()
    val leftDate: LiveData<String> = leftDateMutable

    private val agingDateMutable = MutableLiveData<String>()
    val agingDate: LiveData<String> = agingDateMutable

    private val agingCheckingMutable = MutableLiveData<Boolean>()
    val agingChecking: LiveData<Boolean> = agingCheckingMutable

    /**
     * This is stored as non-null, so AppStateManager must have a current content before the view
     * model is built. Every later request reuses its ipcamId.
     */
    private val contentData: ContentData = AppStateManager.getInstance().currentContent
    private val cameraId: String = contentData.ipcamId

    /**
     * These are exposed as mutable so the view can observe them. The fire methods below set Unit
     * on them, and each call produces a new emission.
     */
    val periodClickEvent = MutableLiveData<Unit>()
    val saveEvent = MutableLiveData<Unit>()
    val agingEvent = MutableLiveData<Unit>()
    val cancelEvent = MutableLiveData<Unit>()

    init {
        // Defaults are set first so observers never read null from these flags before the branches
        // below or the async loads change them.
        cloudEnabledMutable.value = false
        dvrModeMutable.value = false
        cloudV3ActiveMutable.value = false
        cloudV3UnusableMutable.value = false
        agingCheckingMutable.value = false

        val res = getApplication<Application>().resources
        cloudEnabledMutable.value = UserConfig.isJapanCountry(getApplication())
        // The branch order decides the message. A recorder takes the DVR branch even if it is also
        // a CVR or a gateway, and the not-in-use check only runs for CVR or gateway content.
        when {
            contentData.isRecorder -> {
                messageMutable.value = res.getString(R.string.msg_cloud_prod_dvr)
                dvrModeMutable.value = true
            }
            // This covers content that is neither a CVR nor a gateway. It gets only a product
            // message and leaves every v3 flag false.
            !contentData.isCvr && !contentData.isGateway -> {
                messageMutable.value = res.getString(R.string.msg_cloud_prod_nvr)
            }
            contentData.isServiceNotUsed -> {
                cloudV3UnusableMutable.value = true
                messageMutable.value = res.getString(R.string.msg_cloud_v3_notuse_title)
            }
            else -> {
                cloudV3ActiveMutable.value = true

                val serviceTime = contentData.serviceTime.toString()
                // A recType2 of "event", in any letter case, selects the event wording; any other
                // value selects the cloud wording.
                if ("event".equals(contentData.recType2, ignoreCase = true)) {
                    // Only serviceType 2, 11, 1 and 6 produce text, with serviceTime filled into
                    // the template. For example, a serviceTime of 30 becomes "30". Any other type
                    // leaves an empty message.
                    val message = when (contentData.serviceType) {
                        2 -> String.format(res.getString(R.string.msg_event_v3_use_title_m), serviceTime)
                        11 -> String.format(res.getString(R.string.msg_event_v3_use_title_h), serviceTime)
                        1 -> String.format(res.getString(R.string.msg_event_v3_use_title_y), serviceTime)
                        6 -> String.format(res.getString(R.string.msg_event_v3_use_title), serviceTime)
                        else -> ""
                    }
                    messageMutable.value = message
                } else {
                    val message = when (contentData.serviceType) {
                        2 -> String.format(res.getString(R.string.msg_cloud_v3_use_title_m), serviceTime)
                        11 -> String.format(res.getString(R.string.msg_cloud_v3_use_title_h), serviceTime)
                        1 -> String.format(res.getString(R.string.msg_cloud_v3_use_title_y), serviceTime)
                        6 -> String.format(res.getString(R.string.msg_cloud_v3_use_title), serviceTime)
                        else -> ""
                    }
                    messageMutable.value = message
                }

            }
        }
    }

    fun loadCloudInfo() {
        // In DVR mode the request is never sent, so saveEndDateInfo and leftDate stay unset.
        if (dvrModeMutable.value == true) return
        CloudRepository.fetchCloudInfo(
                cameraId,
                {
                    // The raw info is published before the remaining time is derived from its
                    // saveEndDate.
                    saveEndDateInfoMutable.value = it
                    applyLeftSaveDate(it.saveEndDate)
                },
                {
                    // Ignored
                }
        )
    }

    fun loadCamera() {
        // A failed request is ignored, so agingDate and agingChecking keep their earlier values.
        CloudRepository.fetchCamera(
                cameraId,
                {
                    applyAgingDate(it.lastAgingDate)
                    // A missing or non-positive lastAgingDate means no aging has been recorded
                    // yet. For example, null or 0 gives true, while 5000 gives false.
                    agingCheckingMutable.value = it.lastAgingDate?.let { date -> date.toLong() <= 0L } ?: true
                },
                {
                    // Ignored
                }
        )
    }

    fun firePeriodClick() {
        periodClickEvent.value = Unit
    }

    fun fireSave() {
        saveEvent.value = Unit
    }

    fun fireAging() {
        agingEvent.value = Unit
    }

    fun fireCancel() {
        cancelEvent.value = Unit
    }

    /**
     * An explicit title wins. Otherwise the camera nickname is used, and an empty or null nickname
     * falls back to the default cloud title resource.
     */
    fun updateTitle(title: String?) {
        if (title != null) {
            titleMutable.value = title
        } else {
            titleMutable.value =
                    if (TextUtils.isEmpty(contentData.ipcamNickName)) {
                        getApplication<Application>().resources.getString(R.string.title_activity_cloud)
                    } else {
                        contentData.ipcamNickName
                    }
        }
    }

    fun loadAgingDate() {
        CloudRepository.fetchAging(
                cameraId,
                {
                    applyAgingDate(it.lastAgingDate)
                    // Any successful aging response clears the checking flag, even when the
                    // returned date is empty.
                    agingCheckingMutable.value = false
                },
                {
                    // Ignored
                }
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun applyAgingDate(time: Long?) {
        // A null or non-positive time clears the shown date to an empty string instead of
        // formatting the epoch.
        if (time != null && time > 0) {
            val dateStr = getApplication<Application>().resources.getString(R.string.date_str_16)
            val dateFormat: DateFormat = SimpleDateFormat(dateStr)
            // The pattern comes from a string resource. DateFormat.format accepts the Long as
            // epoch milliseconds.
            agingDateMutable.value = dateFormat.format(time)
        } else {
            agingDateMutable.value = ""
        }
    }

    private fun applyLeftSaveDate(saveEndDate: Long?) {
        if (saveEndDate != null) {
            try {
                val gc = GregorianCalendar()
                // A positive difference is time left before saveEndDate; a negative one means that
                // moment has already passed.
                val diffTimeMillis = saveEndDate - gc.timeInMillis
                val days: Long = TimeUnit.MILLISECONDS.toDays(diffTimeMillis)
                // Hours and minutes are remainders after removing the larger units. For example,
                // 1640 minutes gives days 1, hours 27 - 24 = 3, and minutes 1640 - 27 * 60 = 20.
                val hours: Long = TimeUnit.MILLISECONDS.toHours(diffTimeMillis) - days * 24
                val minutes: Long = (TimeUnit.MILLISECONDS.toMinutes(diffTimeMillis)
                        - TimeUnit.MILLISECONDS.toHours(diffTimeMillis) * 60)
                // A difference under one full day uses the hours-and-minutes format without a day
                // count.
                if (days > 0) {
                    leftDateMutable.value = getApplication<Application>().resources.getString(R.string.setting_cloud_left_date_format_days,
                            days.toString(), hours.toString(), minutes.toString())
                } else {
                    leftDateMutable.value = getApplication<Application>().resources.getString(R.string.setting_cloud_left_date_format_hours,
                            hours.toString(), minutes.toString())
                }
            } catch (t: Throwable) {
                // If anything fails, the error is logged and leftDate keeps its previous value.
                Logger.error("applyLeftSaveDate: $t")
            }
        }
    }
}
