package app.ui10

import androidx.compose.runtime.Composable
import app.theme2.AppTheme

/** Whether the system shows the dark theme (the loyalty card's animations have a dark variant). */
@Composable
fun isDarkTheme(): Boolean = AppTheme.isDark
