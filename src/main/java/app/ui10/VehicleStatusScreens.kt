/*
 * Renders a vehicle status screen in Jetpack Compose. A Koin view model supplies a state flow, and
 * VehicleStatusScreen passes the collected state and the view model's handlers into
 * VehicleStatusScaffold. The scaffold stacks a lock-state header, a list of per-component status
 * rows and, when not refreshing, lock and unlock buttons with an info card, and it overlays a
 * play-protection dialog when the state asks for one. The row, header and button composables hold
 * no state of their own; they redraw from the single state snapshot passed down, so the
 * isRefreshing flag collapses the list and hides the buttons at the same time. A separate
 * price-breakdown dialog builds PriceRow and PriceSummary lines from an EvraNexPriceBreakdown.
 */
@file:JvmName("VehicleStatusScreens")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.network.BffClient
import evraNex.EvraNexPriceBreakdown
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui9.OnboardingComposables.DismissibleContainer
import app.ui9.IconOnlyButton
import app.ui9.NavHeader
import app.ui9.TonalTextButton
import app.ui9.applyIf
import app.ui9.tagModifier
import app.vehicle.LockState
import app.vehicle.VehicleInfoState
import app.vehicle.State as VehicleState
import app.vehicle.VehicleViewModel
import app.vehicle.ui.PlayProtectionDialog
import app.vehicle.ui.StatusIconSize
import app.ui9.statusColor
import money.Money
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

@Composable
fun VehicleStatusScreen() {
    // Resolved through Koin's Compose integration, so the view model is scoped to the current
    // ViewModelStore owner and survives recomposition instead of being created anew each time.
    val viewModel = koinViewModel<VehicleViewModel>()
    // Runs on every composition of this function, before the state is read; nothing here wraps it
    // in remember or an effect.
    ViewModelBinder.bind(viewModel)
    // Delegating with by makes each read of state subscribe this composable, so any new value from
    // readState recomposes the whole scaffold below.
    val state by viewModel.readState.collectAsState()
    // The client is picked by its Koin qualifier name and is used only by the play-protection
    // dialog at the end of the scaffold.
    val bffClient = koinInject<BffClient>(named("bff-api-auth-no-ssl-pinning"))
    // Handlers are passed as method references, so the scaffold never touches the view model and
    // can be driven by any state and lambdas.
    VehicleStatusScaffold(
        state = state,
        bffClient = bffClient,
        onGoBack = viewModel::onGoBack,
        onRefresh = viewModel::onRefresh,
        onLock = viewModel::onLock,
        onUnlock = viewModel::onUnlock,
        onPlayProtection = viewModel::onPlayProtection,
        onPlayProtectionDismiss = viewModel::onPlayProtectionDismiss,
        onPlayProtectionTurnOff = viewModel::onPlayProtectionTurnOff,
    )
}

@Composable
fun VehicleStatusContent(
    state: VehicleState,
) {
    // The sides use the screen padding token and the top uses the large token; there is no bottom
    // padding, because the scaffold column spaces its children apart.
    Column(
        Modifier
            .padding(
                start = SurfaceStyle.style.screenPadding,
                top = SurfaceStyle.style.large,
                end = SurfaceStyle.style.screenPadding
            )
            .fillMaxWidth(),
    ) {
        // The windows row is the only row drawn while refreshing; it gets applyIf with the
        // refreshing flag, and the other rows are left out entirely.
        VehicleStatusItem(
            state = state.windowsState,
            icon = R.drawable.ic_windows,
            title = R.string.vehicle_item_windows,
            modifier = Modifier.applyIf(state.isRefreshing),
        )
        if (state.isRefreshing.not()) {
            // Sunroof and lights are nullable in the state, so a vehicle without them gets no row,
            // and the dividers of the remaining rows are unaffected.
            state.sunroofState?.let {
                VehicleStatusItem(
                    state = it,
                    icon = R.drawable.ic_sunroof,
                    title = R.string.vehicle_item_sunroof,
                )
            }

            state.lightsState?.let {
                VehicleStatusItem(
                    state = it,
                    icon = R.drawable.ic_lights,
                    title = R.string.vehicle_item_lights,
                )
            }
            // The doors state is shown with the report-issues icon and the bumpers title.
            VehicleStatusItem(
                state = state.doorsState,
                icon = R.drawable.ic_report_issues,
                title = R.string.vehicle_item_bumpers,
                showBottomDivider = true,
            )
            VehicleStatusItem(
                state = state.bootState,
                icon = R.drawable.ic_boot,
                title = R.string.vehicle_item_boot,
                showBottomDivider = true,
            )
            // The bonnet is the last row, so its divider is switched off; every earlier row keeps
            // the default divider below it.
            VehicleStatusItem(
                state = state.bonnetState,
                icon = R.drawable.ic_bonnet,
                title = R.string.vehicle_item_bonnet,
                showBottomDivider = false,
            )
        }
    }
}

