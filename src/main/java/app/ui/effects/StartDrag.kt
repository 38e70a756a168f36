package app.ui.effects

/**
 * Pointer that started a drag, with its offset if known.
 */
data class StartDrag(val id: W0.q_2, val offset: L0.c_2?)
