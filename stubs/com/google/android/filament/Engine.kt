// Stand-in for Google Filament's Engine (com.google.android.filament), the 3D renderer that the car
// scene draws with; Filament is not served by the registry here. The engine keeps the resources that
// were built with it and lets them go when it is destroyed; there is no GPU behind it.
package com.google.android.filament

class Engine private constructor() {
    private val resources = mutableListOf<Any>()

    /** False once destroy() has run; a destroyed engine builds nothing. */
    var isValid: Boolean = true
        private set

    internal fun register(resource: Any) {
        check(isValid) { "Engine already destroyed" }
        resources += resource
    }

    /** Releases every resource built with this engine. */
    fun destroy() {
        resources.clear()
        isValid = false
    }

    companion object {
        @JvmStatic
        fun create(): Engine = Engine()
    }
}
