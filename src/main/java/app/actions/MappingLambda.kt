/*
 * A one-argument function whose behaviour is chosen by kind. It combines the captured data object
 * with the call argument p1 to derive a value, perform a side effect or build UI state. Kinds 0, 1
 * and 3 through 7 ignore p1. Kinds 2 and 10 and the last branch use p1 as the target they act on.
 * Kinds 8, 9 and 11 act only when p1 is a TimeoutEvent. Kind 7 does most of the work: it
 * translates a StationInput's station model into the header and details of a CpoiUiState. Casts of
 * data and p1 are not checked until invoke runs.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.constraintlayout.compose.ConstrainScope
import app.cancellation.CancelHolder
import app.certstore.lambda.ItemKeyLambda
import app.chargehistory.ViewModelState
import app.dalmeto.presentation.AuthenticationItem
import app.dalmeto.presentation.AuthenticationType
import app.dalmeto.presentation.AvailabilityColor
import app.dalmeto.presentation.ConnectorGroup
import app.dalmeto.presentation.ConnectorPower
import app.places2.ConnectorType
import app.dalmeto.presentation.CpoiUiState
import app.dalmeto.presentation.Details
import app.dalmeto.presentation.Header2
import app.dalmeto.presentation.Logo
import app.dalmeto.presentation.LoyaltyTexts
import app.dalmeto.presentation.OpeningHours
import app.dalmeto.presentation.OpeningWeekday
import app.dalmeto.presentation.StationInput
import app.mapping2.DetailPresenter
import app.di.modules5.BaseAction
import app.image.NetworkImageRequest
import app.location3.PaintInfo
import app.modules3.BaseDeviceController
import app.ast.ListItemLambda
import app.ui.state.MutableStateWrapper
import app.ui3.TouchDiagnosisErrorCode
import app.ui9.TordeLinSupport
import app.ui9.toPlatform
import app.vehicle.delivery.Vin
import app.vehicle.events2.MLBTouchDiagnosisState
import app.vehicle.viewmodel.ViewModelState as VehicleViewModelState
import meb.data.MebTimeoutConfig
import mlb.data.MlbTimeoutConfig
import ppe.data.PpeTimeoutConfig
import statemachine2.TimeoutEvent
import app.sensors.reportTimeout

/**
 * The result type depends on kind: Boolean for 0, the ui value for 1 and 4, a Vin or null for 5, a
 * CpoiUiState for 7, and null for 8, 9 and 11. Every other kind returns Unit.
 */
