/*
 * Hosts content in a borderless, transparent, full-screen dialog that draws behind the system
 * bars. The init block first configures the window, then creates a ComposeDialog view that takes
 * the host view's lifecycle, ViewModel-store and saved-state owners. It sets that view as content
 * and routes back presses to onBackPress. show(appearance) sets light or dark system-bar icons
 * before showing, and cancel does nothing.
 */
package app.compose3

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ui9.addBackHandler
import app.window.WindowHelpers
import java.util.UUID

class FullScreenDialog(
    view: View,
    onBackPress: () -> Unit,
    id: UUID,
) : ComponentDialog(
    view.context,
    2131951915
) {
    val composeView: ComposeDialog

    init {
        // Throws IllegalStateException when the dialog has no window, since every following step
        // configures it.
        val window = window ?: error("Dialog has no window")
        window.also {
            // Window features must be requested before setContentView at the end of init, so this
            // step has to come first.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setDimAmount(0f)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setStatusBarColor(Color.TRANSPARENT)
            it.setNavigationBarColor(Color.TRANSPARENT)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            (it.decorView as? ViewGroup)?.disableClipping()
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WindowHelpers.configureApi29(it)
            }
            // Lets content extend under the system bars instead of being inset from them.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        composeView = ComposeDialog(
            context,
            id,
            window,
        ).apply {
            // These owners are taken from the host view so that composition inside the dialog can
            // find a lifecycle, a ViewModel store and a saved-state registry.
            this.setViewTreeLifecycleOwner(view.findViewTreeLifecycleOwner())
            this.setViewTreeViewModelStoreOwner(view.findViewTreeViewModelStoreOwner())
            this.setViewTreeSavedStateRegistryOwner(view.findViewTreeSavedStateRegistryOwner())
        }
        setContentView(composeView)

        // Back presses on this dialog's dispatcher go to onBackPress.
        onBackPressedDispatcher.addBackHandler(this) { onBackPress() }
    }

    private companion object {

        /**
         * Recursively turns off child clipping down the view tree. A ComposeDialog has its own
         * flag cleared, but its children are not visited.
         */
        fun ViewGroup.disableClipping() {
            clipChildren = false
            if (this is ComposeDialog) return

            for (i in 0 until childCount) {
                (getChildAt(i) as? ViewGroup)?.disableClipping()
            }
        }
    }

    /** Shows the dialog with the system-bar icons that [appearance] asks for. */
    fun show(appearance: DialogAppearance) {
        // Icon appearance is applied before show, so the bars look right on first display. Nothing
        // is set when there is no window.
        window?.let { WindowCompat.getInsetsController(it, it.decorView) }?.run {
            isAppearanceLightStatusBars = appearance.lightStatusBars
            isAppearanceLightNavigationBars = appearance.lightNavigationBars
        }
        show()
    }

    override fun cancel() {
        // Cancel requests are ignored on purpose.
    }
}
