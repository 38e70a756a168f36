/*
 * Draws the consent flow in Compose on top of a loading and error wrapper, and passes each user
 * action up as a ConsentsUiEvent through a single callback rather than changing screen state
 * itself. ConsentsScreen unwraps the loaded state, ConsentStep picks a screen from the kind of
 * ConsentItem, and either CountryStep or ConsentPage draws it. Only two pieces of state are local:
 * whether the country menu is open, and the last text layout of the consent message. The selected
 * country, the popup visibility and the form text all come from the items passed in, so they
 * change only when the caller supplies new state.
 */
package app.consents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.R
import app.consents.model.ConsentChoice
import country.selection.ConsentItem
import country.selection.CountrySelection
import country.selection.Form
import app.designsystem.AppAlertDialog
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import androidx.compose.material3.Text
import app.screens2.ThemeUtils
import app.text.SimpleText
import app.text.rememberHtmlAnnotatedString
import app.text.urlClickHandler
import app.textfield.AppTextField
import app.theme.LocalTypography
import ui.loadingcontent.LoadingContentError
import ui.loadingcontent.LoadingContentState
import app.theme2.iconPrimary
import app.theme2.info
import app.theme2.textSecondary
import app.theme2.textTertiary

/**
 * The content slot casts the loaded state to ConsentsState, so the state given to this screen must
 * be that type or the cast throws. The error slot shows an illustration and two actions, which
 * send RetryLoadingContent and OnContactSupport.
 */
@Composable
fun ConsentsScreen(
    uiState: LoadingContentState,
    event: (ConsentsUiEvent) -> Unit,
) = LoadingContentError(
    uiState = uiState,
    loadingContent = { LoadingIllustration() },
    errorContent = {
        ErrorIllustration()
        ErrorContent(
            onRetry = { event(RetryLoadingContent) },
            onContactSupport = { event(OnContactSupport) },
        )
    },
    content = { state -> ConsentStep((state as ConsentsState).currentConsent, event) },
)

@Composable
fun ConsentStep(
    currentConsent: ConsentItem,
    event: (ConsentsUiEvent) -> Unit
) {
    // Chooses the screen from the runtime type of the item. A Form gets the text consent page and
    // a CountrySelection gets the country picker.
    when (currentConsent) {
        is Form -> ConsentPage(currentConsent, event)
        is CountrySelection -> CountryStep(currentConsent, event)
    }
}

@Composable
fun CountryStep(
    countrySelection: CountrySelection,
    event: (ConsentsUiEvent) -> Unit,
) {
    // The weighted Spacer further down takes up the leftover height, which pushes the next button
    // toward the bottom of the column.
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(
            modifier = Modifier
                .testTag("consents_headline")
                .padding(top = 24.dp),
            text = stringResource(R.string.consents_select_country_title),
            style = ThemeUtils.typography().displayMedium,
        )

        Text(
            modifier = Modifier
                .testTag("consents_message")
                .padding(top = 8.dp, bottom = 24.dp),
            text = stringResource(R.string.consents_select_country_description),
            style = ThemeUtils.typography().bodyMedium.copy(color = ThemeUtils.colors().textSecondary),
        )

        // The field is read-only; a transparent overlay opens the country menu on tap
        val expanded = rememberSaveable { mutableStateOf(false) }
        // The children are drawn in the order they are declared, so the transparent Box placed
        // after the field and the arrow sits on top of both and gets taps first. rememberSaveable
        // keeps the open flag through a configuration change, so an open menu stays open after
        // rotation.
        Box(
            Modifier.fillMaxWidth()
        ) {
            // Typing is disabled, so onValueChange does nothing. The shown value changes only when
            // the caller passes a new selectedCountry.
            AppTextField(
                modifier = Modifier.testTag("consents_country_text_field"),
                searchTerm = countrySelection.selectedCountry,
                onValueChange = {},
                placeholderText = stringResource(R.string.consents_country_search_hint),
                readOnly = true,
                displaySuffixIcon = true,
            )

            // The arrow only decorates the field, so it has no content description. It is placed
            // at the end of the field over its suffix area.
            Image(
                painter = painterResource(R.drawable.ic_arrow_drop_down),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp)
                    .align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(ThemeUtils.colors().iconPrimary),
            )

            // matchParentSize makes this overlay as large as the Box without changing how the Box
            // is measured. A tap only opens the menu.
            Box(
                Modifier
                    .matchParentSize()
                    .clickable { expanded.value = true }
            )

            // The menu is anchored to the surrounding Box and is 80% of the available width.
            // Tapping outside it, or pressing back, closes it through onDismissRequest.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .background(ThemeUtils.colors().surface)
                    .testTag("consents_country_drop_down_menu"),
            ) {
                // The menu items get the same open-flag holder and the same event callback as the
                // rest of the screen.
                CountryMenuItems(countrySelection, expanded, event)
            }
        }

        Text(
            modifier = Modifier
                .testTag("consents_country_notification_label")
                .padding(start = 12.dp, top = 2.dp, end = 12.dp),
            text = stringResource(R.string.consents_select_country_notification),
            style = ThemeUtils.typography().labelSmall.copy(color = ThemeUtils.colors().textTertiary),
        )

        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 32.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ThemeUtils.colors().info),
            )

            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .testTag("consents_country_disclaimer"),
                text = stringResource(R.string.consents_select_country_disclaimer),
                style = ThemeUtils.typography().bodySmall,
                color = ThemeUtils.colors().info,
            )
        }

        Spacer(Modifier.weight(1f))

        // Sends OnCountrySelect. The confirmation dialog below appears only after the caller sets
        // isPopupVisible in a new CountrySelection.
        PrimaryButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("consents_cta_country_next"),
            text = stringResource(R.string.consents_select_country_button),
            onClick = { event(OnCountrySelect) },
        )

        Spacer(Modifier.size(32.dp))

        // Whether the dialog shows depends only on the passed state, so it stays visible until the
        // caller clears the flag.
        if (countrySelection.isPopupVisible) {
            CountryAlertDialog(
                event = event,
                onDismiss = { event(HideConfirmationPopup) },
            )
        }
    }
}

