/*
 * Draws the onboarding header, an app bar with a resource title, a back action and a 20dp gap
 * beneath it, but only when the toolbar state provided through LocalUiState asks for it. Back
 * presses reach onEvent as OnboardingBackPressed.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.Color2
import app.events2.UiEvent
import app.onboarding.OnboardingUiState
import app.textfield.BackItem
import app.ui.error.AppBarScaffold
import androidx.compose.foundation.layout.Spacer

// Tells the onboarding content whether it has to draw its own app bar.
val LocalUiState = staticCompositionLocalOf<MutableState<PrivorioOnboardingToolbarState>> {
    // There is no default, so reading LocalUiState with no enclosing provider throws
    // IllegalStateException.
    error("LocalUiState not provided")
}

@Composable
fun PrivorioOnboardingContent(
    uiState: OnboardingUiState,
    onEvent: (UiEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val state = LocalUiState.current

        // Reading value subscribes this composable to the MutableState, so flipping showToolbar
        // recomposes it even though the local itself is static.
        if (state.value.showToolbar) {
            AppBarScaffold.showAppBar(
                title = stringResource(app.network2.R.string.onboarding_privorio_add),
                modifier = Modifier.background(color = app.theme2.LocalSemanticColors.current.background),
                onBack = BackItem(
                    enabled = true,
                    onClick = { onEvent(OnboardingBackPressed) }
                ),
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
