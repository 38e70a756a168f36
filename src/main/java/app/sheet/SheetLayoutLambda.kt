package app.sheet

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Places the sheet's content by [alignment] in the popup, records where it stands in
 * [layoutOptions] (its left and top) and reports the content's height.
 */
class SheetLayoutLambda(
    private val onContentHeightChanged: (Int) -> Unit,
    private val width: Int,
    private val height: Int,
    private val constraints: Constraints,
    private val alignment: Alignment,
    private val measureScope: MeasureScope,
    private val layoutOptions: ZendaVoLayoutParams,
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val position = alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, constraints.maxHeight), measureScope.layoutDirection)
        layoutOptions.width = position.x
        layoutOptions.height = position.y
        onContentHeightChanged(height)
        with(scope) { placeable.place(position) }
    }
}
