package app.lanvezo.tabs

import androidx.compose.runtime.Composable

/**
 * The public charging history's detail screen as the feature's UI object provides it (LocalBrand): drawn from the
 * detail view model's state (a PublicWelviViaDetailUiState), sending its events (copy the record's id) back.
 */
interface PublicWelviViaUi {
    @Composable
    fun Content(uiState: Any?, onEvent: (Any?) -> Unit)
}
