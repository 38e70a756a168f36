/*
 * Captures a modifier, the navigation actions, a test tag and an elevation so that a later
 * composition can draw the whole BottomNavigation bar by invoking this object.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.BottomNavigation

internal class BottomNavigationWrapper(
    private val modifier: Modifier,
    private val items: ArrayList<NavigationAction>,
    private val testTag: String,
    private val elevation: Float,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BottomNavigation(modifier, items, testTag, elevation)
    }
}
