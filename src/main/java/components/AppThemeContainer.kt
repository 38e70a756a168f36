package components

import androidx.compose.runtime.Composable
import app.screens2.DarkThemeContainer

/** The app's theme around [content], dark or light as [darkTheme] says (app.screens2.DarkThemeContainer). */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    DarkThemeContainer(darkTheme, content)
}
