package app.batterycharging

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.textfield.BackItem
import app.textfield.Toolbar

/**
 * The slot of ZensaNiaScreens (ZensaNiaScreens.kt, the R8-merged class of some thirty screen slots, left out of the
 * build; see README) that a caller builds: kind 7, the battery memory screen's toolbar with its back button, which
 * app.ui9.CardComponent puts in its scaffold's top bar. Any other kind throws [IllegalStateException].
 */
@Composable
fun ZensaNiaScreens(kind: Int, onAction: () -> Unit) {
    when (kind) {
        7 -> Toolbar(
            title = stringResource(R.string.chg_memory),
            navigationItem = BackItem(onClick = onAction),
        )
        else -> throw IllegalStateException("arm $kind left out")
    }
}
