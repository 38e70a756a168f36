/*
 * Shows the bottom sheet in its own full-screen, transparent, untitled dialog window. The init
 * block sets up the window, builds the compose host view and hands it the host view's lifecycle,
 * view-model store and saved-state owners, then applies the first arguments through update. Later
 * calls to update replace the dismiss callback and sizing that the back callback reads, and reset
 * the soft input mode and layout direction.
 */
package app.sheet

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.ComponentDialog
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * The window that shows the bottom sheet above the screen: a full-screen dialog whose content is
 * the compose view [layout]. Back and a dismiss request call [onDismiss]; the sheet animates away
 * and then the caller dismisses the window.
 */
class PopupHolder(
    private var onDismiss: () -> Unit,
    private var sizing: PopupSizing,
    composeView: View,
    layoutDirection: LayoutDirection,
    id: UUID,
) : ComponentDialog(composeView.context) {
    val layout: ZendaVoComposeDialog

    init {
        val window: Window = checkNotNull(window)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        layout = ZendaVoComposeDialog(context, window).apply {
            tag = "Popup:$id"
            clipChildren = false
            // A compose view in a separate window needs these owners, so they are taken from the
            // view that opened the popup.
            setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
            setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
            setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        }
        setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Both the content view and the window fill the screen, so the sheet can be placed
        // anywhere in it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Reads the fields at press time, so an update's callback and sizing apply; with
        // dismissOnBackPress false, back is taken and does nothing.
        onBackPressedDispatcher.addCallback(this) { if (this@PopupHolder.sizing.dismissOnBackPress) this@PopupHolder.onDismiss() }
        update(onDismiss, sizing, layoutDirection)
    }

    /** Takes the newest dismiss callback, sizing and layout direction. */
    fun update(onDismiss: () -> Unit, sizing: PopupSizing, layoutDirection: LayoutDirection) {
        this.onDismiss = onDismiss
        this.sizing = sizing
        // The dialog itself never cancels on a touch outside its content.
        setCanceledOnTouchOutside(false)
        window?.setSoftInputMode(sizing.softInputMode)
        layout.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
}
