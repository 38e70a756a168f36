package app.ui.effects

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/**
 * Pointer that started a drag, with its offset if known.
 */
data class StartDrag(val pointerId: PointerId, val position: Offset?)
