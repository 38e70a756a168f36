/*
 * Builds the subscriptions screen in Compose and the climate and ventilation state objects it
 * depends on. SubscriptionsScreen reads a SessionViewModel from Koin and renders either the
 * sections from its state or a fixed block per service category when data is unavailable. A group
 * of small functions packs a float and a type tag into one Long and tests that tag. The Gauge
 * builders feed the start/stop button config used by createDefaultVentilationState and
 * applyVentilationStatus. applyVentilationStatus maps a VentilationStatus and an optional pending
 * operation onto an existing State.
 */
@file:JvmName("SubscriptionLicensesKt")
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.screens2.AppText
import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import app.R
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.emitter.OperationRequest
import app.flow.map.StoppingReasonStatus as ClimateState
import app.flow.map.copy
import app.flow.map.startStopButtonConfig
import app.flow.map.Gauge
import app.flow.map.State
import app.license.ServiceCategory
import app.license.ServiceStatus
import app.license.SkodaServiceLicense
import app.payment.viewmodel.ServiceRow
import app.payment.viewmodel.ServiceSection
import app.payment.viewmodel.ServiceSectionsState
import app.payment.viewmodel.SessionViewModel
import app.screens2.WelviViaList
import app.screens2.LabelRenderer
import app.screens2.VerticalSpacer
import app.screens2.defaultItemColors
import app.screens2.durationOf
import androidx.compose.ui.res.stringResource
import app.textfield.ResourceIcon
import app.textfield.ResourceLabel
import app.theme.ResourceUtils.getCapabilityStatus
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.timing.MaxStay
import app.timing.TemporalUnit
import tordelin.connection.ActionTask
import app.resources.StringResource
import app.ui10.ViewModelBinder
import app.ui10.hasCapabilityWithoutFlags
import app.ui10.summary
import app.ui10.timeUntil
import app.ui10.toDisplayString
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.ventilation.AlarmState
import app.ventilation.VentilationStatus
import java.time.DayOfWeek
import java.time.LocalTime
import org.koin.androidx.compose.koinViewModel

@Composable
fun ServiceLicensesContent() {
    // Every category gets a header and the same body text. The spacer is skipped before the first
    // entry, so spacing appears only between blocks.
    ServiceCategory.entries.forEachIndexed { i, category ->
        if (i != 0) {
            Spacer(modifier = Modifier.height(Dimensions.giant))
        }
        val cat = stringResource(label(category))
        LabelRenderer(
            value = cat,
            style = SurfaceStyle.style.titleLarge,
            modifier = Modifier.padding(horizontal = Dimensions.margin),
            testTag = "subscriptions_licences_skodaservice_header"
        )
        Spacer(modifier = Modifier.height(Dimensions.small))
        val dataUnavailable = stringResource(2131888675)
        AppText(
            text = dataUnavailable,
            style = SurfaceStyle.style.bodyLarge,
            color = SemanticColors.textSecondary,
            modifier = Modifier.padding(horizontal = Dimensions.margin)
                .testTag("subscriptions_licences_skodaservice_data_unavailable")
        )
    }
}

@Composable
fun SubscriptionsScreen() {
    // Returning early means the Koin lookup below is never attempted when isInPreview() reports
    // true.
    if (isInPreview()) {
        SubscriptionsEmptyState()
        return
    }
    val vm = koinViewModel<SessionViewModel>()
    ViewModelBinder(vm, true)
    val screenState = vm.state.collectAsState()
    val state = screenState.value
    // The method reference is remembered per view model, so SubscriptionsContent gets the same
    // callback across recompositions.
    val onItemClick = remember(vm) { vm::onOpenSubscriptionDetail }
    SubscriptionsContent(state = state, onItemClick = onItemClick)
}

