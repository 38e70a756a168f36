/*
 * Renders the battery charging screen in Jetpack Compose from a ChargingScreenState and adds two
 * coroutine channel helpers. BatteryChargingScreen gets a view model from Koin, collects its
 * readState and passes that state plus method references to BatteryChargingContent.
 * BatteryChargingContent shows either an error dialog alone or a Scaffold with top bar, bottom bar
 * and body. The smaller composables each draw one section from nullable state fields, so a section
 * appears only when its field is set. Data flows down as state and user actions flow back up as
 * callbacks. BatteryChargingRoute and EmptyState form a separate empty-state entry point backed by
 * a TripDetailsState view model, and awaitClose with startProducer wrap the produce builder for
 * callback-based channels.
 */
@file:JvmName("BatteryChargingScreenKt")
package app.ui9

import app.ui10.ErrorDialog
import app.screens2.TextButton

import app.ui10.ActiveLifecycleEffect
import app.ui10.ViewModelBinder
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.material3.VerticalDivider
import androidx.compose.foundation.Image
import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.charging4.ChargingViewModel2 as BatteryChargingViewModel
import app.charging4.ChargingScreenState
import app.charging.ChargeGaugeData
import app.charging.ChargeGaugeLoading
import app.charging.ChargeGaugePlaceholder
import app.charging4.QuabeNex
import app.charging4.QuadaRia
import app.charging4.ChargingState
import app.charging4.onChargingMode
import app.charging4.onGoBack
import app.charging4.onOpenChargingSettings
import app.charging4.onOpenGarviVia
import app.charging4.onOpenWelviVia
import app.charging4.onQuadaRia
import app.viewmodel6.FlowUtils
import app.feature.report.TripDetailsState
import app.feature.report.onOpenVehicleDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.compose.koinViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import components.isPreview

/**
 * Screen composable that uses the Koin-provided BatteryChargingViewModel.
 */
