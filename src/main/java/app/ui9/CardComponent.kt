/*
 * Shows the payment session screen. SessionRoute resolves a PaymentViewModel through Koin for the
 * current ViewModelStoreOwner, ties it to the lifecycle, collects its state and hands that state
 * with the view model's callbacks to SessionContent. SessionContent picks a loading view, an error
 * screen or the normal scaffold from that state, and SessionScaffold fills the scaffold's two
 * slots.
 */
@file:JvmName("CardComponent")
package app.ui9

import androidx.compose.ui.res.stringResource
import app.ui10.ActiveLifecycleEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.batterycharging.ZensaNiaScreens
import app.fuelstation.PaymentState
import app.fuelstation.PaymentViewModel
import app.fuelstation.onOpenTermsConditions
import app.fuelstation.onStartSession
import app.payment.ui.ComposeContentLambda
import app.state5.BaseViewModel
import app.theme2.SemanticColorDefaults
import app.ui10.ErrorScreens
import app.privorio.detail.ScaffoldBox
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.compose.currentKoinScope
import androidx.compose.ui.graphics.RectangleShape
import app.R

@androidx.compose.runtime.Composable
fun SessionRoute() {
    // Needs a ViewModelStoreOwner in the composition; with none this throws before any view model
    // is resolved.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val creationExtras = viewModelCreationExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    // The cast to BaseViewModel is the type ActiveLifecycleEffect takes; the same object is
    // narrowed to PaymentViewModel below.
    val viewModel = resolveViewModel(PaymentViewModel::class, viewModelStoreOwner.viewModelStore, null, creationExtras, null, scope, null) as BaseViewModel<*>
    ActiveLifecycleEffect(viewModel, false)
    val paymentViewModel = viewModel as PaymentViewModel
    // Reading through the delegate makes this composable recompose whenever readState emits a new
    // state.
    val paymentState by paymentViewModel.readState.collectAsState()
    // The same onStartSession reference is passed as the retry callback, so retrying from the
    // error screen starts the session again.
    SessionContent(paymentState, paymentViewModel::onStartSession, paymentViewModel::onOpenTermsConditions, paymentViewModel::onBack, paymentViewModel::onStartSession)
}

@androidx.compose.runtime.Composable
fun SessionContent(state: PaymentState, onStartSession: () -> Unit = {}, onOpenTermsConditions: (String) -> Flow<Unit?> = { emptyFlow() }, onBack: () -> Unit = {}, onRetry: () -> Unit = {}) {
    // Loading is tested first, so a state that is loading and also carries an error shows the
    // loading view; the error screen appears only once loading is false.
    if (state.loading) {
        renderTitledSection(0, 0, Modifier.fillMaxSize().background(SemanticColorDefaults.style.current.onSurface, RectangleShape), stringResource(R.string.fueling_loading_title))
    } else if ((state.error != null)) {
        ErrorScreens.showError(state.error, { onRetry() }, { onBack() })
    } else {
        SessionScaffold(state, onStartSession, onOpenTermsConditions, onBack)
    }
}

@androidx.compose.runtime.Composable
fun SessionScaffold(state: PaymentState, onStartSession: () -> Unit, onOpenTermsConditions: (String) -> Flow<Unit?>, onBack: () -> Unit) {
    // The first slot gets only onBack; the second gets the state and both the terms and start
    // callbacks.
    ScaffoldBox({ ZensaNiaScreens(7, onBack) }, { ComposeContentLambda(13, state, onOpenTermsConditions, onStartSession) })
}

