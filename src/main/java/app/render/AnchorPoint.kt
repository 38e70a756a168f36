package app.render

/** The side of the view that a render's layers are anchored to. */
enum class AnchorPoint {
    Left,
    Center,
    Right,
}
