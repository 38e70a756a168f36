@file:JvmName("PrivorioOnboardingScreens")
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.charging.SettingsViewModel
import app.charging.onContinue
import app.ui10.ActiveLifecycleEffect
import org.koin.androidx.compose.koinViewModel
import app.state5.ErrorInfo
import app.ui.components.showError

/*
 * What callers build of PrivorioOnboardingScreens.kt (left out of the build: its step renderers, step states, URL
 * launcher, service locator and effect handler exist nowhere, and its automatic update step builds its view model
 * with arguments the view model does not take). OnboardingRoute is the rootCheck destination (app.navigation4
 * NavScreen 19, FieldDescriptors.rootCheck); the file's view model type (koinViewModel<SessionController>, a
 * connection session, not a view model) is the root check's app.charging.SettingsViewModel: its state holds the
 * rooted-device warning, and dismissing it stores the user's consent (onContinue). DialogIfPresent
 * (app.delegate DelegatingFunction) is copied on the error dialog's real form (showError(message, onClose)).
 */

@Composable
fun OnboardingRoute() {
    val viewModel = koinViewModel<SettingsViewModel>()
    ActiveLifecycleEffect(viewModel)

    // collectAsState keeps collecting while this composable is in the composition, regardless of
    // lifecycle.
    val state by viewModel.readState.collectAsState()

    // Dismissing the error dialog calls onContinue on the view model.
    DialogIfPresent(
        error = state.error,
        onDismiss = viewModel::onContinue
    )
}

@Composable
fun DialogIfPresent(error: ErrorInfo?, onDismiss: () -> Unit) {
    // A null error shows no dialog.
    error?.let {
        showError(message = it, onClose = { onDismiss() })
    }
}
