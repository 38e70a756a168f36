/*
 * Builds a Compose consent screen. ConsentScreen gets an AccountViewModel through Koin, collects
 * its readState as a CoverageState, and passes that state with the view model's handlers to
 * ConsentScreenContent. The content lays out a Scaffold: its bottom bar stacks the checkbox row
 * above ConsentButtons, and its body shows ConsentDetails. ConsentDetails stacks the title, a
 * divider, the link section, the footer and the payment section in a fixed order. None of these
 * composables remember any state, so each change the user makes goes out through the passed
 * lambdas and comes back only as a new CoverageState.
 */
@file:JvmName("ConsentComposables")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.label
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.CheckboxState
import app.designsystem.AppCheckbox
import app.screens2.PrimaryButton
import app.dispatch5.AccountViewModel
import app.dispatch5.onConsentUpdate
import app.dispatch5.onConsentLinkOpen
import app.dispatch5.onShowServicesCoverage
import app.dispatch5.onCancelEnrollment
import app.dispatch5.onConsentConfirmed
import app.dispatch5.consentText
import app.dispatch5.consentLinkText
import app.dispatch5.isNoticeHidden
import app.dispatch5.CoverageState
import app.ui9.LinkText
import app.widgets.linkTag
import app.ui9.resourceTag
import org.koin.androidx.compose.koinViewModel
import app.R

@Composable
fun ConsentCheckboxRow(
    state: CoverageState,
    onConsentUpdate: (Boolean) -> Unit,
    onConsentLinkOpen: (String) -> Unit
) {
    // This spacer sits outside the Row, so the gap above the checkbox gets neither the row's
    // background nor its padding.
    Spacer(Modifier.height(LocalDimensions.current.huge).fillMaxWidth())
    Row(
        Modifier
            .background(LocalSemanticColors.current.background)
            .padding(horizontal = LocalDimensions.current.medium)
    ) {
        // The checkbox shows only state.isChecked, and a tap reports the negated value: if
        // isChecked is true, onConsentUpdate receives false. The box stays as it is until the
        // caller supplies a new state with the flag changed.
        AppCheckbox(
            if (state.isChecked) CheckboxState.Checked else CheckboxState.Unchecked,
            "",
            { onConsentUpdate(!state.isChecked) },
            Modifier.size(24.dp)
        )
        Spacer(Modifier.width(LocalDimensions.current.extraSmall))
        // The link label is formatted into the surrounding sentence and tagged separately
        LinkText(
            stringResource(2131888709, stringResource(2131888710)),
            onConsentLinkOpen,
            Modifier.linkTag(2131888710, stringResource(2131888710))
        )
    }
}

@Composable
fun ConsentDetails(
    modifier: Modifier,
    onConsentLinkOpen: (String) -> Unit,
    onShowServicesCoverage: () -> Unit,
    state: CoverageState
) {
    // The outer column takes the caller's modifier, which carries the Scaffold padding, and paints
    // the background across that whole area. The inner column pads only the content horizontally,
    // so the background still reaches the edges.
    Column(modifier.background(LocalSemanticColors.current.background)) {
        Column(Modifier.padding(horizontal = LocalDimensions.current.large)) {
            Spacer(Modifier.height(LocalDimensions.current.extraLarge))
            Text(text = state.title, style = LocalTypography.current.headlineMedium)
            Spacer(Modifier.height(LocalDimensions.current.large))
            SectionDivider()
            Spacer(Modifier.height(LocalDimensions.current.large))
            ConsentLinkSection(state.consentText, state.consentLinkText, onConsentLinkOpen)
            Spacer(Modifier.height(LocalDimensions.current.extraLarge))
            // The notice visibility and the button's enabled flag come straight from
            // CoverageState, and the footer does not compute either one.
            ConsentFooter(state.isNoticeHidden, state.isButtonEnabled, onShowServicesCoverage)
            Spacer(Modifier.height(LocalDimensions.current.extraLarge))
            ConsentSection(state.paymentDescription)
        }
    }
}

/**
 * The link text is drawn before the plain consent text, which is the reverse of the parameter
 * order. A tap on the link passes a String to onConsentLinkOpen.
 */
