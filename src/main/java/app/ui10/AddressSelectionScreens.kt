/*
 * Builds the Compose screens for picking a payment provider and for entering an address.
 * selectionHost routes on the selection state: a PaymentForm2 becomes a sheet assembled from icon,
 * title and body slots, and a PaymentProviderSelection becomes a list of rows that each report
 * their provider type through onSubmit. addressEntryScreen gets ReviewViewModel2 from Koin and
 * collects its readState. It then hands that state and the view model's methods to
 * addressEntryContent. That function shows an error screen while the state carries an error, and
 * otherwise a scaffold with a top bar, a bottom bar and the address form.
 */
@file:JvmName("AddressSelectionScreens")
package app.ui10

import app.payment.PaymentSelectionState
import app.theme2.LocalAppColors
import app.theme2.LocalAppTypography
import app.theme2.body
import app.theme2.headline
import app.payment.PaymentProviderSelection
import app.payment.PaymentForm2
import app.payment.PaymentProvider
import app.dispatch5.ReviewDetailState
import app.dispatch5.ReviewViewModel2

import app.screens2.VerticalSpacer
import app.ui10.ErrorScreens.showError
import app.ui10.ErrorScreens.showWaitingTopBar
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.screens2.StyledText
import androidx.compose.foundation.Image
import app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import app.theme2.LocalDimensions

/**
 * The when is the function's expression body and has no else branch, so it compiles only while
 * these two subtypes cover every PaymentSelectionState.
 */
@Composable
fun selectionHost(
    host: PaymentHost,
    state: PaymentSelectionState,
    onSubmit: (String) -> Unit
) = when (state) {
    is PaymentForm2 -> selectionSheet(host, state, onSubmit)
    is PaymentProviderSelection -> selectionList(state, onSubmit)
}

@Composable
fun selectionSheet(host: PaymentHost, state: PaymentForm2, onSubmit: (String) -> Unit) {
    // Arguments are positional: the three slot lambdas, then the state, the submit callback and a
    // fixed false flag, in the order PaymentScreen declares them.
    PaymentScreen(
        { SelectionSheetIcon() },
        { SelectionSheetTitle(host) },
        { SelectionSheetBody(host, onSubmit) },
        state,
        onSubmit,
        false
    )
}

@Composable
fun selectionList(
    state: PaymentProviderSelection,
    onSubmit: (String) -> Unit
) {
    // The title and body text sit above the rows, with 24dp below the body before the first
    // provider.
    Column (
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        StyledText(
            text = stringResource(R.string.add_or_replace_title),
            modifier = Modifier.padding(bottom = 8.dp).testTag("add_or_replace_selection_headline"),
            style = LocalAppTypography.current.headline,
        )
        StyledText(
            text = stringResource(R.string.add_or_replace_text),
            modifier = Modifier.padding(bottom = 24.dp).testTag("add_or_replace_selection_copy"),
            style = LocalAppTypography.current.body,
        )
        // Every item but the last is followed by a divider
        state.items.forEachIndexed { index, item ->
            selectionItem(item, onSubmit, index != state.items.lastIndex)
        }
    }
}

/**
 * One clickable provider row. A click sends item.provider.type to onSubmit, and the same type goes
 * into the test tag so each row can be found on its own. When divider is true, a VerticalSpacer
 * follows the row.
 */
@Composable
fun selectionItem(
    item: PaymentProvider,
    onSubmit: (String) -> Unit,
    divider: Boolean
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        AddressEntryItem(
            label = item.label,
            modifier = Modifier.fillMaxWidth().testTag("add_or_replace_selection_item_${item.provider.type}"),
            onClick = { onSubmit(item.provider.type) }
        )

        // Box stacks its children, so this chevron is drawn on top of the row's right end rather
        // than beside it. It is tinted with the theme's primary colour, and its null description
        // keeps it out of accessibility reading.
        val filter = ColorFilter.tint(LocalAppColors.current.primary)
        // Chevron drawn over the end of the row
        Image(
            painter = painterResource(R.drawable.relink_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp).align(Alignment.CenterEnd),
            colorFilter = filter
        )
    }

    if (divider) {
        VerticalSpacer()
    }
}

