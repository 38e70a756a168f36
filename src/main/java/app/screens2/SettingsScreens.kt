/*
 * Composable settings UI for the app language row and the link-account consent screen. Each is
 * split into a screen function and a stateless content function. The screen function gets a view
 * model from Koin and collects its readState. The content function takes only state and callbacks,
 * which lets the preview drive it with sample data. hasNonAsciiLetter is a plain string check
 * outside that flow.
 */
@file:JvmName("SettingsScreens")

package app.screens2

import androidx.compose.foundation.layout.padding
import app.theme2.horizontalPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.lifecycle.ObserveLifecycle
import components.TrailingValue
import app.consent2.ConsentUiState
import app.consent2.LinkAccountViewModel
import org.koin.androidx.compose.koinViewModel
import app.viewmodel4.FormSpec
import app.viewmodel4.SettingsViewModel
import app.theme2.AppTheme
import mapcommon.isInPreview
import theme.LocalDimensions
import app.R

@Composable
fun LanguageSettingsScreen(
    modifier: Modifier,
) {
    // Preview mode returns the sample content before koinViewModel is called, so tooling needs no
    // injected view model.
    if (isInPreview()) {
        LanguageSettingsPreview()
        return
    }
    val viewModel: SettingsViewModel = koinViewModel()
    viewModel.ObserveLifecycle()
    val state by viewModel.readState.collectAsState()

    LanguageContent(
        state = state,
        onOpenChangeLanguage = viewModel::onOpenChangeLanguage,
        modifier = modifier,
    )
}

@Composable
fun LanguageContent(
    state: FormSpec,
    onOpenChangeLanguage: () -> Unit,
    modifier: Modifier = Modifier
){
    // The current language is shown as the trailing value, and a tap calls onOpenChangeLanguage.
    // The divider below uses the same horizontal padding from LocalDimensions.
    SettingsToggle(
        title = stringResource(2131886222),
        modifier = modifier,
        trailing = TrailingValue(state.currentLanguage, 2131231464),
        onClick = onOpenChangeLanguage,
        contentPadding = LocalDimensions.current.horizontalPadding,
    )
    SectionDivider(modifier = Modifier.padding(horizontal = LocalDimensions.current.horizontalPadding))
}

@Preview
@Composable
fun LanguageSettingsPreview(){
    AppTheme {
        LanguageContent(
            state = FormSpec(currentLanguage = "English"),
            onOpenChangeLanguage = {},
        )
    }
}


/**
 * True when any character has code 128 or above or is a letter, so plain ASCII letters count too;
 * an empty string gives false.
 */
fun hasNonAsciiLetter(value: String): Boolean =
    value.any { it.code >= 128 || it.isLetter() }

/**
 * JvmName sets the JVM method name to ConsentScreen, while Kotlin callers use
 * LinkAccountConsentScreen.
 */
@Composable
@JvmName("ConsentScreen")
internal fun LinkAccountConsentScreen() {
    val viewModel: LinkAccountViewModel = koinViewModel()
    viewModel.ObserveLifecycle()
    val state by viewModel.readState.collectAsState()

    ConsentContent(
        state = state,
        onToggle = viewModel::onToggleConsent,
    )
}

@Composable
fun ConsentContent(
    state: ConsentUiState,
    onToggle: () -> Unit,
) {
    // The switch calls onToggle. The title is resolved to text here, while the button label is
    // passed only as a resource id.
    ConsentScreen(
        error = state.error,
        isLoading = state.isLoading,
        isProcessing = state.isProcessing,
        isConsented = state.isConsented,
        consentBody = state.consentBody,
        consentTitle = stringResource(id = R.string.settings_consent_title),
        titleId = R.string.settings_consent_button,
        onSwitchClicked = onToggle,
    )
}
