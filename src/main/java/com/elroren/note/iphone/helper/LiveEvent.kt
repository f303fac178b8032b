package com.elroren.note.iphone.helper

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

open class LiveEvent<T> : MutableLiveData<T>() {
    /**
     * Set by each setValue call and cleared by the first wrapped observer that delivers, so each
     * value reaches at most one observer.
     */
    private val pending = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner,
                         observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.e("TAG","Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