@Composable
fun ConsentLinkSection(
    consentText: String,
    consentLinkText: String,
    onConsentLinkOpen: (String) -> Unit
) {
    LinkText(consentLinkText, onConsentLinkOpen)
    Spacer(Modifier.height(LocalDimensions.current.large))
    Text(text = consentText, style = LocalTypography.current.body)
}

@Composable
fun ConsentFooter(
    isNoticeHidden: Boolean,
    isButtonEnabled: Boolean,
    onShowServicesCoverage: () -> Unit
) {
    // The icon has a null content description, so accessibility services skip it and the text
    // beside it carries the meaning.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(2131231479),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalSemanticColors.current.onSurface)
        )
        Spacer(Modifier.width(LocalDimensions.current.extraSmall))
        Text(text = stringResource(R.string.pay_to_fuel_feature), style = LocalTypography.current.bodyMedium)
    }
    Spacer(Modifier.height(LocalDimensions.current.small))
    // When the notice is hidden, both the notice row and its medium spacer are left out, so the
    // caption follows the small spacer directly.
    if (!isNoticeHidden) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.pay_to_fuel_notice), style = LocalTypography.current.bodyMedium)
        }
        Spacer(Modifier.height(LocalDimensions.current.medium))
    }
    Text(text = stringResource(R.string.pay_to_fuel_caption), style = LocalTypography.current.labelSmall)
    Spacer(Modifier.height(LocalDimensions.current.medium))
    // The button's enabled flag is passed through unchanged, and the click lambda only forwards to
    // onShowServicesCoverage.
    PrimaryButton(
        stringResource(2131888708),
        { onShowServicesCoverage() },
        Modifier.resourceTag(2131888708),
        isButtonEnabled
    )
}

@Composable
fun ConsentScreen() {
    val viewModel: AccountViewModel = koinViewModel()
    // collectAsState subscribes to readState and recomposes this screen each time it emits a new
    // CoverageState. Reading .value gives the current snapshot.
    val coverageState: CoverageState = viewModel.readState.collectAsState().value
    // The handlers are passed as method references bound to the view model, so
    // ConsentScreenContent depends only on the state and plain lambdas.
    ConsentScreenContent(
        coverageState,
        viewModel::onCancelEnrollment,
        viewModel::onConsentUpdate,
        viewModel::onConsentLinkOpen,
        viewModel::onConsentConfirmed,
        viewModel::onShowServicesCoverage
    )
}

@Composable
fun ConsentScreenContent(
    state: CoverageState,
    onCancelEnrollment: () -> Unit,
    onConsentUpdate: (Boolean) -> Unit,
    onConsentLinkOpen: (String) -> Unit,
    onConsentConfirmed: () -> Unit,
    onShowServicesCoverage: () -> Unit
) {
    // This one background color is shared by the Scaffold, the checkbox row and the details
    // column.
    val backgroundColor = LocalSemanticColors.current.background
    // The content lambda receives paddingValues that reserve room for the bottom bar. Applying
    // them to ConsentDetails keeps its lower part from sliding under the checkbox and buttons.
    Scaffold(
        bottomBar = {
            Column {
                ConsentCheckboxRow(state, onConsentUpdate, onConsentLinkOpen)
                ConsentButtons(state, onConsentConfirmed, onCancelEnrollment)
            }
        },
        backgroundColor = backgroundColor,
        content = { paddingValues ->
            ConsentDetails(
                Modifier.padding(paddingValues),
                onConsentLinkOpen,
                onShowServicesCoverage,
                state
            )
        }
    )
}

/**
 * This section shows a fixed label from a string resource above the payment description. Its
 * trailing medium spacer closes the details column.
 */
@Composable
fun ConsentSection(paymentDescription: String) {
    Text(text = stringResource(2131888721), style = LocalTypography.current.label)
    Spacer(Modifier.height(LocalDimensions.current.small))
    Text(text = paymentDescription, style = LocalTypography.current.body)
    Spacer(Modifier.height(LocalDimensions.current.medium))
}

/**
 * Kotlin's == returns true when both values are null and false when only one is. Otherwise it
 * calls first.equals(second).
 */
fun nullSafeEquals(first: Any?, second: Any?): Boolean = first == second
