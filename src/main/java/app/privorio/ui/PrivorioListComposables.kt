package app.privorio.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.privorio.onboarding.PrivorioOnboardingEvent
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.screens2.StyledText
import app.theme2.LocalTypography
import app.ui9.OnboardingComposables
import app.zenredor.effects.PrivorioInputStep
import app.zenredor.effects.PrivorioOnboardingStep
import app.zenredor.effects.PrivorioPairingUiState

// The parts of the charge point onboarding that OnboardingComposables.PrivorioOnboardingContent and RenderUiState
// place: an input step, and the wallbox list's header, description, list and actions.

/**
 * An input step: its title, the field (changes go to [onInput]) and Back/Next below it. The list step has its own
 * layout, so nothing is drawn for it here.
 */
@Composable
fun OnboardingStepContent(
    step: PrivorioOnboardingStep,
    onBack: () -> Unit,
    onInput: (String) -> Unit,
    onNext: () -> Unit,
) {
    if (step !is PrivorioInputStep) return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        StyledText(text = step.title, style = LocalTypography.current.titleLarge)
        Spacer(Modifier.height(16.dp))
        OnboardingComposables.StyledTextInput(
            label = step.label,
            value = step.value,
            placeholder = step.placeholder,
            onValueChange = onInput,
            onTrailingIconClick = {},
            imeNext = false,
            showTrailingIcon = false,
            testTag = "privorio_onboarding_input",
        )
        Spacer(Modifier.height(24.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            SecondaryButton(text = stringResource(R.string.back), onClick = onBack, modifier = Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            PrimaryButton(
                text = stringResource(R.string.action_continue),
                onClick = onNext,
                modifier = Modifier.weight(1f),
                enabled = step.canContinue,
            )
        }
    }
}

/** The wallbox list's title. */
@Composable
fun PrivorioListHeader(uiState: PrivorioPairingUiState) {
    StyledText(
        text = stringResource(R.string.onboarding_privorio_add_title),
        style = LocalTypography.current.titleLarge,
        modifier = Modifier.padding(top = 16.dp).testTag("privorio_onboarding_header"),
    )
}

/** The line below the title: how many wallboxes the account holds, as the wallbox card labels it. */
@Composable
fun PrivorioListDescription(uiState: PrivorioPairingUiState, event: (PrivorioOnboardingEvent) -> Unit) {
    StyledText(
        text = stringResource(R.string.wallbox_card_label),
        style = LocalTypography.current.bodyMedium,
        modifier = Modifier.padding(top = 8.dp),
    )
}

/** The user's wallboxes, one name a row. */
@Composable
fun PrivorioList(uiState: PrivorioPairingUiState, event: (PrivorioOnboardingEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        uiState.wallboxes.forEach { name ->
            StyledText(
                text = name,
                style = LocalTypography.current.bodyLarge,
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            )
        }
    }
}

/** Below the list: add a wallbox (the onboarding's next step). */
@Composable
fun PrivorioListActions(uiState: PrivorioPairingUiState, event: (PrivorioOnboardingEvent) -> Unit) {
    PrimaryButton(
        fillMaxWidth = true,
        text = stringResource(R.string.onboarding_privorio_add),
        onClick = { event(PrivorioOnboardingEvent.Next) },
        modifier = Modifier.padding(16.dp).testTag("privorio_onboarding_add"),
    )
}
