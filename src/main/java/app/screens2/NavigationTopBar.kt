package app.screens2

import androidx.compose.runtime.Composable
import app.textfield.BackItem
import app.textfield.Toolbar

/** The app bar with only the back navigation, as the simple detail screens show it. */
@Composable
fun NavigationTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}