@Composable
fun expandablePanel(state: ReviewDetailState, onToggle: (String) -> Unit) {
    // Starts collapsed and is kept by remember only, so the open state resets whenever the panel
    // leaves composition. The same state object goes to expandableItems, so the items can read or
    // change it too.
    val expandedState = remember { mutableStateOf(false) }
    ExpandableContent(
        expanded = expandedState.value,
        onExpandedChange = { expandedState.value = it }
    ) {
        expandableItems(state, expandedState, onToggle)
    }
}

@Composable
fun addressEntryScreen() {
    val viewModel = koinViewModel<ReviewViewModel2>()
    ActiveLifecycleEffect(viewModel)
    // collectAsState recomposes this screen on every new readState value.
    val state by viewModel.readState.collectAsState()

    // The view model's methods are passed as references, so the content composable can be
    // previewed or tested with plain lambdas instead.
    addressEntryContent(
        state = state,
        onStreetUpdate = viewModel::onStreetUpdate,
        onPostcodeUpdate = viewModel::onPostcodeUpdate,
        onHouseNumberUpdate = viewModel::onHouseNumberUpdate,
        onCityUpdate = viewModel::onCityUpdate,
        onCountryUpdate = viewModel::onCountryUpdate,
        onSubmit = viewModel::onSubmit,
        onGoBack = viewModel::onGoBack,
        onCancelEnrollment = viewModel::onCancelEnrollment,
        onDialogDismissed = viewModel::onDialogDismissed,
        onLeave = viewModel::onLeave,
        onCloseError = viewModel::onCloseError
    )
}

@Composable
fun addressEntryContent(
    state: ReviewDetailState,
    onStreetUpdate: (String) -> Unit,
    onPostcodeUpdate: (String) -> Unit,
    onHouseNumberUpdate: (String) -> Unit,
    onCityUpdate: (String) -> Unit,
    onCountryUpdate: (String) -> Unit,
    onSubmit: () -> Unit,
    onGoBack: () -> Unit,
    onCancelEnrollment: () -> Unit,
    onDialogDismissed: () -> Unit,
    onLeave: () -> Unit,
    onCloseError: () -> Unit
) = when {
    // An error takes priority over the whole scaffold, and closing it goes to onCloseError.
    state.error != null -> showError(state.error, { onCloseError() })
    else -> ScreenScaffold(
        topBar = { showWaitingTopBar(state, onGoBack) },
        bottomBar = {
            addressEntryBottomBar(state, onSubmit, onCancelEnrollment)
        },
        content = { padding ->
            addressEntryForm(
                state,
                padding,
                onStreetUpdate,
                onHouseNumberUpdate,
                onPostcodeUpdate,
                onCityUpdate,
                onCountryUpdate,
                onLeave,
                onDialogDismissed
            )
        }
    )
}

@Composable
fun selectionScreenContent(host: PaymentHost, uiState: SelectionUiState, event: (String) -> Unit) {
    // host reaches only the actions slot, while event goes to both the actions and the footer.
    SelectionScreen(
        uiState,
        { SelectionHeadline() },
        { SelectionSubtitle() },
        { SelectionActions(host, event) },
        { SelectionFooter(event) }
    )
}

/** A provider row: its label, clickable across the whole row. */
@Composable
private fun AddressEntryItem(label: String, modifier: Modifier, onClick: () -> Unit) {
    StyledText(
        text = label,
        modifier = modifier.clickable(onClick = onClick).padding(vertical = LocalDimensions.current.medium),
        style = LocalTypography.current.bodyLarge,
    )
}

/** A chevron that toggles [expanded]; the content shows only while expanded. */
@Composable
private fun ExpandableContent(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The toggle sends the negation of the current value up to the caller, which owns the
            // state and passes it back as expanded.
            IconButton(onClick = { onExpandedChange(!expanded) }) {
                Icon(painter = painterResource(R.drawable.relink_chevron_right), contentDescription = null)
            }
        }
        if (expanded) {
            content()
        }
    }
}

@Composable
private fun ScreenScaffold(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Scaffold hands its inner padding to content; addressEntryForm gets it as padding so the bars
    // do not cover the form.
    Scaffold(topBar = topBar, bottomBar = bottomBar, content = content)
}
