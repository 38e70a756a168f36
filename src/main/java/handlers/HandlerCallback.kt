package handlers

/** Receives what a screen handler reports while it drives its screen. */
fun interface HandlerCallback {
    fun onHandlerEvent(event: Any?)
}
