/*
 * Bundles every argument of a bottom navigation item into an object that Compose can call later as
 * a no-argument content lambda. When invoked, it forwards the stored values, in their declared
 * order, to BottomNavigationItem on the captured row scope.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screens2.BottomNavigationItem

internal class BottomNavItemWrapper(
    private val rowScope: RowScope,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val icon: @Composable () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val label: @Composable () -> Unit,
    private val alwaysShowLabel: Boolean,
    private val colors: MutableInteractionSource?,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val elevation: Float,
    private val changed: Int,
    private val changed2: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The item is emitted as an extension on the RowScope captured at construction, so it lays
        // out inside the row that created this wrapper.
        rowScope.BottomNavigationItem(
            selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors,
            activeColor, inactiveColor, elevation
        )
    }
}
