package design

import androidx.compose.runtime.Composable
import app.R
import app.textfield.AppTopBar
import app.textfield.BackItem

/**
 * The charging profiles screen's top bar: its title (charging_profiles_title unless another is given) and a back arrow
 * that runs [onGoBack].
 */
@Composable
fun APPTitle(onGoBack: () -> Unit, title: Int = R.string.charging_profiles_title) {
    AppTopBar(title, BackItem(onClick = onGoBack))
}
