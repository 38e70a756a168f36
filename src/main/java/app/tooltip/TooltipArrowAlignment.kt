package app.tooltip

/** Where a tooltip's arrow sits under its text: near the start edge, or centred. */
enum class TooltipArrowAlignment {
    START,
    CENTER,
}
