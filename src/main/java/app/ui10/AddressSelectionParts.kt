package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dispatch5.ReviewDetailState
import app.payment.PaymentForm2
import app.payment.PaymentMethod
import app.payment.PaymentProvider
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.screens2.StyledText
import app.textfield.AppTextField
import app.theme2.LocalAppTypography
import app.theme2.LocalDimensions
import app.theme2.body
import app.theme2.headline
import components.TopBar
import payment.PaymentScreenState
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.UiStateType

// The pieces the payment chooser's selection (selectionHost and its sheet and list) and the billing address step
// (addressEntryScreen) of AddressSelectionScreens are drawn with.

/** What the payment chooser is opened for (payment.PaymentScreenState: Add, Replace); its call to action says it. */
typealias PaymentHost = PaymentScreenState

/** The state a selection screen shows: loading, failed, or its content. */
typealias SelectionUiState = LoadingContentState

/** The provider's payment method (its backend code, [type], names the row and is what the row submits). */
val PaymentProvider.provider: PaymentMethod
    get() = data

/** The method's backend provider code. */
val PaymentMethod.type: String
    get() = bffCode

/** The call to action's text for [host]: adding a first payment method or replacing the stored one. */
@Composable
private fun callToAction(host: PaymentHost): String = when (host) {
    PaymentScreenState.Add -> stringResource(R.string.expense_generic_merchant)
    PaymentScreenState.Replace -> stringResource(R.string.expense_change_currency)
}

/**
 * The chosen payment option's form: [header], then [body] until the form is hidden for its submit
 * ([PaymentForm2.executeHideForm]), then [footer] while its call to action shows ([PaymentForm2.isCtaVisible]); the
 * column scrolls when [enabled]. The provider's own card or account fields belong to the provider's form, which
 * reports to [event].
 */
@Composable
fun PaymentScreen(
    header: @Composable () -> Unit,
    body: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
    uiState: PaymentForm2,
    @Suppress("UNUSED_PARAMETER") event: (String) -> Unit,
    enabled: Boolean,
) {
    val scroll = if (enabled) Modifier.verticalScroll(rememberScrollState()) else Modifier
    Column(Modifier.fillMaxSize().then(scroll).padding(horizontal = 16.dp, vertical = 24.dp)) {
        header()
        if (!uiState.executeHideForm) {
            body()
        }
        if (uiState.isCtaVisible) {
            footer()
        }
    }
}

/** The payment form's picture. */
@Composable
fun SelectionSheetIcon() {
    Image(
        painter = painterResource(R.drawable.ic_payment_credit_card),
        contentDescription = null,
        modifier = Modifier.size(48.dp).testTag("add_or_replace_payment_form_icon"),
    )
}

/** The payment form's title. */
@Composable
fun SelectionSheetTitle(@Suppress("UNUSED_PARAMETER") host: PaymentHost) {
    StyledText(
        text = stringResource(R.string.add_or_replace_title),
        modifier = Modifier.padding(vertical = 8.dp).testTag("add_or_replace_payment_form_title"),
        style = LocalAppTypography.current.headline,
    )
}

/** The payment form's call to action (adding or replacing, by [host]): it submits the form ([onSubmit]). */
@Composable
fun SelectionSheetBody(host: PaymentHost, onSubmit: (String) -> Unit) {
    PrimaryButton(
        text = callToAction(host),
        onClick = { onSubmit(host.name) },
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp).testTag("add_or_replace_payment_form_cta"),
    )
}

/**
 * The countries to pick the address's country from, while the panel is open: a tap picks the country ([onToggle] with
 * its code) and closes the panel.
 */
@Composable
fun expandableItems(state: ReviewDetailState, expandedState: MutableState<Boolean>, onToggle: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        state.countries.forEach { country ->
            StyledText(
                text = country.countryName,
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        onToggle(country.countryCode)
                        expandedState.value = false
                    }
                    .padding(vertical = LocalDimensions.current.medium)
                    .testTag("address_country_${country.countryCode}"),
                style = LocalAppTypography.current.body,
            )
        }
    }
}

/** The billing address step's top bar: its title and the back arrow ([onGoBack]). */
@Composable
fun showWaitingTopBar(@Suppress("UNUSED_PARAMETER") state: ReviewDetailState, onGoBack: () -> Unit) {
    TopBar(title = stringResource(R.string.billing_address_title), onBack = onGoBack)
}

/**
 * The billing address step's actions: sending the address (once every field is filled in and nothing loads) and
 * cancelling the enrollment.
 */
