package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.tariff3.TariffCommonContentUiState
import app.tariff3.TariffCommonUiEvent
import app.tariff3.tariffContentItems

/**
 * The tariff details screen's content: the tariff's common content (fee, name, conditions, PDF link, disclaimers)
 * in a list above the call to action that goes on with the tariff; every tap goes to the view model's handler.
 */
object TariffContentPresenter {

    @Composable
    fun render(state: TariffCommonContentUiState, onUiEvent: (TariffCommonUiEvent) -> Unit) {
        Column(Modifier.fillMaxSize()) {
            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                tariffContentItems(state, onUiEvent)
            }
            Button(
                onClick = { onUiEvent(TariffCommonUiEvent.ContinueClicked) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(stringResource(R.string.button_continue))
            }
        }
    }
}

/** The presenter of the tariff details content (one for the app). */
@Composable
fun rememberTariffContentPresenter(): TariffContentPresenter = TariffContentPresenter
