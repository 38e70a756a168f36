package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Supplies a fixed height as [Dp]. */
class ToolbarHeightProvider(val height: Float) : (Composer, Int) -> Dp {
    override fun invoke(composer: Composer, changed: Int): Dp {
        // Empty replaceable group around the returned value.
        composer.startReplaceableGroup(465058348)
        composer.endReplaceableGroup()
        // The value is converted to dp on every call, with no caching.
        return height.dp
    }
}
