/*
 * Holds one delegated value and lets subclasses veto writes: setValue asks beforeChange, stores
 * the value only on true, then reports the old and new values to afterChange.
 */
package app.observable

import kotlin.reflect.KProperty as PropertyRef

abstract class ObservableProperty(private var value: Any?) : WritableProperty {
    override fun getValue(thisRef: Any?, property: PropertyRef<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: PropertyRef<*>, value: Any?) {
        val oldValue = this.value
        // On false the old value stays and afterChange is not called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    abstract fun beforeChange(
        property: PropertyRef<*>,
        oldValue: Any?,
        newValue: Any?
    ): Boolean

    open fun afterChange(property: PropertyRef<*>, oldValue: Any?, newValue: Any?) {}

    override fun toString(): String = "ObservableProperty(value=$value)"
}
