package app.batterycharging

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

// The kinds of ListLayoutBlock that callers build (see README, "Files left out of the build"):
// 12 places measured children (textselection.SelectionMeasurePolicy); 17, 19, 21 and 25 are the
// content-type lookups of LazyListScope.items (app.modules3.SwitchLambda, app.compose.ScreenContentLambda).
class ListLayoutBlock(
    val kind: Int,
    val items: List<*>?
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        val items = this.items
        when (kind) {
            12 -> {
                val placementScope = argument as Placeable.PlacementScope
                val size = items!!.size
                with(placementScope) {
                    // Every child is placed at the origin, stacked on top of each other.
                    for (index in 0 until size) {
                        (items[index] as Placeable).placeRelative(0, 0)
                    }
                }
                return Unit
            }
            17, 19, 21, 25 -> {
                // The item is only read, so an index outside the list throws; the content type is
                // always null.
                items!![(argument as Number).toInt()]
                return null
            }
            else -> throw IllegalStateException("ListLayoutBlock kind $kind is not built by any caller")
        }
    }
}