/**
 * Draws one status line: icon, title and value label, all tinted by statusColor of the item's
 * status, so the whole row changes colour at once.
 */
@Composable
fun VehicleStatusItem(
    state: VehicleInfoState,
    icon: Int,
    title: Int,
    modifier: Modifier = Modifier,
    showBottomDivider: Boolean = true,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .tagModifier(title)
            .padding(top = SurfaceStyle.style.small, bottom = SurfaceStyle.style.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The resolved title string builds the test tags. If the title resolves to Boot, the tags
        // become Boot_icon, Boot_text and Boot_state, so the tags follow the device language.
        val titleText = stringResource(title)
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(StatusIconSize).testTag("${titleText}_icon"),
            tint = statusColor(state.status),
        )
        Text(
            text = stringResource(title),
            modifier = Modifier
                .padding(start = SurfaceStyle.style.large)
                .testTag("${titleText}_text"),
            color = statusColor(state.status),
            style = TypographyDefaults.style.bodySmall,
            textAlign = TextAlign.Center,
        )
        // state.label is a string resource id; filling the remaining width with end alignment
        // pushes it to the right edge.
        Text(
            text = stringResource(state.label),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("${titleText}_state"),
            color = statusColor(state.status),
            style = TypographyDefaults.style.bodyLarge,
            textAlign = TextAlign.End,
        )
    }
    // The divider sits outside the Row, so it spans the parent column instead of sharing the row's
    // vertical padding.
    if (showBottomDivider) {
        HorizontalDivider(modifier = Modifier.background(SemanticColorDefaults.style.divider))
    }
}

/**
 * Shows the lock state as an optional icon plus a label, and adds a warning line beneath only
 * while the vehicle is waking up.
 */