@Composable
fun BatteryChargingScreen() {
    val vm = koinViewModel<BatteryChargingViewModel>()
    ViewModelBinder(vm)
    // collectAsState turns the readState stream into Compose state, so each new value recomposes
    // BatteryChargingContent with the latest screen state.
    val state by vm.readState.collectAsState()

    // Every callback is a method reference on the same view model; note that
    // onOpenChargeProfileSettings is wired to vm::onQuadaRia.
    BatteryChargingContent(
        state = state,
        onGoBack = vm::onGoBack,
        onBottomButton = vm::onBottomButton,
        onChargingMode = vm::onChargingMode,
        onOpenChargingSettings = vm::onOpenChargingSettings,
        onOpenChargeProfileSettings = vm::onQuadaRia,
        onCloseError = vm::onCloseError,
        onLimitChange = vm::onLimitChange,
        onLimitChangeFinished = vm::onLimitChangeFinished,
        onRefresh = vm::onRefresh,
        onOpenWelviVia = vm::onOpenWelviVia,
        onOpenGarviVia = vm::onOpenGarviVia,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BatteryChargingContent(
    state: ChargingScreenState,
    onGoBack: () -> Unit,
    onBottomButton: (ChargingScreenState.BottomButton) -> Unit,
    onChargingMode: () -> Unit,
    onOpenChargingSettings: () -> Unit,
    onOpenChargeProfileSettings: () -> Unit,
    onCloseError: () -> Unit,
    onLimitChange: (Int) -> Unit,
    onLimitChangeFinished: () -> Unit,
    onRefresh: () -> Unit,
    onOpenWelviVia: () -> Unit,
    onOpenGarviVia: () -> Unit,
) {
    // While state.error is non-null, only the error dialog is composed and the function returns
    // early. The scaffold, the pull-refresh state and every callback except onCloseError are then
    // skipped, and the pull-refresh state is created anew once error is null again.
    state.error?.let {
        ErrorDialog(it, { onCloseError() })
        return
    }

    // isRefreshing drives the pull-refresh indicator, and a completed pull calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    Scaffold(
        topBar = {
            BatteryChargingTopBar(onGoBack, state, onOpenChargingSettings)
        },
        bottomBar = {
            BatteryChargingBottomBar(state, onBottomButton)
        },
    ) { paddingValues ->
        BatteryChargingBody(
            paddingValues,
            pullRefreshState,
            state,
            onLimitChange,
            onLimitChangeFinished,
            onBottomButton,
            onChargingMode,
            onOpenChargeProfileSettings,
            onOpenGarviVia,
            onOpenWelviVia,
        )
    }
}

@Composable
fun ChargingDetails(
    state: ChargingScreenState,
    onBottomButton: (ChargingScreenState.BottomButton) -> Unit,
    onChargingMode: () -> Unit,
    onOpenChargeProfileSettings: () -> Unit,
) {
    val chargeModeTitle = state.chargeModeTitle
    // Each block in ChargingDetails is guarded by a null check on its own state field, so any
    // subset of sections can show, stacked in this fixed order.
    if (chargeModeTitle != null) {
        Text(
            text = chargeModeTitle,
            modifier = Modifier.fillMaxWidth().testTag("battery_charging_charge_mode_title"),
            style = LocalTypography.current.headlineSmall,
            textAlign = TextAlign.Center,
        )
    }
    val profile = state.quadaRia
    val chargingType = state.chargingType
    // Bottom padding is large only when no profile card follows. ChargeProfileCard ends with a Row
    // that already has large bottom padding, so adding it here as well would double the gap.
    if (chargingType != null) {
        Text(
            text = chargingType,
            modifier = Modifier
                .padding(bottom = if (profile == null) LocalDimensions.current.large else 0.dp)
                .fillMaxWidth()
                .testTag("battery_charging_charging_type"),
            style = LocalTypography.current.headlineSmall,
            textAlign = TextAlign.Center,
        )
    }
    if (profile != null) {
        ChargeProfileCard(
            profile = profile,
            onClick = onOpenChargeProfileSettings
        )
    }
    val chargeModeText = state.chargeModeText
    // The charge mode text and its button appear together, so a null chargeModeText also hides the
    // only entry point to onChargingMode in this body.
    if (chargeModeText != null) {
        Text(
            text = chargeModeText,
            modifier = Modifier.fillMaxWidth().testTag("battery_charging_charge_mode_text"),
            color = LocalSemanticColors.current.onTertiary,
            style = LocalTypography.current.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(LocalDimensions.current.small))
        TextButton(
            text = stringResource(2131886886),
            onClick = onChargingMode,
            modifier = Modifier
                .padding(bottom = LocalDimensions.current.extraLarge)
                .testTag("battery_charging_button_charge_mode"),
        )
    }
    val chargingTitle = state.chargingTitle
    if (chargingTitle != null) {
        // The title is tinted primary while isCharging is true and tertiary otherwise.
        val color = if (state.isCharging) LocalSemanticColors.current.primary else LocalSemanticColors.current.tertiary
        Text(
            text = chargingTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LocalDimensions.current.small)
                .testTag("battery_charging_charging_title"),
            color = color,
            style = LocalTypography.current.headlineSmall,
            textAlign = TextAlign.Center,
        )
    }
    val chargingText = state.chargingText
    if (chargingText != null) {
        Text(
            text = chargingText,
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(max = 290.dp)
                .padding(bottom = LocalDimensions.current.medium)
                .testTag("battery_charging_charging_text"),
            style = LocalTypography.current.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
    // The inline copy of bottomButton is drawn only while isBottomBarVisible is false. Clicking
    // passes the same BottomButton value back, so the handler can tell which action was shown, and
    // isEnabled controls whether it reacts.
    if (!state.isBottomBarVisible) {
        val bottomButton = state.bottomButton
        if (bottomButton != null) {
            TextButton(
                text = stringResource(bottomButton.textRes),
                onClick = { onBottomButton(bottomButton) },
                modifier = Modifier
                    .padding(bottom = LocalDimensions.current.extraLarge)
                    .testTag("battery_charging_button_charge_limit"),
                enabled = bottomButton.isEnabled,
            )
        }
    }
    val chargingDetails = state.chargingDetails
    // isGarviViaVisible decides whether the summary shows its trailing chevron image.
    if (chargingDetails != null) {
        ChargingSummary(
            detail = chargingDetails,
            modifier = Modifier,
            visible = state.isGarviViaVisible
        )
    }
    Spacer(Modifier.height(LocalDimensions.current.medium))
}

@Composable
fun ChargeLimitItem(
    item: FlowUtils,
    enabled: Boolean,
    onLimitChange: (Int) -> Unit,
    onLimitChangeFinished: () -> Unit,
    modifier: Modifier,
) {
    // enabled picks between the full ChargeGauge and CompactChargeGauge. It does not disable
    // either one, since both branches pass isEnabled = true.
    if (enabled) {
        // Only ChargeGaugePlaceholder, ChargeGaugeLoading and ChargeGaugeData are handled, and any
        // other FlowUtils value throws NoWhenBranchMatchedException. For data, limit and
        // secondaryLimit are passed as their percent values, and limit changes are forwarded to
        // onLimitChange and onLimitChangeFinished.
        when (item) {
            // The placeholder value text is a string resource with a literal "%" appended.
            ChargeGaugePlaceholder -> ChargeGauge(
                modifier = modifier,
                title = stringResource(2131886881),
                valueText = stringResource(2131886431) + "%",
            )
            ChargeGaugeLoading -> ChargeGauge(
                modifier = modifier,
                isLoading = true,
            )
            is ChargeGaugeData -> ChargeGauge(
                modifier = modifier,
                value = item.value,
                limit = item.limit.percent,
                secondaryLimit = item.secondaryLimit.percent,
                indicator = item.indicator,
                title = item.title,
                valueText = item.valueText,
                description = item.description,
                isHighlighted = item.isHighlighted,
                isEnabled = true,
                isLimitVisible = item.isLimitVisible,
                onLimitChange = { onLimitChange(it) },
                onLimitChangeFinished = { onLimitChangeFinished() },
            )
            else -> throw NoWhenBranchMatchedException()
        }
    } else {
        // The compact variant uses compactIndicator and a fixed resource title instead of
        // item.title. It gets no isLimitVisible and no limit callbacks, so the limit cannot be
        // changed through this branch.
        when (item) {
            ChargeGaugePlaceholder -> CompactChargeGauge(
                modifier = modifier,
                title = stringResource(2131886881),
                valueText = stringResource(2131886431) + "%",
            )
            ChargeGaugeLoading -> CompactChargeGauge(
                modifier = modifier,
                isLoading = true,
            )
            is ChargeGaugeData -> CompactChargeGauge(
                modifier = modifier,
                value = item.value,
                limit = item.limit.percent,
                secondaryLimit = item.secondaryLimit.percent,
                indicator = item.compactIndicator,
                title = stringResource(2131886881),
                valueText = item.valueText,
                description = item.description,
                isHighlighted = item.isHighlighted,
                isEnabled = true,
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

@Composable
fun ProfileDialog(
    quadaRia: ChargingState?,
    chargingDetails: ChargingState?,
    error: ChargingState?,
    onClick: (ChargingState) -> Unit,
) {
    // The box is composed when at least one of the three states is set; with all three null
    // nothing is drawn. For example, if only error is set, ProfileDialogContent still receives
    // quadaRia and chargingDetails as null.
    if (quadaRia != null || chargingDetails != null || error != null) {
        AnimatedBox {
            ProfileDialogContent(quadaRia, chargingDetails, error, onClick)
        }
    }
}

@Composable
fun ChargingSummary(
    detail: QuabeNex,
    modifier: Modifier,
    visible: Boolean,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // IntrinsicSize.Min gives the row the height of its tallest column. That bounded height is
        // what lets each SectionDivider fill the row vertically.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The tag builds the test tags of each column; "power" yields
            // battery_charging_power_title and battery_charging_power_value.
            ChargingInfoRow(
                title = stringResource(2131886909),
                value = detail.power,
                tag = "power"
            )
            SectionDivider()
            ChargingInfoRow(
                title = stringResource(2131886916),
                value = detail.timeLeft,
                tag = "time"
            )
            SectionDivider()
            ChargingInfoRow(
                title = stringResource(2131886915),
                value = detail.endTime,
                tag = "end"
            )
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // When visible is false the Row stays empty, so the summary ends right after the three
            // columns.
            if (visible) {
                Image(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalDimensions.current.extraLarge),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}

@Composable
fun ChargeProfileCard(
    profile: QuadaRia,
    onClick: () -> Unit,
) {
    // The profile name is shown either as this TextButton or as plain icon and text in the row
    // below, never both, depending on isButtonVisible. Both forms use the same drawable.
    if (profile.isButtonVisible) {
        TextButton(
            text = profile.name,
            onClick = onClick,
            modifier = Modifier.testTag("battery_charging_button_profile"),
            icon = 2131231678,
        )
    }
    // The spacer and the row are composed even when neither the name nor the optional fields
    // appear, so the card always takes at least this spacing and the row's large bottom padding.
    Spacer(Modifier.height(LocalDimensions.current.small))
    Row(
        modifier = Modifier.padding(bottom = LocalDimensions.current.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!profile.isButtonVisible) {
            Icon(
                painter = painterResource(2131231678),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = LocalSemanticColors.current.onTertiary,
            )
            Spacer(Modifier.width(LocalDimensions.current.extraSmall))
            Text(
                text = profile.name,
                modifier = Modifier.testTag("battery_charging_profile"),
                color = LocalSemanticColors.current.onTertiary,
                style = LocalTypography.current.bodySmall,
                textAlign = TextAlign.End,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.width(LocalDimensions.current.small))
        }
        val carReadyAt = profile.carReadyAt
        // The ready-at and target state-of-charge entries are each optional and shown only when
        // their field is non-null.
        if (carReadyAt != null) {
            Icon(
                painter = painterResource(2131231308),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = LocalSemanticColors.current.onTertiary,
            )
            Spacer(Modifier.width(LocalDimensions.current.extraSmall))
            Text(
                text = carReadyAt,
                modifier = Modifier.testTag("battery_charging_ready_at"),
                color = LocalSemanticColors.current.onTertiary,
                style = LocalTypography.current.bodySmall,
                textAlign = TextAlign.End,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.width(LocalDimensions.current.small))
        }
        val targetSoc = profile.targetSoc
        if (targetSoc != null) {
            Icon(
                painter = painterResource(2131231370),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = LocalSemanticColors.current.onTertiary,
            )
            Spacer(Modifier.width(LocalDimensions.current.extraSmall))
            Text(
                text = targetSoc,
                modifier = Modifier.testTag("battery_charging_target_soc"),
                color = LocalSemanticColors.current.onTertiary,
                style = LocalTypography.current.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun BottomBar(
    onClick: () -> Unit,
) {
    // A ListButton with the fixed bottom-bar content, followed by extra-large spacing below it.
    ListButton(onClick = onClick) {
        BottomBarButtonContent()
    }
    Spacer(Modifier.height(LocalDimensions.current.extraLarge))
}

@Composable
fun RowScope.ChargingInfoRow(
    title: String,
    value: String,
    tag: String,
) {
    // weight(1f) splits the row equally among the ChargingInfoRow columns; with three columns in
    // ChargingSummary each gets a third of the width less the dividers. It needs the RowScope
    // receiver to reach weight.
    Column(modifier = Modifier.weight(1f)) {
        Text(
            text = title,
            modifier = Modifier.testTag("battery_charging_" + tag + "_title"),
            style = LocalTypography.current.labelMedium,
        )
        Spacer(Modifier.height(LocalDimensions.current.small))
        Text(
            text = value,
            modifier = Modifier.testTag("battery_charging_" + tag + "_value"),
            style = LocalTypography.current.headlineSmall,
        )
    }
}

@Composable
fun SectionDivider() {
    // This draws a 1dp vertical line as tall as its parent allows. In ChargingSummary that height
    // comes from the row's IntrinsicSize.Min.
    VerticalDivider(
        modifier = Modifier.fillMaxHeight().width(1.dp),
        color = LocalSemanticColors.current.outline,
    )
}

/** Loading placeholder shown while the charging data is not available yet. */
@Composable
fun ChargingLoadingPlaceholder() {
    // Two shimmering blocks are drawn, the first of large height and the second of huge height,
    // with a large gap between them.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(LocalDimensions.current.large)
                .shimmer(true)
        )
        Spacer(Modifier.height(LocalDimensions.current.large))
        Box(
            Modifier
                .fillMaxWidth()
                .height(LocalDimensions.current.huge)
                .shimmer(true)
        )
    }
}

@Composable
fun BatteryChargingRoute(
    modifier: Modifier,
) {
    // In preview mode ErrorPreview is drawn and the function returns before koinViewModel and
    // ViewModelBinder run, so no view model is requested.
    if (isPreview()) {
        ErrorPreview()
        return
    }
    // The view model here is a TripDetailsState, and a click on the empty state calls its
    // onOpenVehicleDetails.
    val vm = koinViewModel<TripDetailsState>()
    ViewModelBinder(vm)
    EmptyState(
        modifier = modifier,
        onClick = vm::onOpenVehicleDetails
    )
}

@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The test tag is built from the same string resource id as the title.
    BatteryChargingScreenEmpty(
        title = stringResource(2131890094),
        text = stringResource(2131890093),
        icon = 2131231726,
        modifier = modifier.withTestTag(2131890094),
        onClick = onClick,
    )
}

@Composable
fun ErrorPreview() {
    // EmptyState is called with its defaults here, so the click does nothing.
    ContentSurface {
        EmptyState()
    }
}

/** Suspends until the producer's channel is closed and then runs [block], also on cancellation. */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Inside produce, the running coroutine is both the Job and the ProducerScope. The check
    // therefore passes only when called directly in the producer block and throws
    // IllegalStateException from any nested coroutine, such as a launch inside it.
    check(currentCoroutineContext()[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        // invokeOnClose resumes the wait once the channel is closed or the receiving side cancels
        // it, and runs at once if the channel is already closed. A channel accepts only one
        // invokeOnClose handler, so a second call on the same producer throws
        // IllegalStateException.
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // The finally block runs block both after a normal resume and when the waiting coroutine
        // is cancelled. This way, cleanup such as unregistering a listener happens exactly once on
        // either path.
        block()
    }
}

/**
 * The producer coroutine starts in the receiver scope with no extra context elements. The default
 * capacity of 0 makes a rendezvous channel, where each send suspends until a receiver takes the
 * element. The channel closes when block returns, and an exception from block closes it with that
 * cause. The opt-in is needed because produce is marked experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <E> CoroutineScope.startProducer(
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit,
): ReceiveChannel<E> = produce(EmptyCoroutineContext, capacity, block)
