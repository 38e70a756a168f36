package seatcontrols

import androidx.compose.ui.unit.dp

/*
 * The seat heating screen's layout over its car picture, in the picture's design size: the rows are placed by
 * their offset from the picture's bottom and scaled with the picture as it is drawn.
 */

/** The car picture's design width. */
val SeatImageWidth = 360.dp

/** The car picture's design height. */
val SeatImageHeight = 480.dp

/** The front row's offset from the picture's bottom. */
val FrontRowOffset = 176.dp

/** The rear row's offset from the picture's bottom (the rear view). */
val RearRowOffset = 272.dp

/** The gap between the two front seats. */
val FrontSeatGap = 56.dp
