package app.vehicle.events

import android.view.MotionEvent
import android.view.Window
import app.connection.ConnectionFacade
import app.ui5.DisplayViewModel
import app.ui5.GridDialogFragment

/**
 * Stands in for the activity window's [callback] while the park-assist screen ([fragment]) is
 * started: every call goes on to the wrapped callback, and each touch is first handed to the
 * running session's connection (pointer count, whether a pointer was lifted, the position on the
 * screen's view), which tracks multi-touch and the touched obstacle cell. The fragment puts the
 * wrapped callback back on the window when it stops.
 */
class WindowCallbackWrapper(val callback: Window.Callback) : Window.Callback by callback {

    /** The park-assist screen whose view the touches land on; null until the fragment sets it. */
    var fragment: GridDialogFragment? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = fragment?.view
        val facade = DisplayViewModel.activeSession()?.eventDao?.primary as? ConnectionFacade
        if (view != null && facade != null) {
            val action = event.actionMasked
            val pointerUp = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP ||
                action == MotionEvent.ACTION_CANCEL
            facade.dispatchTouch(event.pointerCount, pointerUp, view.width.toFloat(), view.height.toFloat(), event.x, event.y)
        }
        return callback.dispatchTouchEvent(event)
    }
}
