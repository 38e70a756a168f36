package app.render

/**
 * Holds optional pixel adjustments for each edge, an anchor point and a horizontal-flip flag.
 */
data class Modifications(
    val adjustSpaceLeftPx: Int?,
    val adjustSpaceRightPx: Int?,
    val adjustSpaceTopPx: Int?,
    val adjustSpaceBottomPx: Int?,

    val anchorTo: AnchorPoint,

    val flipHorizontal: Boolean,
)
