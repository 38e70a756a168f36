package app.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoicedata.Commission
import app.invoice.InvoiceRepository
import app.registry.ServiceLocator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.loadingcontent.LoadingContentState

/**
 * The invoices screen: the user's invoices grouped by year ([LoadInvoicesContinuation] builds the
 * list), loaded when the screen opens and again on [RetryClick]; a tapped invoice goes to
 * [onInvoiceClick] with its id (the download).
 */
class InvoicesViewModel(
    private val fetchInvoices: suspend () -> Commission,
    @JvmField val onInvoiceClick: (String) -> Unit,
) : ViewModel() {

    /** The feature's form: the invoices from the locator's [InvoiceRepository], a tapped invoice's id to [onInvoiceClick]. */
    constructor(locator: ServiceLocator, onInvoiceClick: (Any?) -> Any?) : this(
        locator.resolve(InvoiceRepository::class)::getInvoices,
        { id: String -> onInvoiceClick(id) },
    )

    /** Starts loading, then holds the list, the empty state or the error. */
    val uiState: MutableStateFlow<LoadingContentState> = MutableStateFlow(LoadingContentState.Loading)

    /** [uiState] as the screen reads it. */
    val state: StateFlow<LoadingContentState> get() = uiState

    init {
        reload()
    }

    /** The invoices, with a failed request (the backend's error or no connection) kept in the Result. */
    suspend fun getInvoices(): Result<Commission> = runCatching { fetchInvoices() }

    fun onUiEvent(action: Action) {
        when (action) {
            is OnInvoiceClick -> onInvoiceClick(action.id)
            RetryClick -> reload()
        }
    }

    private fun reload() {
        viewModelScope.launch { LoadInvoicesContinuation(this@InvoicesViewModel).invoke(this) }
    }
}

/** The invoices screen's handler of its actions is its view model. */
typealias ActionHandler = InvoicesViewModel
