package app.charging2

import androidx.compose.runtime.mutableStateOf

/**
 * Small value providers that several screens and jobs share, picked by [kind]: the no-op callback
 * (25), the enabled state that StateComposables provides by default (26), the empty saveable
 * states of the tariff screens (13 to 17) and the messages of the log lines (2 to 5, 18 to 20).
 */
class LazyProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> "Vehicle screen view model created"
        3 -> "Loading vehicle texts"
        4 -> "Loading vehicle state"
        5 -> "Loading vehicle icons"
        13, 14, 15, 16, 17 -> mutableStateOf<Any?>(null)
        18 -> "Logging out: clearing local user data"
        19 -> "Could not register the Bluetooth state receiver"
        20 -> "Closing Bluetooth state monitor"
        26 -> mutableStateOf(false)
        else -> Unit
    }
}
