package posting

import binding.HandlerBinding
import controller.ScreenController

/** Posted to the main thread after a new binding is installed; it does nothing once a later binding replaced it. */
class ControllerTask(val kind: Int, val controller: ScreenController, val binding: HandlerBinding) : Runnable {
    override fun run() {
        if (controller.binding !== binding) return
        val session = controller.session ?: return
        session.listener?.onStatusChanged(session)
    }
}
