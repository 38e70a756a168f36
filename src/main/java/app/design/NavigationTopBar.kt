package app.design

import androidx.compose.runtime.Composable
import app.textfield.BackItem
import app.textfield.Toolbar

/** A screen's top bar: [text] as its title and [backItem] as the back button. */
@Composable
fun NavigationTopBar(text: String, backItem: BackItem) {
    Toolbar(title = text, navigation = backItem)
}
