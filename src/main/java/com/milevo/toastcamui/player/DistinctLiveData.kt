/*
 * LiveData that drops any update equal by == to the current value, so observers see only changes.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.MutableLiveData

class DistinctLiveData<T> : MutableLiveData<T>() {

    override fun setValue(value: T?) {
        if (value == super.getValue()) {
            return
        }
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        // Compares against the current value, not a post still waiting, so two equal posts before
        // dispatch both go through.
        if (value == super.getValue()) {
            return
        }
        super.postValue(value)
    }

}
