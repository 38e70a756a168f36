/*
 * Renders a vehicle lock-status card in Compose. VehicleStatusCard resolves a
 * DeviceSecurityViewModel through Koin, binds it to the lifecycle, collects its readState and
 * hands that ViewState plus the view model's callbacks to StatusCard. StatusCard shows error
 * content when the state carries an error, then picks a layout from the view mode's ordinal inside
 * an animated box. The full layout goes through StatusContent, which shows either a no-data
 * message or a clickable surface holding the header, lock switch and secondary status rows. Data
 * flows down only as the ViewState, and user actions flow back up as the callbacks.
 */
package app.ui.theme

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import common.ErrorContent
import app.ui.common.ViewModelLifecycleEffect
import components.ActionCard
import app.screens2.DarkThemeContainer as AppTheme
import components.CompatibilityCard
import components.DetailCard
import components.HybridCard
import components.MessageCard
import components.alertBorder
import app.ui9.isInPreview
import app.ui9.loadingPlaceholder
import app.ui9.resourceTestTag
import controls.ListItemSurface
import controls.ToggleSwitch
import org.koin.androidx.compose.koinViewModel
import theme.LocalAppColors
import theme.LocalAppDimensions
import theme.LocalAppTypography
import app.vehicle.DeviceSecurityViewModel
import app.vehicle.LockStatus
import app.vehicle.VehicleSecondaryState
import app.vehicle.ViewState
import widgets.GridTile
import widgets.StatusDivider
import widgets.labelRes
import widgets.titleRes

/**
 * Tween of 250 ms with no delay and a cubic Bézier easing, typed on IntSize because
 * animateContentSize in StatusCard uses it to animate size changes when the layout switches.
 */
val cardTween = TweenSpec<IntSize>(250, 0, CubicBezierEasing(0.77f, 0f, 0.18f, 1f))

@Composable
fun VehicleStatusCard(modifier: Modifier) {
    // Previews render sample content instead of resolving the view model
    if (isInPreview()) {
        VehicleStatusCardPreview(modifier)
        return
    }
    // The same view model instance is handed to ViewModelLifecycleEffect and supplies every
    // callback passed below.
    val vm: DeviceSecurityViewModel = koinViewModel()
    ViewModelLifecycleEffect(vm)
    // collectAsState recomposes the card each time readState emits a new ViewState.
    val state by vm.readState.collectAsState()
    val taggedModifier = modifier.testTag("vehicle_status_card")
    // The outline border needs both flags; for example, isSilentLoading true with
    // isNotifySilentLoading false leaves only the test tag.
    val baseModifier = if (state.isNotifySilentLoading && state.isSilentLoading) {
        taggedModifier.alertBorder(LocalAppColors.current.outline)
    } else {
        taggedModifier
    }
    StatusCard(
        state,
        baseModifier,
        vm::onOpenVehicleStatus,
        vm::onLock,
        vm::onUnlock,
        vm::onErrorDismiss,
        vm::onTerms,
    )
}

@Composable
fun NoDataContent(onAction: () -> Unit, modifier: Modifier) {
    // Clicking the message runs onAction, which StatusContent supplies as the open-status
    // callback; the empty string and three booleans are passed through as given.
    MessageCard(
        stringResource(2131890151),
        stringResource(2131886635),
        "",
        false,
        true,
        false,
        modifier,
        onClick = onAction,
    )
}

@Composable
fun LockSwitchSection(
    state: ViewState,
    onLock: () -> Unit,
    onUnlock: () -> Unit,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the header and switch stay
    // vertically centred against each other.
    Row(
        Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatusHeader(state.vehiclePrimaryState)
        if (state.isSwitchVisible) {
            // The switch shows checked for Locked and also for Locking, so it stays on while a
            // lock is in progress.
            val locked = state.vehiclePrimaryState in listOf(LockStatus.Locked, LockStatus.Locking)
            ToggleSwitch(
                checked = locked,
                modifier = Modifier.testTag("vehicle_status_card_switch"),
                enabled = state.isSwitchEnabled,
                // Switching on locks the vehicle, switching off unlocks it
                onCheckedChange = { checked -> if (checked) onLock() else onUnlock() },
            )
        }
    }
    // Secondary rows are added only for a non-empty list; StatusItemList then drops items without
    // a label.
    if (state.vehicleSecondaryStates.isNotEmpty()) {
        StatusItemList(state.vehicleSecondaryStates)
    }
}

@Composable
fun StatusContent(
    state: ViewState,
    baseModifier: Modifier,
    onOpen: () -> Unit,
    onLockAction: () -> Unit,
    onUnlockAction: () -> Unit,
) {
    // An Unknown primary state shows the no-data message under its own test tag; both branches
    // apply the loading placeholder driven by isLoading.
    if (state.vehiclePrimaryState == LockStatus.Unknown) {
        NoDataContent(onOpen, baseModifier.testTag("vehicle_status_card_no_data").loadingPlaceholder(state.isLoading))
    } else {
        // The whole surface opens the status screen on click, while the switch inside handles lock
        // and unlock separately.
        ListItemSurface(baseModifier.loadingPlaceholder(state.isLoading), onOpen) {
            LockSwitchSection(state, onLockAction, onUnlockAction)
        }
    }
}

