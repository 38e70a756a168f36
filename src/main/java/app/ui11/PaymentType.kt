package app.ui11

/**
 * Which selection handle a text-selection handle stands for (Compose foundation's text Handle, under the name its
 * users here give it): the cursor of a collapsed selection, or the start or end of a range.
 */
enum class PaymentType {
    Cursor,
    SelectionStart,
    SelectionEnd,
}
