/*
 * Suspends while handing the dismiss flag and the confirm callback to
 * OnboardingComposables.resetAfterDelay.
 */
package app.battery

import androidx.compose.runtime.MutableState
import app.ui9.OnboardingComposables

suspend fun confirmDismissContinuation(
        shouldDismiss: MutableState<Boolean>,
        onConfirm: () -> Unit
) {
    OnboardingComposables.resetAfterDelay(shouldDismiss, onConfirm)
}
