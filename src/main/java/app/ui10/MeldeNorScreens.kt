/*
 * Builds the parking payment screen in Compose. The view-model entry point collects the view
 * model's state, forwards app events as intents, and hands the state plus one callback per user
 * action down to a stateless tree. That tree picks one full-screen mode by priority. In its normal
 * mode it lays a scaffold with top and bottom bars around a scrolling column of location info,
 * duration and price details, and card and plate rows. Dialogs and sheets are drawn over that
 * column only while flags in the state ask for them, and clicks report back through the passed
 * callbacks rather than changing local state. A small extension also maps notification setting
 * kinds to label resources.
 */
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalColors
import app.theme2.textSecondary
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.material3.HorizontalDivider
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens2.LoadingOverlay
import app.common.LoadingScreen
import app.common.StatusMessage
import app.ui9.loadingPlaceholder
import app.design.DurationLimitDialog
import app.design.ListItem
import app.design.ListItemDefaults
import app.screens2.PaymentCardSelector
import app.design.listitem.IconTrailing
import app.design.listitem.ListItemColors
import app.design.listitem.LoadingTrailing
import app.design.listitem.TextIconTrailing
import app.design.listitem.TextTrailing
import app.finance.form.DurationPicker
import app.events.LocalAppEvents
import app.fuel.PaymentCard
import app.note.NoteRequiredScreen
import app.notification3.NotificationSetting
import kotlin.time.Duration
import org.koin.androidx.compose.koinViewModel
import parking.ParkingPaymentViewModel
import parking.ParkingState
import parking.onIntent
import parking.onOpenTermsAndConditionsLink
import parking.onStartSession
import parking.onOpenDurationPicker
import parking.onOpenCardSelector
import parking.onSelectTime
import parking.onDismissDurationPicker
import parking.onDismissCardSelector
import parking.onSelectCard
import parking.onShowPriceBreakdown
import parking.onHidePriceBreakdown
import parking.onAcceptMinMaxDuration
import parking.onDismissMinMaxDialog
import parking.onCloseError
import parking.onDismissNoteRequired
import app.notification3.kind
import app.textfield.Toolbar
import app.textfield.BackItem
import app.fuel.displayName
import app.R

/**
 * Groups the payment-card row and the plate row under medium horizontal padding, with a divider
 * between them. Both rows show a loading placeholder while state.isLoading is true.
 */
@Composable
fun ShowContent(state: ParkingState, onOpenCardSelector: () -> Unit, onAddNewCard: () -> Unit) {
    Column(Modifier.padding(horizontal = LocalDimensions.current.medium)) {
        ShowStatusRow(
            state.showAddCard,
            state.isLoading,
            state.selectedCard,
            onOpenCardSelector,
            onAddNewCard
        )
        HorizontalDivider()
        ListItem(
            title = stringResource(2131888796),
            modifier = Modifier.loadingPlaceholder(state.isLoading),
            subtitle = state.plateNumber
        )
    }
}

/**
 * Calls onIntent once for each event emitted by the app-wide event stream and discards the event
 * itself. Collection runs in the LaunchedEffect's coroutine, so it stops when this composable
 * leaves the composition and restarts if the provided events object changes.
 */
@Composable
fun CollectEffect(onIntent: () -> Unit) {
    val events = LocalAppEvents.current
    LaunchedEffect(events) {
        events.collect { onIntent() }
    }
}

/**
 * Draws the duration chooser and the price rows on the surface colour. The duration row can be
 * clicked only once a plate number is present.
 */
@Composable
fun ShowDetails(state: ParkingState, onOpenDurationPicker: () -> Unit, onShowPriceBreakdown: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalSemanticColors.current.surface)
            .padding(
                start = LocalDimensions.current.large,
                top = LocalDimensions.current.medium,
                end = LocalDimensions.current.large
            )
    ) {
        Text(
            stringResource(2131888792),
            color = LocalSemanticColors.current.onTertiary,
            style = LocalTypography.current.bodySmall
        )
        Spacer(Modifier.height(LocalDimensions.current.small))
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = state.plateNumber.isNotEmpty(), onClick = onOpenDurationPicker),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The duration row only looks active while it can be clicked
            val tint = if (state.plateNumber.isNotEmpty()) {
                LocalSemanticColors.current.primary
            } else {
                LocalSemanticColors.current.onTertiary
            }
            Icon(painterResource(2131231492), null, Modifier.size(32.dp), tint)
            Spacer(Modifier.width(LocalDimensions.current.small))
            // With no duration chosen yet, a fixed prompt string is shown instead of
            // state.selectedDurationText.
            Text(
                if (state.selectedDuration == null) stringResource(2131888798) else state.selectedDurationText,
                Modifier.weight(1f),
                color = tint,
                style = LocalTypography.current.bodyMedium
            )
            // The chevron keeps the primary colour even while the row is disabled and the rest of
            // it is tinted as inactive.
            Icon(painterResource(R.drawable.ic_chevron_right), null, Modifier.size(32.dp), LocalSemanticColors.current.primary)
        }
        ShowPriceRow(state, onShowPriceBreakdown)
    }
}