@Composable
fun addressEntryBottomBar(state: ReviewDetailState, onSubmit: () -> Unit, onCancelEnrollment: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(LocalDimensions.current.margin)) {
        PrimaryButton(
            text = stringResource(R.string.button_continue),
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth().testTag("address_entry_submit"),
            enabled = state.isValid,
            isLoading = state.isLoading,
        )
        SecondaryButton(
            text = stringResource(R.string.license_plate_cancel_enrollment),
            onClick = onCancelEnrollment,
            modifier = Modifier.fillMaxWidth().testTag("address_entry_cancel_enrollment"),
        )
    }
}

/**
 * The billing address form inside the scaffold's padding: street, house number, postal code, city and country (typed,
 * or picked from the countries the services are offered in); a bar shows while loading or sending; the leave question
 * shows over it while asked ([onLeave] leaves, [onDialogDismissed] stays).
 */
@Composable
fun addressEntryForm(
    state: ReviewDetailState,
    padding: PaddingValues,
    onStreetUpdate: (String) -> Unit,
    onHouseNumberUpdate: (String) -> Unit,
    onPostcodeUpdate: (String) -> Unit,
    onCityUpdate: (String) -> Unit,
    onCountryUpdate: (String) -> Unit,
    onLeave: () -> Unit,
    onDialogDismissed: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(LocalDimensions.current.margin),
    ) {
        if (state.isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth().testTag("address_entry_loading"))
        }
        AddressField(state.street, R.string.billing_address_street, onStreetUpdate, "address_entry_street", state.isLoading)
        AddressField(state.houseNumber, R.string.dealer_detail_number, onHouseNumberUpdate, "address_entry_house_number", state.isLoading)
        AddressField(state.postalCode, R.string.billing_address_postal_code, onPostcodeUpdate, "address_entry_postcode", state.isLoading)
        AddressField(state.city, R.string.billing_address_city, onCityUpdate, "address_entry_city", state.isLoading)
        AddressField(state.country, R.string.billing_address_country, onCountryUpdate, "address_entry_country", state.isLoading)
        if (state.countries.isNotEmpty()) {
            expandablePanel(state, onCountryUpdate)
        }
    }
    if (state.isCancelDialogVisible) {
        LeaveDialog(onLeave, onDialogDismissed)
    }
}

@Composable
private fun AddressField(value: String, label: Int, onValueChange: (String) -> Unit, tag: String, loading: Boolean) {
    AppTextField(
        value = value,
        label = stringResource(label),
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().testTag(tag),
        singleLine = true,
        enabled = !loading,
    )
}

/**
 * A selection screen: a spinner while [uiState] loads, the error's title when it failed, else the [headline], the
 * [subtitle], the [actions] and the [footer].
 */
@Composable
fun SelectionScreen(
    uiState: SelectionUiState,
    headline: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    when (uiState.state()) {
        UiStateType.Loading -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        UiStateType.Error -> StyledText(
            text = stringResource(R.string.error_generic_title),
            modifier = Modifier.padding(16.dp).testTag("add_or_replace_selection_error"),
            style = LocalAppTypography.current.body,
        )
        else -> Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
            headline()
            subtitle()
            actions()
            footer()
        }
    }
}

/** The selection screen's headline (add or replace). */
@Composable
fun SelectionHeadline() {
    StyledText(
        text = stringResource(R.string.add_or_replace_title),
        modifier = Modifier.padding(bottom = 8.dp).testTag("add_or_replace_selection_headline"),
        style = LocalAppTypography.current.headline,
    )
}

/** The selection screen's text under the headline. */
@Composable
fun SelectionSubtitle() {
    StyledText(
        text = stringResource(R.string.add_or_replace_text),
        modifier = Modifier.padding(bottom = 24.dp).testTag("add_or_replace_selection_copy"),
        style = LocalAppTypography.current.body,
    )
}

/** The selection screen's action: adding or replacing (by [host]), reported to [event] by the host's name. */
@Composable
fun SelectionActions(host: PaymentHost, event: (String) -> Unit) {
    PrimaryButton(
        text = callToAction(host),
        onClick = { event(host.name) },
        modifier = Modifier.fillMaxWidth().testTag("add_or_replace_selection_action"),
    )
}

/** The selection screen's way out: cancelling, reported to [event] as "cancel". */
@Composable
fun SelectionFooter(event: (String) -> Unit) {
    SecondaryButton(
        text = stringResource(R.string.button_cancel),
        onClick = { event("cancel") },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("add_or_replace_selection_cancel"),
    )
}
