package app.meldenor.flow

import app.analytics3.ForwardEvent

/**
 * The navigator as the fuel payment flow's steps hold it; they open their screens through it.
 */
interface DragMath {
    /** Opens the event's route with its back-stack handling (the navigator emits it as given). */
    fun forward(event: ForwardEvent)
}