/**
 * Lays out the normal screen body inside the scaffold's content slot. Children of the Box are
 * stacked in call order, so the pickers, the breakdown sheet and the refresh indicator drawn after
 * the Column appear above it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShowScreen(
    state: ParkingState,
    pullRefreshState: PullRefreshState,
    contentPadding: PaddingValues,
    onOpenDurationPicker: () -> Unit,
    onShowPriceBreakdown: () -> Unit,
    onOpenCardSelector: () -> Unit,
    onSelectTime: (Duration) -> Unit,
    onDismissDurationPicker: () -> Unit,
    onDismissCardSelector: () -> Unit,
    onSelectCard: (PaymentCard) -> Unit,
    onHidePriceBreakdown: () -> Unit,
    selectedDuration: Duration?,
    onAddNewCard: () -> Unit
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .pullRefresh(pullRefreshState, !state.isLoading)
    ) {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(top = contentPadding.calculateTopPadding() + LocalDimensions.current.large)
        ) {
            ShowInfoRows(state)
            Spacer(Modifier.height(LocalDimensions.current.large))
            ShowDetails(state, onOpenDurationPicker, onShowPriceBreakdown)
            Spacer(Modifier.height(LocalDimensions.current.medium))
            ShowContent(state, onOpenCardSelector, onAddNewCard)
        }
        if (state.showDurationPicker) {
            DurationPicker(
                onSelectTime = onSelectTime,
                onDismiss = onDismissDurationPicker,
                selectedDuration = selectedDuration
            )
        }
        // The selector is skipped entirely when there are no cards, even if showCardSelector is
        // set.
        if (state.showCardSelector && state.paymentCards.isNotEmpty()) {
            PaymentCardSelector(state.paymentCards, state.selectedCard, onDismissCardSelector, onSelectCard)
        }
        if (state.showPriceBreakdown) {
            val breakdown = state.priceBreakdown
            // The flag alone is not enough: with showPriceBreakdown set but no breakdown data,
            // nothing is shown.
            if (breakdown != null) {
                PriceBreakdownSheet(breakdown, onHidePriceBreakdown)
            }
        }
        // Drawn last so it sits above every other child of the Box, anchored to the top centre.
        PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
    // Placed after the Box in the content slot, so it is not part of the pull-refresh area.
    StatusMessage(state.message)
}

/**
 * Shows the duration-limit dialog only while showMinMaxDialog is set. The dialog gets the current
 * duration text and the accept and dismiss callbacks.
 */
@Composable
fun ShowOptionalBanner(
    state: ParkingState,
    onAcceptMinMaxDuration: () -> Unit,
    onDismissMinMaxDialog: () -> Unit
) {
    if (state.showMinMaxDialog) {
        DurationLimitDialog(state.selectedDurationText, onAcceptMinMaxDuration, onDismissMinMaxDialog)
    }
}

/**
 * Stacks the location name, address, zone code and provider name. The zone code and provider name
 * are formatted into string resources that take the value as an argument.
 */
@Composable
fun ShowInfoRows(state: ParkingState) {
    Column(Modifier.padding(start = LocalDimensions.current.medium, end = LocalDimensions.current.medium)) {
        Text(state.locationName, style = LocalTypography.current.headlineMedium)
        Spacer(Modifier.height(LocalDimensions.current.small))
        Text(
            state.locationAddress,
            color = LocalSemanticColors.current.onTertiary,
            style = LocalTypography.current.bodySmall
        )
        Spacer(Modifier.height(LocalDimensions.current.extraSmall))
        Text(
            stringResource(2131888763, state.zoneCode),
            color = LocalSemanticColors.current.onTertiary,
            style = LocalTypography.current.bodySmall
        )
        Spacer(Modifier.height(LocalDimensions.current.extraSmall))
        Text(
            stringResource(2131888775, state.providerName),
            color = LocalSemanticColors.current.onTertiary,
            style = LocalTypography.current.bodySmall
        )
    }
}

/**
 * Wires the Koin-provided view model to the stateless ShowState. Every user action becomes a call
 * on the view model, and new state flows back through readState to recompose the tree.
 */
