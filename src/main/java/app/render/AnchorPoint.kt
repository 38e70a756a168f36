package app.render

/** The side of the view that a render's layers are anchored to. */
enum class AnchorPoint {
    Left,
    Center,
    Right,
    ;

    /** The upper-case names the vehicle images' alignment reads. */
    companion object {
        @JvmField val LEFT = Left
        @JvmField val CENTER = Center
        @JvmField val RIGHT = Right
    }
}
