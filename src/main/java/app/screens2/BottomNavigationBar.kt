package app.screens2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.textfield.BottomNavigationContent
import app.textfield.NavigationAction
import app.theme2.LocalSemanticColors

/** The app's bottom navigation bar: up to five destinations in a row on the surface colour. */
@Composable
fun BottomNavigation(modifier: Modifier, items: ArrayList<NavigationAction>, testTag: String, elevation: Float) {
    Surface(modifier.testTag(testTag), color = LocalSemanticColors.current.surface, shadowElevation = elevation.dp) {
        Row(
            Modifier.fillMaxWidth().height(56.dp).selectableGroup(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Called as the class it is (its composable invoke): through the composable function type the class's
            // compiled form lacks the generic three-argument invoke.
            val content = remember(items, testTag, elevation) { BottomNavigationContent(items, testTag, elevation) }
            content.invoke(this)
        }
    }
}

/**
 * One destination of the bottom navigation bar: its icon and, when selected or [alwaysShowLabel],
 * its label, in [activeColor] while selected and [inactiveColor] otherwise.
 */
@Composable
fun RowScope.BottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable () -> Unit = {},
    alwaysShowLabel: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    activeColor: Color = LocalSemanticColors.current.primary,
    inactiveColor: Color = LocalSemanticColors.current.shadow,
    elevation: Float = 0f,
) {
    Column(
        modifier
            .weight(1f)
            .fillMaxHeight()
            .selectable(selected = selected, onClick = onClick, enabled = enabled, role = Role.Tab, interactionSource = interactionSource, indication = null),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        CompositionLocalProvider(LocalContentColor provides if (selected) activeColor else inactiveColor) {
            icon()
            if (alwaysShowLabel || selected) label()
        }
    }
}
