package app.flow.layout

/**
 * The main axis of a flow layout.
 */
enum class Orientation {
    Horizontal,
    Vertical,
}
