package app.text

/**
 * A block's leading margin as a rich text keeps it: the first line's and the other lines' margin
 * (px), the range it covers (last index inclusive) and what else the margin draws.
 */
data class LeadingMarginSpec(
    val firstLineMargin: Int,
    val restLinesMargin: Int,
    val start: Int,
    val endInclusive: Int,
    val attributes: MarginAttributes,
)

/** What a leading margin draws besides its space (bullet, quote stripe, icon): nothing by default. */
open class MarginAttributes
