/*
 * Builds a Compose form screen from an AddZendaVoUiState, with a top bar, a title, a description,
 * a text input, an optional switch and a submit button. The composables keep no state of their
 * own: each one reads fields from the state it is given and reports user actions only through the
 * shared event callback as AddZendaVoEvent values. Screen picks either a loading indicator or
 * Content, and Content arranges the other pieces in a column. Submitting can start from the button
 * or from the keyboard's Done action, and both clear focus first and then send OnSubmit.
 */
package app.zendavo.ui

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import components.BtnPrimaryAdapt
import components.Loading
import inputs.InputText
import inputs.LabeledSwitch
import insets.insetsPadding
import app.zendavo.addcard.AddZendaVoUiState
import theme.UxAppColors
import theme.UxAppSpacing
import theme.UxAppTypography
import topbar.TopBar

/**
 * Lays out the form in one full-size column that sits inside the horizontal screen padding and the
 * insets padding.
 */
@Composable
fun Content(
    uiState: AddZendaVoUiState,
    event: (AddZendaVoEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UxAppColors.background)
            .padding(horizontal = UxAppSpacing.screenHorizontal)
            .insetsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(UxAppSpacing.large))
        Title()
        Spacer(modifier = Modifier.height(UxAppSpacing.small))
        Description()
        Spacer(modifier = Modifier.height(UxAppSpacing.large))
        InputField(uiState, event)
        // The switch and the spacer above it are only composed while isToggleVisible is true, so
        // hiding the switch also removes its gap.
        if (uiState.isToggleVisible) {
            Spacer(modifier = Modifier.height(UxAppSpacing.medium))
            Switch(uiState, event)
        }
        // This weighted spacer takes all the height left over, which pushes the submit button to
        // the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        SubmitButton(event, uiState)
    }
}


/**
 * Focus is cleared before OnSubmit is sent, so the input field has lost focus by the time the
 * submit event is handled. While isSubmitting is true, the button is given its loading flag.
 */
@Composable
fun SubmitButton(event: (AddZendaVoEvent) -> Unit, uiState: AddZendaVoUiState) {
    val focusManager = LocalFocusManager.current
    BtnPrimaryAdapt(
        modifier = Modifier
            .padding(
                top = UxAppSpacing.large,
                bottom = UxAppSpacing.extraLarge
            )
            .testTag("order_charging_card_success_cta"),
        text = stringResource(R.string.add_charging_card_success_cta),
        onAction = {
            focusManager.clearFocus()
            event(AddZendaVoEvent.OnSubmit)
        },
        isLoading = uiState.isSubmitting,
    )
}

@Composable
fun Description() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("add_charging_card_description"),
        style = UxAppTypography.bodySemiBoldMedium,
        text = stringResource(R.string.add_charging_card_description)
    )
}

@Composable
fun Title() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("add_charging_card_title"),
        style = UxAppTypography.titleSmall,
        text = stringResource(R.string.add_charging_card_title)
    )
}

/**
 * Both callbacks send OnSwitchChange. A click sends the negation of the current
 * pairWithSubscription, and onCheckedChange passes the new value through. The checked state shown
 * only changes once a new uiState arrives.
 */
@Composable
fun Switch(uiState: AddZendaVoUiState, event: (AddZendaVoEvent) -> Unit) {
    LabeledSwitch(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("add_charging_card_switch"),
        label = stringResource(R.string.add_charging_card_switch_label),
        checked = uiState.pairWithSubscription,
        onClick = { event(AddZendaVoEvent.OnSwitchChange(!uiState.pairWithSubscription)) },
        onCheckedChange = { event(AddZendaVoEvent.OnSwitchChange(it)) },
        isLoading = false
    )
}

/**
 * The field shows uiState.input, so each keystroke only appears after the OnInputChange it sends
 * comes back in a new state. Passing null as the error hides the error text. Input is capitalised
 * as characters and autocorrect is off. The Done action follows the same clear-focus-then-OnSubmit
 * path as the button.
 */
@Composable
fun InputField(uiState: AddZendaVoUiState, event: (AddZendaVoEvent) -> Unit) {
    val focusManager = LocalFocusManager.current
    // Resolved unconditionally; only shown while the input is invalid
    val errorText = stringResource(R.string.add_charging_card_error_invalid_input)
    InputText(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("add_charging_card_input_text"),
        value = uiState.input,
        placeholder = stringResource(R.string.add_charging_card_input_placeholder),
        error = if (uiState.hasInputError) {
            errorText
        } else {
            null
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrect = false,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                event(AddZendaVoEvent.OnSubmit)
            }
        ),
        onValueChange = {
            event(
                AddZendaVoEvent.OnInputChange(
                    value = it
                )
            )
        }
    )
}

/**
 * The top bar is always shown. While isLoading is true, all of the form content is replaced by
 * Loading.
 */
@Composable
fun Screen(uiState: AddZendaVoUiState, event: (AddZendaVoEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        TopBar(
            title = stringResource(R.string.add_charging_card_top_bar_title)
        )
        if (uiState.isLoading) {
            Loading()
        } else {
            Content(uiState, event)
        }
    }
}
