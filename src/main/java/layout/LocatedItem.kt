package layout

import androidx.compose.ui.geometry.Offset

/**
 * An item laid out at a position (ChargeStatusHelper.isWithinDistance reads where consecutive items sit to tell
 * whether a path runs more horizontally than vertically).
 */
class LocatedItem(val placement: Placement) {
    /** Where the item sits. */
    class Placement(val position: Offset)
}