@Composable
fun VehicleStatusHeader(
    state: VehicleState,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row is fixed at 24dp tall whether or not an icon is drawn.
        Row(
            modifier = Modifier.height(24.dp).applyIf(state.isRefreshing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val lockStatus = state.status
            // Only Unlocked gets the highlight colour; every other state, WakingUp included, uses
            // onSurface for both icon and text.
            val color = if (lockStatus == LockState.Unlocked) {
                SemanticColorDefaults.style.highlight
            } else {
                SemanticColorDefaults.style.onSurface
            }
            // Icon and text are chosen by the position of the lock state in its enum
            val icon: Int? = when (lockStatus.ordinal) {
                // Only positions 0 and 2 carry an icon; for every other position icon stays null
                // and only the text below is drawn.
                0 -> 2131231653
                1 -> null
                2 -> 2131231656
                3, 4, 5 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = SurfaceStyle.style.extraSmall)
                        .testTag("vehicle_status_icon_lock_unlock"),
                    tint = color
                )
            }
            // Each of the six positions maps to its own text resource. For example, ordinal 3 gets
            // no icon from the branch above but still shows its text, and a position past 5 throws
            // in both whens.
            val text = when (lockStatus.ordinal) {
                0 -> 2131890163
                1 -> 2131890166
                2 -> 2131890168
                3 -> 2131890171
                4 -> 2131890184
                5 -> 2131890167
                else -> throw NoWhenBranchMatchedException()
            }
            // The numeric resource id itself is handed to tagModifier.
            Text(
                text = stringResource(text),
                modifier = Modifier.tagModifier(text),
                color = color,
                style = TypographyDefaults.style.labelLarge,
                textAlign = TextAlign.Center
            )
        }
        // This check compares the enum value, not its ordinal, so the warning follows WakingUp
        // wherever it sits in the enum.
        if (state.status == LockState.WakingUp) {
            Text(
                text = stringResource(R.string.vehicle_status_warning),
                modifier = Modifier
                    .padding(top = SurfaceStyle.style.small)
                    .tagModifier(R.string.vehicle_status_warning),
                style = TypographyDefaults.style.bodySmall,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun LockUnlockButtons(
    state: VehicleState,
    onLock: () -> Unit,
    onUnlock: () -> Unit,
) {
    // When isEnabled is false the whole row, spacer included, is left out; lockUnlockButtonEnabled
    // then only sets the visibility of the two buttons inside an enabled row.
    if (state.isEnabled) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SurfaceStyle.style.extraLarge),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons read the same flag, so they appear or hide as a pair.
            IconOnlyButton(
                icon = R.drawable.ic_lock_closing,
                modifier = Modifier.testTag("vehicle_status_button_locking").applyIf(state.isRefreshing),
                onClick = { onLock() },
                isVisible = state.lockUnlockButtonEnabled
            )
            Spacer(Modifier.width(SurfaceStyle.style.extraLarge))
            IconOnlyButton(
                icon = R.drawable.ic_unlock_opening,
                modifier = Modifier.testTag("vehicle_status_button_unlocking").applyIf(state.isRefreshing),
                onClick = { onUnlock() },
                isVisible = state.lockUnlockButtonEnabled
            )
        }
    }
}

@Composable
fun PriceBreakdownDialog(
    priceBreakdown: EvraNexPriceBreakdown,
    onDismiss: () -> Unit,
) {
    // The dialog adds no state of its own; dismissal is left entirely to the caller's onDismiss.
    DismissibleContainer(onDismiss, false, false) {
        PriceBreakdownContent(
            priceBreakdown = priceBreakdown,
        )
    }
}

@Composable
fun PriceBreakdownContent(
    priceBreakdown: EvraNexPriceBreakdown,
) {
    Column(
        modifier = Modifier
            .padding(SurfaceStyle.style.medium),
    ) {
        Text(
            text = stringResource(R.string.price_table_parking_prices),
            color = SemanticColorDefaults.style.onSurface,
            style = TypographyDefaults.style.titleSmall,
        )
        Spacer(Modifier.height(SurfaceStyle.style.large))
        // Each price section pairs a headline row showing the section's amount with a summary of
        // its total and VAT; with brings the total and vat of parkingPrice into scope.
        PriceRow(
            label = stringResource(R.string.price_table_day),
            total = priceBreakdown.parkingPrice.amount,
        )
        with(priceBreakdown.parkingPrice) {
            PriceSummary(total, vat)
        }

        PriceRow(
            label = stringResource(R.string.price_table_transaction_prices),
            total = priceBreakdown.transactionPrice.amount,
        )
        with(priceBreakdown.transactionPrice) {
            PriceSummary(total, vat)
        }

        // The grand total is read from the breakdown itself rather than added up from the sections
        // here.
        PriceRow(
            label = stringResource(R.string.price_table_total),
            total = priceBreakdown.total,
        )
    }
}

/**
 * A centred explanatory text over a tonal button, padded to the screen edges and followed by
 * trailing space.
 */
@Composable
fun InfoCard(
    onRefresh: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = SurfaceStyle.style.screenPadding, end = SurfaceStyle.style.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.vehicle_info),
            color = SemanticColorDefaults.style.surface,
            style = TypographyDefaults.style.bodySmall,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(SurfaceStyle.style.large))
        // The button's click calls onRefresh, and the scaffold supplies onPlayProtection for it,
        // so a tap reaches the view model's onPlayProtection, not a refresh.
        TonalTextButton(
            text = stringResource(R.string.vehicle_info_button_pay_to_park),
            icon = R.drawable.ic_payment,
            onClick = { onRefresh() },
        )
        Spacer(Modifier.height(SurfaceStyle.style.large))
    }
}

