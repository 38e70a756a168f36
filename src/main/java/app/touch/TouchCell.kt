package app.touch

/** The cell of the touch surface under the finger, as the car receives it: its column and row. */
interface TouchCell {
    val touchPositionX: Int
    val touchPositionY: Int
}
