package payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.payment.BeforeSubmit
import app.payment.OnPaymentTypeSelected
import app.payment.PaymentFormViewModel
import app.ui10.provider
import app.ui10.type
import app.ui10.selectionHost
import ui.loadingcontent.ErrorContent
import ui.loadingcontent.UiStateType

/**
 * The payment chooser's options (no option chosen yet): a spinner while they load, the error with a retry (the
 * options loaded again), else the list of providers; a provider picked is chosen (OnPaymentTypeSelected).
 */
@Composable
internal fun PaymentFormContent(paymentState: PaymentScreenState, viewModel: PaymentFormViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    val options by viewModel.paymentOptionsFlow.collectAsState()
    when (uiState.state()) {
        UiStateType.Loading -> Box(Modifier.fillMaxWidth().padding(24.dp).testTag("payment_options_loading")) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        UiStateType.Error -> ErrorContent(onRetryClick = viewModel::loadPaymentOptions)
        else -> selectionHost(paymentState, options) { type ->
            options.items.firstOrNull { it.provider.type == type }?.let { viewModel.onEvent(OnPaymentTypeSelected(it)) }
        }
    }
}

/**
 * The chosen option's form and its call to action: the form state the view model builds for the option; the call to
 * action submits it (BeforeSubmit: the button hides and the provider's form submits).
 */
@Composable
internal fun PaymentSummaryContent(paymentState: PaymentScreenState, viewModel: PaymentFormViewModel) {
    val form by viewModel.formStateFlow.collectAsState()
    selectionHost(paymentState, form) { viewModel.onEvent(BeforeSubmit()) }
}