class MappingLambda(private val data: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Only nullness is checked, so an empty string still yields true.
            0 -> (data as String?) != null
            1 -> (data as ViewModelState).ui
            2 -> {
                val scope = p1 as LazyListScope
                val items = data as List<*>
                // No key function is passed, so items are identified by their position.
                // ItemKeyLambda fills the content-type slot, and both lambdas read the same
                // captured list.
                scope.items(
                    items.size,
                    null,
                    ItemKeyLambda(7, items),
                    composableLambdaInstance(-1091073711, true, ListItemLambda(3, items, items)) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            // Cancels the held job without a cause.
            3 -> { (data as CancelHolder).job.cancel(null); Unit }
            4 -> (data as VehicleViewModelState).ui
            // Yields null when the model has no vin; otherwise the string is wrapped in Vin.
            5 -> (data as DetailPresenter).model.vin?.let(::Vin)
            6 -> { (data as Function0<Unit>).invoke(); Unit }
            7 -> {
                // Maps the station model to the header and details of the charging point screen.
                val input = (data as StationInput)
                // The !! means a StationInput whose model is still null throws
                // NullPointerException here.
                val model = input.model!!
                val opening = model.opening
                val openingLabel = opening.label
                val openingColor = if (opening.isOpen) AvailabilityColor.Green else AvailabilityColor.Red
                // The flag is true only when both the label and the additional text are non-empty.
                // For example, a non-empty label with empty additional text gives false.
                val hasOpeningText = openingLabel.isNotEmpty() && opening.additionalText.isNotEmpty()
                val availability = model.availability
                val availabilityLabel = availability.label
                // Colours follow declaration order: the first constant maps to green, the second
                // to red and the third to grey. A fourth constant would throw
                // NoWhenBranchMatchedException here and in the two similar mappings below.
                val availabilityColor = when (availability.status.ordinal) {
                    0 -> AvailabilityColor.Green
                    1 -> AvailabilityColor.Red
                    2 -> AvailabilityColor.Grey
                    else -> throw NoWhenBranchMatchedException()
                }
                val address = model.address
                // A missing address becomes an empty street and town, and hasAddress is left to
                // tell this apart from a present but blank address.
                val street = address?.street ?: ""
                val town = address?.town ?: ""
                val hasAddress = (address != null)
                val showLoyaltyProgram = model.showLoyaltyProgram
                val isPartnerVisible = model.isPartnerVisible
                // Either flag alone is enough; the same expression is evaluated again later as
                // showPartnerDetails.
                val showPartner = (isPartnerVisible || showLoyaltyProgram)
                val loyaltyProgram = model.loyaltyProgram
                val hasLoyaltyProgram = (loyaltyProgram != null)
                // Without a loyalty program, the header still gets an image request built from an
                // empty URL that carries the version header.
                val logoUrl = loyaltyProgram?.logoURL ?: ""
                val headers = mapOf("X-Api-Version" to "1")
                val logoRequest = NetworkImageRequest(logoUrl, headers)
                val showBadge = model.showBadge
                val showIonity = model.showIonity
                val showSelectedPartner = model.showSelectedPartner
                val displayName = model.displayName
                val maxPower = model.maxPower
                val header = Header2(
                    showBadge, showIonity, showSelectedPartner, hasLoyaltyProgram, logoRequest, displayName,
                    hasOpeningText, openingLabel, openingColor, opening.additionalText, availabilityLabel,
                    availabilityColor, maxPower, street, town, hasAddress, showPartner
                )
                val connectorGroups = model.connectorGroups.map { group ->
                    val power = group.power
                    val powerValue = power.value
                    val status = group.status
                    val statusLabel = status.label
                    val statusColor = when (status.status.ordinal) {
                        0 -> AvailabilityColor.Green
                        1 -> AvailabilityColor.Red
                        2 -> AvailabilityColor.Grey
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val matchedType = ConnectorType.entries.firstOrNull { it.key == group.type }
                    // Group types that match no ConnectorType key fall back to Other and are kept
                    // in the list.
                    val connectorType = if (matchedType == null) { ConnectorType.Other } else { matchedType }
                    val points = group.points.map { point ->
                        val pointName = point.name
                        val pointColor = when (point.status.ordinal) {
                            0 -> AvailabilityColor.Green
                            1 -> AvailabilityColor.Red
                            2 -> AvailabilityColor.Grey
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val pointLabel = point.label
                        val pointFlag = point.flag
                        ConnectorPower(pointName, pointLabel, pointColor, pointFlag)
                    }
                    val powerUnit = power.unit
                    ConnectorGroup(powerValue, powerUnit, statusLabel, statusColor, connectorType, points)
                }
                val authenticationOptions = model.authenticationOptions
                // This is computed from the unfiltered options, so it can be true even when
                // authenticationItems ends up empty.
                val hasAuthenticationOptions = !authenticationOptions.isEmpty()
                // Unlike connector types, options whose type matches no AuthenticationType key are
                // dropped.
                val authenticationItems = authenticationOptions.mapNotNull { option ->
                    val optionType = option.type
                    val authenticationType = AuthenticationType.entries.firstOrNull { it.key == optionType }
                    if (authenticationType == null) { null } else { AuthenticationItem(authenticationType, option.label) }
                }
                val elliInfo = model.elliInfo
                val hasElliInfo = (elliInfo != null)
                // Missing values default to empty strings, and the has-flags record which ones
                // were present. For example, an elliInfo with a title but null text gives
                // hasElliTitle true and hasElliText false.
                val elliTitle = elliInfo?.title ?: ""
                val hasElliTitle = elliInfo?.title != null
                val elliText = elliInfo?.text ?: ""
                val hasElliText = elliInfo?.text != null
                val loyaltyTexts = LoyaltyTexts(elliTitle, elliText, hasElliTitle, hasElliText)
                val openingHoursModel = model.openingHours
                // A model with zero items makes this false, yet the branch below still builds
                // OpeningHours from that model's isOpen with an empty weekday list.
                val hasOpeningHours = (openingHoursModel != null && openingHoursModel.items.isNotEmpty())
                val openingHours = if (openingHoursModel == null) { OpeningHours(false, emptyList()) } else {
                    val weekdays = openingHoursModel.items.map { item ->
                        OpeningWeekday(item.label, item.values)
                    }
                    OpeningHours(openingHoursModel.isOpen, weekdays)
                }
                val showPartnerDetails = (isPartnerVisible || showLoyaltyProgram)
                val hasLoyaltyLogo = (loyaltyProgram != null)
                // With a program, this request uses the same URL as the header's. Without one, the
                // placeholder request carries no headers and all its texts are empty.
                val logo = if (loyaltyProgram != null) {
                    val logoHeaders = mapOf("X-Api-Version" to "1")
                    Logo(NetworkImageRequest(loyaltyProgram.logoURL, logoHeaders), loyaltyProgram.title, loyaltyProgram.content, loyaltyProgram.linkOutLabel, loyaltyProgram.linkOutURL)
                } else {
                    Logo(NetworkImageRequest("", emptyMap()), "", "", "", "")
                }
                val showHowChargingWorksModal = input.showHowChargingWorksModal
                val showLoyaltyProgramInformationModal = input.showLoyaltyProgramInformationModal
                val details = Details(
                    connectorGroups, hasAuthenticationOptions, authenticationItems, hasElliInfo, loyaltyTexts,
                    showHowChargingWorksModal, showLoyaltyProgramInformationModal, hasOpeningHours, hasLoyaltyLogo,
                    logo, openingHours, model.showBadge, showPartnerDetails
                )
                CpoiUiState(header, details)
            }
            8 -> {
                if (p1 is TimeoutEvent) {
                    val state = (data as BaseAction)
                    val context = state.getContextResult()
                    // Reacts only once the event time has reached or passed the MEB touch timeout;
                    // earlier events change nothing.
                    if (p1.time.compareTo(MebTimeoutConfig.touchTimeout) >= 0) {
                        if (context != null) {
                            // Logging is skipped when no context is available, but the timeout is
                            // still reported.
                            TordeLinSupport.debugLog(context, "Timeout occurred during MEBTouchDiagnosisState. Finish the RPA process and inform the user.")
                        }
                        // With a null tracker, the timeout is not reported anywhere.
                        state.tracker?.reportTimeout(TouchDiagnosisErrorCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT)
                    }
                }
                // The result is null whether or not the timeout fired.
                null
            }
            9 -> {
                if (p1 is TimeoutEvent) {
                    val state = (data as MLBTouchDiagnosisState)
                    val context = state.getContextResult()
                    // Same handling as kind 8, but measured against the MLB touch timeout.
                    if (p1.time.compareTo(MlbTimeoutConfig.touchTimeout) >= 0) {
                        if (context != null) {
                            TordeLinSupport.debugLog(context, "Timeout occurred during MLBTouchDiagnosisState. Finish the RPA process and inform the user.")
                        }
                        state.tracker?.reportTimeout(TouchDiagnosisErrorCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT)
                    }
                }
                // Returns null on every path, as in kind 8.
                null
            }
            // Stores p1 in the wrapped state; p1 must be a PaintInfo or null.
            10 -> { (data as MutableStateWrapper).setValue(p1 as PaintInfo?); Unit }
            11 -> {
                if (p1 is TimeoutEvent) {
                    val state = (data as BaseDeviceController)
                    val context = state.getContextResult()
                    // Same handling as kinds 8 and 9, but compared with the PPE touch timeout.
                    if (p1.time.compareTo(PpeTimeoutConfig.touchTimeout) >= 0) {
                        if (context != null) {
                            TordeLinSupport.debugLog(context, "Timeout occurred during PPETouchDiagnosisState. Finish the RPA process and inform the user.")
                        }
                        state.tracker?.reportTimeout(TouchDiagnosisErrorCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT)
                    }
                }
                // Returns null on every path, as in the other timeout kinds.
                null
            }
            else -> {
                val scope = (p1 as ConstrainScope)
                val parent = scope.parent
                val offset = (data as Offset?)
                // The horizontal margin follows the offset only when one is given.
                if (offset != null) {
                    // Only the x component sets the margin, after conversion through toPlatform;
                    // the y component is not used.
                    scope.start.linkTo(parent.start, toPlatform(offset.x))
                }
                // The top is pinned to the parent's top whether or not an offset exists.
                scope.top.linkTo(parent.top)
                Unit
            }
        }
    }
}
