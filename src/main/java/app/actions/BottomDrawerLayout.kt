package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** The place detail drawer's layout helpers. */
object BottomDrawerLayout {
    /**
     * A drawer with nothing to show (its place failed to load): no content is emitted, the default and the minimum
     * height are both set to zero once, so the drawer collapses.
     */
    @Composable
    fun setDrawerHeights(setDrawerDefaultHeight: (Float) -> Unit, setDrawerMinHeight: (Float) -> Unit) {
        LaunchedEffect(setDrawerDefaultHeight, setDrawerMinHeight) {
            setDrawerDefaultHeight(0f)
            setDrawerMinHeight(0f)
        }
    }
}
