package calendar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the calendar grid drawing.
 */
object CalendarDimens {
    val strokeWidth: Dp = 2.dp
}
