@file:JvmName("PrivorioOnboardingScreens")
package app.ui9

import androidx.compose.runtime.Composable
import app.navigation4.screenMissing
import app.state5.ErrorInfo
import app.ui.components.showError

/*
 * What callers build of PrivorioOnboardingScreens.kt (left out of the build: its step renderers, step states, URL
 * launcher, service locator and effect handler exist nowhere, and its automatic update step builds its view model
 * with arguments the view model does not take). OnboardingRoute is the rootCheck destination (app.navigation4
 * NavScreen 19, FieldDescriptors.rootCheck): its view model (the file's koinViewModel<SessionController>, a
 * connection session, not a view model; a state with an error and an onContinue action) exists nowhere, so the
 * route throws as a missing screen. DialogIfPresent (app.delegate DelegatingFunction) is copied on the error
 * dialog's real form (showError(message, onClose)).
 */

@Composable
fun OnboardingRoute() {
    screenMissing("rootCheck")
}

@Composable
fun DialogIfPresent(error: ErrorInfo?, onDismiss: () -> Unit) {
    // A null error shows no dialog.
    error?.let {
        showError(message = it, onClose = { onDismiss() })
    }
}
