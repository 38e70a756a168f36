/*
 * Renders the content of a bottom navigation bar: each of the first five NavigationAction entries
 * becomes one BottomNavigationItem with its selection, click handler, icon, label and test tag.
 * The theme's primary color is passed for the active state and its shadow color for the inactive
 * state, and the same elevation goes to every item.
 */
package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.screens2.BottomNavigationItem
import app.screens2.testTagFor
import app.theme.LocalTheme

internal class BottomNavigationContent(
    private val items: ArrayList<NavigationAction>,
    private val testTagPrefix: String,
    private val tonalElevation: Float
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // At most five destinations are shown
        for ((index, item) in items.take(5).withIndex()) {
            // The fallback name depends on the position, so the third item passes
            // navigation_action_2.
            val prefix = testTagFor(item.actionTestTag, testTagPrefix, "navigation_action_$index")
            // Arguments are positional in the order selected, onClick, icon, modifier, enabled,
            // label, alwaysShowLabel, interaction source, active color, inactive color, elevation;
            // labels are not forced visible and no interaction source is given.
            rowScope.BottomNavigationItem(
                item.selected,
                item.onClick,
                { NavigationActionIcon(item) },
                Modifier.testTag(prefix),
                // enabled (false left every tab deaf to a finger's tap; only a semantics action reached it)
                true,
                { NavigationActionLabel(item, testTagPrefix, index) },
                false,
                null,
                LocalTheme.current.primary,
                LocalTheme.current.shadow,
                tonalElevation
            )
        }
    }
}