@Composable
fun StatusCard(
    state: ViewState,
    modifier: Modifier,
    onOpenVehicleStatus: () -> Unit,
    onLock: () -> Unit = {},
    onUnlock: () -> Unit = {},
    onErrorDismiss: () -> Unit = {},
    onTerms: () -> Unit = {},
) {
    // Error content is emitted alongside the card rather than instead of it, and its dismiss and
    // terms actions forward to the given callbacks.
    state.error?.let { ErrorContent(it, { onErrorDismiss() }, { onTerms() }) }
    // animateContentSize with cardTween smooths the size change when the chosen branch below
    // changes.
    Box(Modifier.animateContentSize(cardTween)) {
        // Ordinals 0 to 3 and 5 show compact cards with the same text, enabled only when the
        // switch would be visible; 4 shows nothing; 6 shows the full status content; any other
        // ordinal throws.
        when (state.viewMode.ordinal) {
            // Unlike ordinals 1 to 3, this card gets no detail callback, so it cannot open the
            // status screen.
            0 -> ActionCard(
                text = stringResource(2131890151),
                modifier = modifier,
                enabled = state.isSwitchVisible,
            )
            1 -> CompatibilityCard(
                text = stringResource(2131890151),
                modifier = modifier,
                onDetail = onOpenVehicleStatus,
                enabled = state.isSwitchVisible,
            )
            2 -> HybridCard(
                text = stringResource(2131890151),
                modifier = modifier,
                onDetail = onOpenVehicleStatus,
                enabled = state.isSwitchVisible,
            )
            3 -> DetailCard(
                text = stringResource(2131890151),
                modifier = modifier,
                onDetail = onOpenVehicleStatus,
                enabled = state.isSwitchVisible,
            )
            4 -> Unit
            // The trailing false is passed to GridTile as given.
            5 -> GridTile(stringResource(2131890151), modifier, state.isSwitchVisible, false)
            6 -> StatusContent(state, modifier, onOpenVehicleStatus, onLock, onUnlock)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

@Composable
fun StatusItemList(items: List<VehicleSecondaryState>) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(LocalAppDimensions.current.medium))
        // For example, three items of which one has no label give one divider and two rows, each
        // preceded by a medium spacer.
        if (items.any { it.labelRes() != null }) {
            StatusDivider()
        }
        items.filter { it.labelRes() != null }.forEach { item ->
            Spacer(Modifier.height(LocalAppDimensions.current.medium))
            StatusItemRow(item)
        }
    }
}

@Composable
fun StatusItemRow(item: VehicleSecondaryState) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Icon tint uses primary for ordinal 0 and onPrimary for 1 and 2, while the text colour
        // below uses secondary only for ordinal 1.
        val iconTint = when (item.state.ordinal) {
            0 -> LocalAppColors.current.primary
            1 -> LocalAppColors.current.onPrimary
            2 -> LocalAppColors.current.onPrimary
            else -> throw NoWhenBranchMatchedException()
        }
        Icon(
            painterResource(2131231476),
            null,
            modifier = Modifier.size(SecondaryStatusIconSize),
            tint = iconTint,
        )
        Spacer(Modifier.width(LocalAppDimensions.current.medium))
        // The non-null assertions depend on callers passing only labelled items, as StatusItemList
        // ensures by filtering before calling this.
        Text(
            modifier = Modifier.fillMaxWidth()
                .padding(end = LocalAppDimensions.current.medium)
                .resourceTestTag(item.labelRes()!!),
            text = stringResource(item.labelRes()!!),
            style = LocalAppTypography.current.bodyMedium,
            color = when (item.state.ordinal) {
                0 -> LocalAppColors.current.onPrimary
                1 -> LocalAppColors.current.secondary
                2 -> LocalAppColors.current.onPrimary
                else -> throw NoWhenBranchMatchedException()
            },
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
fun RowScope.StatusHeader(status: LockStatus) {
    // weight(1f) within the caller's row lets the header take all width left over after the
    // switch.
    Row(Modifier.weight(1f, fill = true), verticalAlignment = Alignment.CenterVertically) {
        // Icon per lock status ordinal; the last status has no icon
        val icon = when (status.ordinal) {
            // Statuses share icons in pairs: ordinals 0 and 5 use one drawable, 1 and 4 another.
            0, 5 -> 2131231652
            1, 4 -> 2131231655
            2 -> 2131231546
            3 -> 2131231042
            6 -> null
            else -> throw NoWhenBranchMatchedException()
        }
        // With no icon, the spacer is skipped too, so the title starts at the row's left edge.
        icon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(StatusIconSize),
                tint = when (status.ordinal) {
                    // Tint follows the same grouping as the icons: 0, 5 and 6 use onPrimary, and 1
                    // to 4 use primary.
                    0, 5, 6 -> LocalAppColors.current.onPrimary
                    1, 2, 3, 4 -> LocalAppColors.current.primary
                    else -> throw NoWhenBranchMatchedException()
                },
            )
            Spacer(Modifier.width(LocalAppDimensions.current.medium))
        }
        // The title's string resource also serves as its test tag, so tests can find the header by
        // status.
        Text(
            modifier = Modifier.fillMaxWidth()
                .padding(end = LocalAppDimensions.current.medium)
                .resourceTestTag(status.titleRes()),
            text = stringResource(status.titleRes()),
            style = LocalAppTypography.current.titleMedium,
            color = LocalAppColors.current.onPrimary,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
fun VehicleStatusCardPreview(modifier: Modifier) {
    // The preview renders StatusCard with a default ViewState and a no-op open callback, leaving
    // the other callbacks at their empty defaults.
    AppTheme(false) {
        StatusCard(ViewState(), modifier, {})
    }
}