@Composable
fun CountryAlertDialog(
    event: (ConsentsUiEvent) -> Unit,
    onDismiss: () -> Unit,
) {
    // At the call site in CountryStep, both buttons end up sending HideConfirmationPopup. The
    // confirm button does this through the onDismiss argument, and the dismiss button sends the
    // event directly.
    AppAlertDialog(
        title = stringResource(R.string.consents_select_country_dialog_title),
        body = stringResource(R.string.consents_select_country_dialog_description),
        confirmButtonText = stringResource(R.string.consents_select_country_dialog_positive_button),
        onConfirmRequest = onDismiss,
        dismissButtonText = stringResource(R.string.consents_select_country_dialog_negative_button),
        onDismissRequest = { event(HideConfirmationPopup) },
        modifier = Modifier.testTag("consents_country_alert_dialog"),
    )
}

@Composable
fun ConsentPage(form: Form, event: (ConsentsUiEvent) -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 24.dp)
    ) {

        // This screen reads its typography from LocalTypography, while the country step uses
        // ThemeUtils.
        Text(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .testTag("consents_headline"),
            text = form.headline,
            style = LocalTypography.current.displayMedium,
        )

        // Keeps the last layout of the message so taps can be mapped to links
        val messageLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
        // The message is parsed as HTML with its formatting removed, and the links stay clickable.
        // Each layout pass stores its result in messageLayout, and urlClickHandler uses that
        // stored layout to find the link under a tap and send OnUrlClicked with it. Until the
        // first layout the holder is null.
        Text(
            text = rememberHtmlAnnotatedString(
                value = SimpleText(form.message, removeFormatting = true),
                markupRenderOptions = ThemeUtils.markupRenderOptions(),
            ),
            modifier = Modifier
                .testTag("consents_message")
                .urlClickHandler(messageLayout) { event(OnUrlClicked(it)) },
            style = LocalTypography.current.bodyMedium,
            onTextLayout = { messageLayout.value = it },
        )

        Spacer(Modifier.weight(1f))

        // Agreeing sends OnContentAccepted. Deciding what comes next is left to the event handler.
        PrimaryButton(
            modifier = Modifier
                .testTag("consents_cta_agree")
                .padding(start = 72.dp, end = 72.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.consents_agree),
            onClick = { event(OnContentAccepted) },
            fillMaxWidth = true,
        )

        // A second button is added only when the form offers a choice other than None.
        // RemindMeLater sends OnUserDismissedContent with the whole form, so the handler knows
        // which consent was put off.
        if (form.action != ConsentChoice.None) {
            when (form.action) {
                ConsentChoice.RemindMeLater ->
                    SecondaryButton(
                        modifier = Modifier
                            .padding(start = 72.dp, top = 16.dp, end = 72.dp)
                            .testTag("consents_cta_remind_me_later")
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(id = R.string.consents_remind_me_later),
                        onClick = { event(OnUserDismissedContent(form)) },
                        fillMaxWidth = true,
                    )
                ConsentChoice.None -> {}
            }
        }

        // Leaves the same 32 dp bottom gap as the country step under the last button.
        Spacer(Modifier.size(32.dp))
    }


}
