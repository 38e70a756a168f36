package app.activity

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

/**
 * Back-press callback registered with the activity's dispatcher; it runs the latest onBack that
 * the composition handed it, and only while enabled.
 */
class BackCallback(enabled: Boolean, private val onBack: State<() -> Unit>) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack.value.invoke()
    }
}
