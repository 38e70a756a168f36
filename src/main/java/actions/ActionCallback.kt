package actions

import controller.ScreenController
import core.ScreenHandler
import handlers.HandlerCallback

/** The controller's callback for the bound screen handler: each report refreshes the session's status. */
class ActionCallback(val controller: ScreenController, val kind: Int) : HandlerCallback {
    override fun onHandlerEvent(event: Any?) {
        val session = controller.session ?: return
        val status = (controller.binding?.handler as? ScreenHandler)?.status()
        if (session.status != status) {
            session.status = status
            session.listener?.onStatusChanged(session)
        }
    }
}