@Composable
fun SubscriptionsContent(state: ServiceSectionsState, onItemClick: (SkodaServiceLicense) -> Unit = {}) {
    // When this flag is set, the sections are ignored entirely, even if they are not empty.
    if (state.isDataUnavailable) {
        ServiceLicensesContent()
    } else {
        state.sections.forEachIndexed { i, section: ServiceSection ->
            if (i != 0) {
                Spacer(modifier = Modifier.height(Dimensions.giant))
            }
            val titleStr = section.title
            LabelRenderer(
                value = titleStr,
                style = SurfaceStyle.style.titleLarge,
                modifier = Modifier.padding(horizontal = Dimensions.margin),
                testTag = "subscriptions_licences_skodaservice_header"
            )
            Spacer(modifier = Modifier.height(Dimensions.small))
            section.rows.forEachIndexed { index, item: ServiceRow ->
                if (index != 0) {
                    VerticalSpacer(modifier = Modifier.padding(horizontal = Dimensions.margin))
                }
                // Only the primary colour differs from the defaults, and it is chosen from the
                // row's status.
                val colors = defaultItemColors().copy(primaryColor = statusColor(item.status))
                val itemName = item.name
                val modifier = Modifier.testTag("product_${item.skodaService.category}")
                val subtitle = item.subtext
                val start = ResourceIcon(item.iconResId)
                val end = ResourceLabel(2131231464)
                // Keyed on both the callback and the row, so a changed row or handler produces a
                // new lambda that passes the current license.
                val onClick = remember(onItemClick, item) { { onItemClick(item.skodaService) } }
                WelviViaList(
                    headline = itemName,
                    modifier = modifier,
                    text = subtitle,
                    leading = start,
                    trailing = end,
                    enabled = false,
                    colors = colors,
                    onClick = onClick,
                    expandedPadding = Dimensions.margin,
                    hint = "subscriptions_licences_skodaservice_item"
                )
            }
        }
    }
}

@Composable
fun SubscriptionsEmptyState() {
    ContentSurface {
        ServiceLicensesContent()
    }
}

/**
 * Builds a row from a status alone: the status name becomes the row name, and the same status is
 * stored on the embedded license. All other fields are fixed.
 */
fun createServiceLicense(status: ServiceStatus): ServiceRow {
    val name = status.name
    val sampleProduct = SkodaServiceLicense(
        id = "123456789",
        name = "Name",
        pvCode = null,
        category = ServiceCategory.SkodaConnectServices,
        status = status,
        expirationDate = null,
        activationDates = emptyList(),
        capabilityId = null,
        description = "Description"
    )
    return ServiceRow(name = name, subtext = "Subtext", iconResId = R.drawable.ic_cust_service_faults, status = status, skodaService = sampleProduct)
}

