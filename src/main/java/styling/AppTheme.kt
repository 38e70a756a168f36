package styling

import androidx.compose.ui.unit.Dp

/**
 * The remote-parking theme's bubble measures as drawing code outside composition reads them (the
 * bubble shape): null until a themed screen has set them.
 */
object AppTheme {
    @Volatile
    var dimensions: BubbleDimensions? = null

    @Volatile
    var spacings: BubbleSpacings? = null

    /** The bubble's arrow: its width, its height and its distance from the bubble's start edge. */
    class BubbleDimensions(val arrowWidth: Dp, val arrowHeight: Dp, val arrowOffset: Dp)

    /** The bubble's corner radius. */
    class BubbleSpacings(val cornerRadius: Dp)
}
