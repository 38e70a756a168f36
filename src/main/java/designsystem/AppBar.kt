package designsystem

import androidx.compose.runtime.Composable
import components.TopBar

/** A screen's app bar: its [title] and the back arrow ([TopBar]). */
@Composable
fun AppBar(title: String, onNavigateBack: () -> Unit) = TopBar(title, onNavigateBack)
