package theme

/**
 * The base step of the theme's dimension grid, in dp as a raw float (the value of a Dp), for Java
 * callers that read it as a static field; it matches the small step of [app.theme2.Dimensions].
 */
object Dimens {
    @JvmField
    val baseSize: Float = 8f
}
