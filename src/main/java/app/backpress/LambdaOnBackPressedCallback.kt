package app.backpress

import androidx.activity.OnBackPressedCallback

/**
 * A back callback that runs the given block when back is pressed (what addBackHandler registers:
 * the block gets the callback itself as receiver, so it can disable or remove it).
 */
class LambdaOnBackPressedCallback(
    private val onBack: OnBackPressedCallback.() -> Unit,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack()
    }
}
