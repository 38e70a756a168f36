package app.battery

/**
 * Where a screen's scrolling content counts as hidden under the top bar: [a] is the bar's height in dp from the top of
 * the window (StateSetterLambda's position setters 6, 11 and 12 compare a title's or a list item's bottom, in root
 * coordinates, with it, to show the title in the bar once the item has scrolled under it). Assumption: the app's top
 * bar height, 54 dp as app.actions.TopBarHeight has it; no file holds the value under this name.
 */
object OverlayParams {
    @JvmField
    val a: Float = 54f
}
