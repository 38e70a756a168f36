/*
 * Submits the order. It first shows loading, then builds the request from the form's current
 * address and the view model's id, and calls the injected submit action. On success, control
 * passes to onCompleted. On failure, loading is replaced with an error content derived from the
 * throwable.
 */
package app.zendavo.order

import androidx.lifecycle.viewModelScope
import app.zendavo.api.OrderCompleteRequest
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PaymentResult
import kotlinx.coroutines.launch

public fun OrderZendaVoViewModel.submitCoroutine() {
    viewModelScope.launch {
        loadState.value = LoadingContentState(ErrorUiStateContent.Loading)
        val address = formState.currentAddress()
        val addressRequest = addressMapper.toRequest(address)
        val request = OrderCompleteRequest(addressRequest)
        val submitOrderDetailsRequest = OrderZendaVoRequest(request, zendaVoId)
        submitRequest.invoke(submitOrderDetailsRequest).onSuccess {
            onCompleted.invoke()
        }.onFailure { error->
            loadState.value = LoadingContentState(PaymentResult.fromThrowable(error))
        }
    }
}
