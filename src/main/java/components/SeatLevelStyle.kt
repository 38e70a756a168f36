package components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a seat is drawn on the seat heating screen: its icon's design height. */
class SeatLevelStyle(val iconHeight: Dp)

/**
 * The style of a seat by its value on the screen (the car seats state's seat position); every seat icon has the
 * same design height, the seat's state shows in its picture.
 */
fun seatLevelStyle(level: Int): SeatLevelStyle = SeatLevelStyle(iconHeight = 64.dp)
