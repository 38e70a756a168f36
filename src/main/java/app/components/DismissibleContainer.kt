package app.components

import androidx.compose.runtime.Composable
import app.ui9.OnboardingComposables

/**
 * A bottom panel over a dialog window that slides in, as [OnboardingComposables.DismissibleContainer]
 * shows it: back ([dismissOnBackPress]) or a tap outside ([dismissOnClickOutside]) hides it with its
 * exit animation and then calls [onDismissed]; [content] gets the same animated hide for its own
 * buttons.
 */
@Composable
fun DismissibleContainer(
    onDismissed: () -> Unit,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    content: @Composable (hide: suspend () -> Unit) -> Unit,
) {
    OnboardingComposables.DismissibleContainer(onDismissed, dismissOnBackPress, dismissOnClickOutside, content)
}
