/*
 * Wraps every observer in a PendingObserver that forwards a value only after setValue has flagged
 * it. An observer added after the last set therefore does not receive the value already held. A
 * value that LiveData delivers again, for example when a lifecycle becomes active again, is
 * dropped because the flag was already cleared. The set of wrappers lets setValue flag each one
 * and lets removeObserver find the wrapper behind a plain observer.
 */
package com.milevo.toastcamui.component.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

/**
 * 새로 설정된 값을 등록된 각 Observer 에 한 번씩만 전달하는 LiveData
 */
open class ObserverTrackingLiveData<T> : MutableLiveData<T>() {

    /**
     * Holds the wrappers, not the caller's observers, because LiveData itself only knows the
     * wrappers.
     */
    private val observers = androidx.collection.ArraySet<PendingObserver<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val pendingObserver = PendingObserver(observer)
        observers.add(pendingObserver)
        super.observe(owner, pendingObserver)
    }

    override fun observeForever(observer: Observer<in T>) {
        val pendingObserver = PendingObserver(observer)
        observers.add(pendingObserver)
        super.observeForever(pendingObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {

        // Handles the case where the argument is itself a registered wrapper, which can then be
        // removed directly.
        if ((observers as MutableSet<Any?>).remove(observer)) {
            super.removeObserver(observer)
            return
        }

        // Otherwise the code searches for the wrapper around the given observer. It stops at the
        // first match, so an observer registered twice needs two removals.
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val pendingObserver = iterator.next()
            if (pendingObserver.observer == observer) {
                iterator.remove()
                super.removeObserver(pendingObserver)
                break
            }
        }
    }

    override fun setValue(value: T?) {

        // 새 값을 각 Observer 가 한 번씩 받도록 표시한다

        val iterator = observers.iterator()
        // Every wrapper is flagged before super.setValue dispatches, so each active observer gets
        // this value once.
        while (iterator.hasNext()) {
            val pendingObserver = iterator.next()
            pendingObserver.markPending()
        }

        super.setValue(value)
    }

    private class PendingObserver<T>(val observer: Observer<in T>) : Observer<T> {

        private var pending = false

        fun markPending() {
            pending = true
        }

        /**
         * The flag is cleared before forwarding, so further deliveries of the same value are
         * ignored until the next setValue.
         */
        override fun onChanged(t: T) {

            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }

    }
}