fun checkSpecified(value: Long) {
    // Throws if bits 32 to 39 of the packed value are all zero.
    if (isUnspecifiedUnit(value)) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

fun toSpUnit(value: Double): Long {
    val scale = 8589934592L
    // For example, 1.0 packs to 0x2_3F800000: the scale fills the high bits and the float's raw
    // bits fill the low 32.
    return packTextUnit(scale, value.toFloat())
}

fun defaultInfoState(stringResource: StringResource): Gauge {
    val title = stringResource.getString(R.string.climate_active_start_service_title)
    val description = stringResource.getPlainString(R.string.climate_active_start_service_subtitle_description)
    return Gauge(title = title, text = description, progress = 0.0f, showProgress = false, pulsing = false)
}

/**
 * If maxStay is null, the subtitle falls back to the service description and the progress to 10
 * minutes. For example, a 25-minute stay gives progress 25.0f. The gauge pulses while either
 * running or loading.
 */
fun createInfoState(isRunning: Boolean, isLoading: Boolean, maxStay: MaxStay?, stringResource: StringResource): Gauge {
    val titleResId = if (isRunning) R.string.climate_active_start_title_active else R.string.climate_active_start_title_inactive
    val title = stringResource.getString(titleResId)
    val formattedDuration = if (maxStay != null) {
        toDisplayString(maxStay, stringResource)
    } else {
        stringResource.getPlainString(R.string.climate_active_start_service_subtitle_description)
    }
    // Progress is a raw minute count, not a fraction between 0 and 1.
    val minutes = if (maxStay != null) maxStay.toLong(TemporalUnit.MINUTES) else 10
    val progress = minutes.toFloat()
    val pulsing = isRunning || isLoading
    return Gauge(title = title, text = formattedDuration, progress = progress, showProgress = true, pulsing = pulsing)
}

fun toEmUnit(value: Double): Long {
    val scale = 4294967296L
    // For example, 1.0 packs to 0x1_3F800000, whose bits 32 to 39 are 0x01, so isUnspecifiedUnit
    // returns false for it.
    return packTextUnit(scale, value.toFloat())
}

fun intToEmUnit(value: Int): Long {
    val scale = 4294967296L
    return packTextUnit(scale, value.toFloat())
}

fun isUnspecifiedUnit(value: Long): Boolean {
    // Only bits 32 to 39 are tested. A value built from a zero first argument reports as
    // unspecified, whatever float sits in the low bits.
    return (value and 0xff00000000L) == 0L
}

fun packTextUnit(value: Long, scale: Float): Long {
    // The mask keeps the float bits to the low 32 bits. Without it, a negative float's bits would
    // sign-extend and overwrite the high tag bits.
    return value or (java.lang.Float.floatToIntBits(scale).toLong() and 0xffffffffL)
}

fun Capabilities.createDefaultVentilationState(stringResource: StringResource): State {
    val climateState = ClimateState.Off
    // Not running and not loading, with a 10-minute stay, so the button shows progress 10.0f
    // without pulsing.
    val button = createInfoState(false, false, MaxStay(durationOf(10, TemporalUnit.MINUTES)), stringResource)
    // Default time e.g. 8:00 AM
    val defaultTime = LocalTime.of(8, 0)
    // The default summary is built from a single enabled one-time timer with id 1 on Monday.
    val timers = summary(stringResource, listOf(
        Timer2(timerId = 1L, enabled = true, startTime = defaultTime, repeatMode = RepeatMode.Once, days = setOf(DayOfWeek.MONDAY))
    ))
    val capabilityId = CapabilityId.SolbeVo
    // Capability status and availability are both read for SolbeVo from the receiver's
    // capabilities.
    val defaultState = State(
        capabilityStatus = getCapabilityStatus(this, capabilityId),
        capabilityAvailability = hasCapabilityWithoutFlags(this, capabilityId),
        isLoadingStatus = false,
        isRefreshing = false,
        isUpdating = false,
        climateState = climateState,
        activeClimatisationStatusUi = timers,
        startStopButtonConfig = button
    )
    return defaultState
}

/**
 * Keeps every other field and only marks the start/stop button as in progress.
 */
fun State.copyWithStatus(newStatus: ClimateState): State {
    return copy(
        climateState = newStatus,
        startStopButtonConfig = startStopButtonConfig.copy(inProgress = true)
    )
}

fun State.applyVentilationStatus(status: VentilationStatus, stringResource: StringResource, vehicleAction: OperationRequest?): State {
    val ventilationState = status.state
    val isRunning = isRunning(ventilationState)
    var remainingTime: MaxStay? = null
    // remainingTime is set only when a capture timestamp exists, the ventilation is running and
    // the time left is positive. Otherwise it stays null.
    status.carCapturedTimestamp?.let {
        val tempMaxStay = MaxStay(it.timeUntil())
        if (isRunning && tempMaxStay.isPositive()) {
            remainingTime = tempMaxStay
        }
    }
    // While running, the gauge uses the time left, which may be null and then falls back to 10
    // minutes in createInfoState. When not running, it uses the status's full duration.
    var maxStayObj = if (isRunning) remainingTime else MaxStay(status.duration)
    // A full gauge is built only for a pending state. Any other state gets the fixed service
    // description without progress.
    val button = if (isPending(ventilationState)) {
        createInfoState(isRunning, isLoading(vehicleAction), maxStayObj, stringResource)
    } else {
        defaultInfoState(stringResource)
    }

    // Branch order matters: a loading action overrides the reported state. A running state with no
    // usable time left becomes Maintenance before the Ventilation check is reached. A running
    // state with time left that is not Ventilation falls through to Invalid.
    val climStatus = when {
        isLoading(vehicleAction) -> {
            // Any loading action other than StartSolbeVo, including a null operation, is
            // shown as a stop being sent.
            if (vehicleAction?.operation == ActionTask.StartSolbeVo) {
                ClimateState.SendingStart
            } else {
                ClimateState.SendingStop
            }
        }
        ventilationState == AlarmState.Off -> ClimateState.Off
        isRunning && remainingTime == null -> ClimateState.Maintenance
        ventilationState == AlarmState.Ventilation -> ClimateState.Ventilating
        else -> ClimateState.Invalid
    }

    // Loading is cleared and updating is set on every call, whichever branch chose the climate
    // state.
    return copy(
        isLoadingStatus = false,
        isUpdating = true,
        climateState = climStatus,
        activeClimatisationStatusUi = summary(stringResource, status.timers),
        startStopButtonConfig = button
    )
}
