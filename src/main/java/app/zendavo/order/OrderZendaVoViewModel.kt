/*
 * Fetches the address lookup when created and seeds the address form with its countries. Load
 * progress and form content are held in two flows, and uiState recombines them whenever either
 * changes. Each time, it maps the load content into an OrderZendaVoUiState whose CTA follows the
 * form's validity. Submission lives in the submitCoroutine extension, which reads the internal
 * fields.
 */
package app.zendavo.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressFormState
import app.address.AddressMapper
import app.address.Country
import app.address.CountrySelection
import app.zendavo.api.AddressLookupResult
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PaymentResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

public class OrderZendaVoViewModel(
    private val zendaVoRepository: suspend () -> Result<AddressLookupResult>,
    internal val submitRequest: suspend (OrderZendaVoRequest) -> Result<Unit>,
    internal val onCompleted: () -> Unit,
    private val onError: () -> Unit,
    internal val zendaVoId: String,
) : ViewModel() {
    private var addressForms: List<Country> = emptyList()
    internal val addressMapper = AddressMapper
    internal val loadState = MutableStateFlow(LoadingContentState(ErrorUiStateContent.Loading))
    /**
     * The form is built before any lookup data exists, with an empty country and list. The init
     * block later replaces the selection.
     */
    internal val formState = AddressFormState(viewModelScope, Country("", ""), false, null, addressForms)
    /**
     * Upstream collection stops when no one subscribes, and the flow starts as loading.
     */
    public val uiState: StateFlow<LoadingContentState> = combine(loadState, formState.state) { content, addressForm ->
        content.map { OrderZendaVoUiState(addressForm, addressForm.isValid) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LoadingContentState(ErrorUiStateContent.Loading))

    init {
        viewModelScope.launch {
            loadState.value = LoadingContentState(ErrorUiStateContent.Loading)
            zendaVoRepository.invoke().onSuccess { result->
                addressForms = result.countries
                // When no country matches selectedCode, the first listed country is used.
                val selectedForm = addressForms.find { it.code == result.selectedCode } ?: addressForms[0]
                formState.update(CountrySelection(addressForms, selectedForm))
                loadState.value = LoadingContentState(Unit)
            }.onFailure { error->
                loadState.value = LoadingContentState(PaymentResult.fromThrowable(error))
            }
        }
    }
}
