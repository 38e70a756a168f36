/*
 * Provides a column-based dialog layout and a saveable navigation controller for Compose.
 * AlertDialog fills ContentFrame's five slots with an optional icon, an optional subtitle, a title
 * and a description. rememberNavController builds its controller through createImageLoader on
 * first use and again when restoring from a saved Bundle, then registers the caller's navigators
 * on it.
 */
package app.ui9

import app.screens2.StyledText
import androidx.compose.material3.Icon
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.NavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.compose.ui.res.painterResource
import app.theme2.TypographyDefaults
import androidx.compose.material3.Surface

/**
 * Draws the five slots top to bottom inside one Surface in the order end, startAction, content,
 * start, endAction, so the slot names do not describe position; the two action slots run in the
 * Column's scope.
 */
@Composable
fun ContentFrame(
    content: @Composable () -> Unit,
    modifier: Modifier,
    start: @Composable () -> Unit,
    end: @Composable () -> Unit,
    startAction: @Composable ColumnScope.() -> Unit,
    endAction: @Composable ColumnScope.() -> Unit,
    ) {
    Surface(modifier = modifier) {
        Column {
            end()
            startAction()
            content()
            start()
            endAction()
        }
    }
}

@Composable
@JvmName("AlertDialog")
fun AlertDialog(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    color: Color? = null,
    icon: Int? = null,
    textStyle: TextStyle = TypographyDefaults.style.current.bodySmall,
    startAction: @Composable ColumnScope.() -> Unit = {},
    endAction: @Composable ColumnScope.() -> Unit = {}
) {
    // From top to bottom the result shows the icon if given, startAction, the subtitle if given,
    // the title, the description and endAction; a null color falls back to Color.Unspecified, and
    // the icon has no content description.
    ContentFrame(
        content = {
            subtitle?.let { StyledText(it) }
            StyledText(title, style = textStyle, color = color ?: Color.Unspecified)
        },
        modifier = modifier,
        start = { StyledText(description) },
        end = { icon?.let { Icon(painterResource(it), null) } },
        startAction = startAction,
        endAction = endAction
    )
}

/**
 * Returns a new NavHostController with graph, Compose destination and dialog navigators
 * registered; the graph navigator is built from the same provider it is added to.
 */
fun createImageLoader(context: Context): NavHostController {
    return NavHostController(context).apply {
        navigatorProvider.addNavigator(NavGraphNavigator(navigatorProvider))
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}

@Composable
fun rememberNavController(options: Array<out Navigator<out NavDestination>>): NavHostController {
    val context = LocalContext.current
    // The options array is spread as the remember keys, so passing different navigators discards
    // the stored controller and builds a new one; the saver writes the controller's state to a
    // Bundle and restores it onto a fresh controller from createImageLoader.
    return rememberSaveable(
        *options,
        saver = Saver<NavHostController, Bundle>(
            save = { it.saveState() },
            restore = { createImageLoader(context).apply { restoreState(it) } }
        ),
        init = { createImageLoader(context) }
    ).apply {
        // Runs on every composition, so the caller's navigators are registered whether the
        // controller was just created, restored or remembered.
        options.forEach {
            navigatorProvider.addNavigator(it)
        }
    }
}
