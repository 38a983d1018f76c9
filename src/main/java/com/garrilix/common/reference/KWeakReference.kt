/*
 * Serves as a Kotlin property delegate: setting a value wraps it in a new WeakReference, setting
 * null clears it, and reading gives null before any set.
 */
package com.garrilix.common.reference

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/** A property held weakly: it reads null once the object it was set to has been collected. */
class KWeakReference<T> {
    private var reference: WeakReference<T>? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let { WeakReference(it) }
    }
}
