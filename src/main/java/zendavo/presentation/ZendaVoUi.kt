package zendavo.presentation

import androidx.compose.runtime.Composable

/**
 * The card-pairing feature's UI object, provided around its screens through LocalFeatureUi: it
 * draws the screen of the given kind from the view model's state and sends the user's events back.
 */
interface ZendaVoUi {
    @Composable
    fun Content(kind: Int, onUiEvent: (Any?) -> Unit, state: Any?)
}
