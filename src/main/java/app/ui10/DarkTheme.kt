package app.ui10

import androidx.compose.runtime.Composable
import app.theme2.AppTheme

/** Whether the app draws in its dark theme (the theme's isDark: the system's dark mode). */
@Composable
fun isDarkTheme(): Boolean = AppTheme.isDark