@Composable
@JvmName("ScreenWithViewModel")
fun ParkingPaymentScreen() {
    val viewModel = koinViewModel<ParkingPaymentViewModel>()

    ActiveLifecycleEffect(viewModel)
    // Recomposes whenever readState emits; the by-delegate reads the latest value.
    val state by viewModel.readState.collectAsState()
    // App events are turned into view-model intents for as long as this screen stays composed.
    CollectEffect(viewModel::onIntent)
    ShowState(
        state = state,
        onBack = viewModel::onBack,
        onOpenTermsAndConditionsLink = viewModel::onOpenTermsAndConditionsLink,
        onStartSession = viewModel::onStartSession,
        onOpenDurationPicker = viewModel::onOpenDurationPicker,
        onOpenCardSelector = viewModel::onOpenCardSelector,
        onSelectTime = viewModel::onSelectTime,
        onDismissDurationPicker = viewModel::onDismissDurationPicker,
        onDismissCardSelector = viewModel::onDismissCardSelector,
        onSelectCard = viewModel::onSelectCard,
        onRefresh = viewModel::onRefresh,
        onShowPriceBreakdown = viewModel::onShowPriceBreakdown,
        onHidePriceBreakdown = viewModel::onHidePriceBreakdown,
        onAcceptMinMaxDuration = viewModel::onAcceptMinMaxDuration,
        onDismissMinMaxDialog = viewModel::onDismissMinMaxDialog,
        onCloseError = viewModel::onCloseError,
        onDismissNoteRequired = viewModel::onDismissNoteRequired,
        selectedDuration = state.selectedDuration,
        onAddNewCard = viewModel::onAddNewCard
    )
}

/**
 * Chooses exactly one full-screen mode in priority order. An error wins over the note-required
 * screen, which wins over the loading screen, and only when none applies is the scaffold with the
 * main body shown. For example, a state with both an error and showNoteRequired set shows only the
 * error screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShowState(
    state: ParkingState,
    onBack: () -> Unit,
    onOpenTermsAndConditionsLink: (String) -> Unit,
    onStartSession: () -> Unit,
    onOpenDurationPicker: () -> Unit,
    onOpenCardSelector: () -> Unit,
    onSelectTime: (Duration) -> Unit,
    onDismissDurationPicker: () -> Unit,
    onDismissCardSelector: () -> Unit,
    onSelectCard: (PaymentCard) -> Unit,
    onRefresh: () -> Unit,
    onShowPriceBreakdown: () -> Unit,
    onHidePriceBreakdown: () -> Unit,
    onAcceptMinMaxDuration: () -> Unit,
    onDismissMinMaxDialog: () -> Unit,
    onCloseError: () -> Unit,
    onDismissNoteRequired: () -> Unit,
    selectedDuration: Duration?,
    onAddNewCard: () -> Unit
) {
    // Created before the branch, so the same pull-refresh state is remembered whichever mode is
    // showing. Its refreshing flag follows state.isRefreshing.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    // Read once into a local val, so the non-null check in the first branch lets error be passed
    // on as non-null.
    val error = state.error
    when {
        error != null -> ErrorScreen(error, { onCloseError() })
        state.showNoteRequired -> NoteRequiredScreen(onStartSession, onDismissNoteRequired)
        state.showLoadingScreen -> LoadingScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.background)
        )
        else -> ShowScaffold(onBack, state, onOpenTermsAndConditionsLink, onStartSession) { padding ->
            ShowScreen(
                state,
                pullRefreshState,
                padding,
                onOpenDurationPicker,
                onShowPriceBreakdown,
                onOpenCardSelector,
                onSelectTime,
                onDismissDurationPicker,
                onDismissCardSelector,
                onSelectCard,
                onHidePriceBreakdown,
                selectedDuration,
                onAddNewCard
            )
        }
    }
    // Placed after the when, so the duration-limit dialog can appear over any mode, including the
    // error and loading screens. ShowOptionalBanner checks the same flag again.
    if (state.showMinMaxDialog) {
        ShowOptionalBanner(state, onAcceptMinMaxDuration, onDismissMinMaxDialog)
    }
}

/**
 * Shows a price row and a total row that share one colour set. Until a duration is chosen, both
 * rows show the same fixed placeholder and use the outline-variant trailing colour. Once a
 * duration is chosen, they show state.priceText and state.totalPriceText in the primary colour.
 */
