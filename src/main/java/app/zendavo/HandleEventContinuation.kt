/*
 * Routes each view event to the view model: refreshing, showing the stored card response, toggling
 * activation, ordering a card and connecting to a contract.
 */
package app.zendavo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState

internal fun ZenreDorViewModel.handleEvent(event: ZendaVoEvent) {
    when (event) {
        ZendaVoRefresh -> refresh()
        ShowCardResponse -> onCardResponse(zendaVoResponse)
        is OnActivateDeactivateCtaClick -> {
            // The loading state is set synchronously, before the request coroutine starts.
            loadingState.value = LoadingContentState(ErrorUiStateContent.defaultResult)
            // isActive true launches activation and false launches deactivation, both keyed by
            // zendaVoId.
            if (event.isActive) {
                viewModelScope.launch { runActivateCard(event.zendaVoId) }
            } else {
                viewModelScope.launch { runDeactivateCard(event.zendaVoId) }
            }
        }
        is OnOrderZendaVoCtaClick -> showMessage("")
        is OnConnectToContractCtaClick -> {
            loadingState.value = LoadingContentState(ErrorUiStateContent.defaultResult)
            viewModelScope.launch { runConnectToContract(event.zendaVoNumber) }
        }
    }
}
