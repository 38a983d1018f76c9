/*
 * Overriding setValue routes every write, including plain setValue calls, through a main-thread
 * check, so LiveData's main-thread-only setValue is reached only on the main thread.
 */
package com.garrilix.common.eventbus;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData whose value may be set from any thread: off the main thread the value is
 * posted, on it the value is set at once.
 */
public class SafeMutableLiveData<T> extends MutableLiveData<T> {

    public SafeMutableLiveData() {
        super();
    }

    public SafeMutableLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            // postValue delivers later on the main thread, and several posts made before it runs
            // keep only the last value.
            super.postValue(value);
        }
    }
}
