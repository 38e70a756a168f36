package app.batterycharging

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The battery charging list's file-level sizes under the name its item bodies ([ItemDivider]) read them. */
object DragMath {
    /** The height a list divider takes: its line's thickness (1 dp, as app.screens2.ListDivider draws it). */
    val dividerSize: Dp = 1.dp
}