/**
 * Unlike the other composables here, this one reads colours, type and spacing through current on
 * LocalSemanticColors, LocalTypography and LocalDimensions.
 */
@Composable
fun PriceSummary(
    total: Money,
    vat: Money,
) {
    Column {
        Row {
            Text(
                text = stringResource(R.string.vat),
                color = LocalSemanticColors.current.surface,
                style = LocalTypography.current.bodySmall,
            )
            // The weighted spacer takes all the spare width, pushing each amount to the right edge
            // whatever the label's length.
            Spacer(Modifier.weight(1f))
            Text(
                text = vat.formatCurrency(2),
                color = LocalSemanticColors.current.surface,
                style = LocalTypography.current.bodySmall,
            )
        }
        Spacer(Modifier.height(LocalDimensions.current.extraSmall))
        Row {
            // This label is looked up by a raw resource id rather than an R constant.
            Text(
                text = stringResource(2131888789),
                color = LocalSemanticColors.current.surface,
                style = LocalTypography.current.bodySmall,
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = total.formatCurrency(2),
                color = LocalSemanticColors.current.surface,
                style = LocalTypography.current.bodySmall,
            )
        }
        // Medium spacers on both sides of the outline divider separate one priced section from the
        // next.
        Spacer(Modifier.height(LocalDimensions.current.medium))
        HorizontalDivider(color = LocalSemanticColors.current.outline)
        Spacer(Modifier.height(LocalDimensions.current.medium))
    }
}

/**
 * Shows one label and amount on a line, with the amount pushed right, in the larger label style
 * used for section headlines and the grand total.
 */
@Composable
fun PriceRow(
    label: String,
    total: Money,
) {
    Column {
        Row {
            Text(
                text = label,
                color = SemanticColorDefaults.style.onSurface,
                style = TypographyDefaults.style.labelLarge,
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = total.formatCurrency(2),
                color = SemanticColorDefaults.style.onSurface,
                style = TypographyDefaults.style.labelLarge,
            )
        }
        // The small spacer is the only gap after a headline, so a following PriceSummary sits
        // close beneath it.
        Spacer(Modifier.height(SurfaceStyle.style.small))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VehicleStatusScaffold(
    state: VehicleState,
    bffClient: BffClient,
    onGoBack: () -> Unit,
    onRefresh: () -> Unit,
    onLock: () -> Unit,
    onUnlock: () -> Unit,
    onPlayProtection: () -> Unit,
    onPlayProtectionDismiss: () -> Unit,
    onPlayProtectionTurnOff: () -> Unit,
) {
    // The pull indicator follows isLoading, while hiding the rows and buttons follows
    // isRefreshing; these are two separate fields of the state.
    val pullRefreshState = rememberPullRefreshState(state.isLoading, onRefresh)
    // A Material 2 Scaffold whose top bar's left action calls onGoBack.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            NavHeader(
                onLeftClick = {
                    onGoBack()
                }
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pullRefresh(pullRefreshState),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With SpaceBetween on a full-size column, the header sits at the top, the action
            // block at the bottom and the status list between them.
            VehicleStatusHeader(state = state)
            VehicleStatusContent(state = state)
            // While refreshing, the buttons and info card animate out together, matching the
            // collapsed list above.
            AnimatedVisibility(
                visible = state.isRefreshing.not(),
            ) {
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LockUnlockButtons(
                        state = state,
                        onLock = onLock,
                        onUnlock = onUnlock,
                    )

                    InfoCard(onRefresh = onPlayProtection)
                }
            }
        }

        // The dialog is composed inside the scaffold content after the column, so it is drawn over
        // it whenever the flag is set and leaves the composition when the flag clears.
        if (state.showPlayProtectionDialog) {
            PlayProtectionDialog(
                client = bffClient,
                onDismissRequested = onPlayProtectionDismiss,
                onTurnOffRequested = onPlayProtectionTurnOff,
            )
        }
    }
}
