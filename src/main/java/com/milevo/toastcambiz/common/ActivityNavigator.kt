/*
 * Starts a screen from the caller's Activity, choosing the target through a UserConfig country
 * check.
 */
package com.milevo.toastcambiz.common

import android.app.Activity
import android.content.Intent
import com.milevo.toastcambiz.activity.setting.agency.AgencyActivity
import com.milevo.toastcambiz.activity_v2.CustomerActivity
import com.milevo.toastcamcore.config.UserConfig

object ActivityNavigator {
    /**
     * 사용자 설정에 따라 AgencyActivity 또는 CustomerActivity를 연다.
     */
    @JvmStatic
    fun openAgencyOrCustomer(activity: Activity?, type: Int) {
        // A null activity makes the call a no-op.
        if (activity == null) return

        // Japan-country users open AgencyActivity with no extras, so type is dropped; others open
        // CustomerActivity with type under the "type" extra key.
        if (UserConfig.instance.isJapanCountry(activity)) {
            val intent = Intent(activity, AgencyActivity::class.java)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, CustomerActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
