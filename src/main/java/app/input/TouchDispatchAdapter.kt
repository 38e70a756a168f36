/*
 * A function object bound to a view host that acts according to kind. With kind 0 it sends a
 * MotionEvent into the host: touch actions go through dispatchTouchEvent, and any other action
 * goes through dispatchGenericMotionEvent. Any other kind treats the argument as a Modifier and
 * tears the host down. When the Modifier is a VerbPath, a removal task is first queued on its
 * pendingTasks.
 */
package app.input

import android.view.MotionEvent
import androidx.compose.ui.Modifier
import app.platform.VerbPath
import app.viewinterop.AndroidViewHost
import app.viewinterop.FactoryViewHost

class TouchDispatchAdapter(
    target: FactoryViewHost,
    val kind: Int,
) : (Any?) -> Any? {
    val target: AndroidViewHost = target

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val event = p1 as MotionEvent
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE,
                MotionEvent.ACTION_POINTER_DOWN,
                MotionEvent.ACTION_POINTER_UP -> target.dispatchTouchEvent(event)
                else                          -> target.dispatchGenericMotionEvent(event)
            }
        }
        else -> {
            val slots = p1 as Modifier
            val host = slots as? VerbPath
            if (host != null) {
                val holder = target as FactoryViewHost
                val task: () -> Unit = { host.removeHostedView(holder) }
                val pending = host.pendingTasks
                if (!pending.contains(task)) {
                    pending.add(task)
                }
            }
            // All children are cleared in layout whether or not the argument was a VerbPath, and
            // the call returns Unit.
            target.removeAllViewsInLayout()
            Unit
        }
    }
}
