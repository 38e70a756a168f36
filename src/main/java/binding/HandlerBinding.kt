package binding

import machine.Dependencies

/** Ties the current screen handler to the controller: the callback it reports to and the state it shows. */
class HandlerBinding(@JvmField val handler: Any, @JvmField val dependencies: Dependencies) {
    @JvmField var callback: Any? = null
    @JvmField var listener: Any? = null
    @JvmField var currentState: Any? = null
}
