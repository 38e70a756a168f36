package app.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the ticket shape: the radius of the rounded corners of its notch. */
object TicketDimens {
    val CornerRadius: Dp = 4.dp
}