@Composable
fun ShowPriceRow(state: ParkingState, onShowPriceBreakdown: () -> Unit) {
    var priceValue = stringResource(2131888795)
    val totalValue: String
    val colors: ListItemColors
    if (state.selectedDuration == null) {
        colors = ListItemDefaults.colors().copy(
            titleColor = LocalColors.current.textSecondary,
            trailingColor = LocalSemanticColors.current.outlineVariant
        )
        totalValue = priceValue
    } else {
        colors = ListItemDefaults.colors().copy(
            titleColor = LocalColors.current.textSecondary,
            trailingColor = LocalColors.current.primary
        )
        priceValue = state.priceText
        totalValue = state.totalPriceText
    }
    ListItem(
        title = stringResource(2131888762),
        trailing = TextTrailing(priceValue),
        colors = colors
    )
    HorizontalDivider()
    // While the price is being calculated, the total shows a loading indicator instead of text,
    // whether or not a duration is chosen.
    val totalTrailing = if (state.isCalculatingPrice) LoadingTrailing() else TextTrailing(totalValue)
    Row(verticalAlignment = Alignment.CenterVertically) {
        ListItem(
            title = stringResource(2131888793),
            modifier = Modifier.weight(1f),
            trailing = totalTrailing,
            colors = colors
        )
        // The breakdown icon, and with it the only click here that opens the sheet, exists only
        // when breakdown data is present.
        if (state.priceBreakdown != null) {
            Spacer(Modifier.width(LocalDimensions.current.small))
            Icon(
                painterResource(2131231478),
                null,
                Modifier
                    .size(24.dp)
                    .clickable { onShowPriceBreakdown() },
                LocalColors.current.primary
            )
        }
    }
}

/**
 * Builds the payment-card row. When the description is not empty, the subtitle joins the card's
 * display name and description with " - ": a name "Visa 1234" and description "Work" give "Visa
 * 1234 - Work". With an empty description only the name is shown, and with no card a fallback
 * string is used.
 */
@Composable
fun ShowStatusRow(
    showAddCard: Boolean,
    isLoading: Boolean,
    selectedPaymentCard: PaymentCard?,
    onOpenCardSelector: () -> Unit,
    onAddNewCard: () -> Unit
) {
    val title = stringResource(2131888791)
    var subtitle = if (selectedPaymentCard != null) {
        val description = selectedPaymentCard.description
        if (description.length > 0) {
            selectedPaymentCard.displayName() + " - " + description
        } else {
            selectedPaymentCard.displayName()
        }
    } else {
        null
    }
    if (subtitle == null) {
        subtitle = stringResource(2131886431)
    }
    // When adding a card is offered, the trailing slot shows a label beside the icon; otherwise it
    // shows only the same icon.
    val trailing = if (showAddCard) {
        TextIconTrailing(stringResource(2131888776), 2131231464)
    } else {
        IconTrailing(2131231464)
    }
    ListItem(
        title = title,
        modifier = Modifier.loadingPlaceholder(isLoading),
        subtitle = subtitle,
        trailing = trailing,
        // Without a usable card the row leads to adding one instead of the selector
        onClick = { if (showAddCard) onAddNewCard() else onOpenCardSelector() }
    )
    // An extra warning row with an error-tinted icon and a caption appears only for a selected
    // card marked as expired.
    if (selectedPaymentCard != null && selectedPaymentCard.isExpired) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(2131231479),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LocalSemanticColors.current.errorContainer)
            )
            Spacer(Modifier.width(LocalDimensions.current.extraSmall))
            Text(stringResource(R.string.parking_zone_caption), style = LocalTypography.current.labelSmall)
            Spacer(Modifier.width(LocalDimensions.current.small))
        }
    }
}

/**
 * Wraps the content in a scaffold with the back toolbar and the bottom bar. The bottom bar
 * receives the state and the terms and start-session callbacks. The scaffold's padding is
 * forwarded to the content so it can avoid both bars.
 */
@Composable
fun ShowScaffold(
    onBack: () -> Unit,
    state: ParkingState,
    onOpenTermsAndConditionsLink: (String) -> Unit,
    onStartSession: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        topBar = { ParkingTopBar(onBack) },
        bottomBar = { ParkingBottomBar(state, onOpenTermsAndConditionsLink, onStartSession) }
    ) { padding ->
        content(padding)
    }
    // Drawn after the Scaffold, so the overlay covers the whole screen while isProcessing is true.
    if (state.isProcessing) {
        LoadingOverlay()
    }
}

/**
 * Maps the setting's kind, by declaration order, to its label string resource.
 */
@StringRes
fun NotificationSetting.getLabelResId(): Int = when (kind.ordinal) {
    0 -> 2131888542
    1 -> 2131888540
    2 -> 2131888546
    3 -> 2131888548
    4 -> 2131888532
    5 -> 2131888538
    6 -> 2131888536
    7 -> 2131888534
    8 -> 2131888544
    9 -> 2131888560
    10 -> 2131888558
    11 -> 2131888556
    // Ordinal 12 is the last one mapped. Any higher ordinal reaches the else branch and throws
    // NoWhenBranchMatchedException, so each added kind needs its own branch here in declaration
    // order.
    12 -> 2131888530
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Top bar holding only a back navigation item wired to onBack.
 */
@Composable
private fun ParkingTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}
