package app.batterycharging

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.charging4.HomeViewModel
import app.charging4.Link2
import app.textfield.BackItem
import app.textfield.Toolbar

/*
 * The names the Zensania legal notice screen (app.ui9.LegalNoticeScreen) takes from this package: its view model
 * (app.charging4.HomeViewModel: the legal documents flow, back and the URL opener, its links as LinksState), a link
 * (app.charging4.Link2: title and URL) and its top bar.
 */

typealias ZensaniaLegalNoticeViewModel = HomeViewModel

typealias Link = Link2

/** The legal notice's toolbar: its title and the back button. */
@Composable
fun ZensaNiaScreens(onBack: () -> Unit) {
    Toolbar(
        title = stringResource(R.string.title_circle_ligal),
        navigationItem = BackItem(onClick = onBack),
    )
}
