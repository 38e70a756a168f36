/*
 * An event naming an app plus optional data. Equality compares app by reference but data by value.
 */
package app.events3

import openapp.AppInfo

class AppTarget(
    val app: AppInfo,
    val data: String? = null,
) : Event() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppTarget) return false

        // Two distinct AppInfo objects with equal content make the targets unequal.
        if (app !== other.app) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "App(app=$app, data=$data)"
    }
}
