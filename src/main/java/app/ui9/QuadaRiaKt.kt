/*
 * Renders the charging-profile settings screen and adds two standalone helpers: a point-in-polygon
 * test and a path builder for operation requests. QuadaRiaScreen gets a QuadaRiaViewModel from
 * Koin, collects its uiState and hands that state plus one method reference per user action to
 * QuadaRiaContent. QuadaRiaContent draws either an error screen or a scaffold of settings
 * sections, with an unsaved-changes dialog and an onboarding sheet on top when the state asks for
 * them. Nothing is changed locally except the slider position in ChargeLevelSection, which reports
 * back only when a drag ends.
 */
@file:JvmName("QuadaRiaKt")
package app.ui9

import app.screens2.StyledText
import app.screens2.AppText
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.R
import app.quadaria.QuadaRiaUiState
import app.quadaria.QuadaRiaViewModel
import app.common.ErrorScreen
import app.lifecycle.ObserveLifecycle
import app.components.AppSlider
import app.designsystem.ConfirmationDialog
import app.screens2.formatPercent
import resources.localizedString
import app.geo.Point
import app.geo.Polygon
import app.model.Percent
import app.onboarding.OnboardingBottomSheet
import app.operations.OperationRequestLocator
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.pow
import org.koin.androidx.compose.koinViewModel

@Composable
fun QuadaRiaScreen() {
    // Koin resolves the view model, scoped to the current Compose owner, so it survives
    // recomposition.
    val viewModel: QuadaRiaViewModel = koinViewModel()
    ObserveLifecycle(viewModel = viewModel)
    // collectAsState().value reads the latest uiState, and each new emission recomposes the
    // content with the new state.
    QuadaRiaContent(
        state = viewModel.uiState.collectAsState().value,
        onGoBack = viewModel::onGoBack,
        onOpenChargingTimer = viewModel::onOpenChargingTimer,
        onChargingTimerChange = viewModel::onChargingTimerChange,
        onOpenPreferredTime = viewModel::onOpenPreferredTime,
        onPreferredChargingTimeChange = viewModel::onPreferredChargingTimeChange,
        onCableLockChange = viewModel::onCableLockChange,
        onReduceCurrentChange = viewModel::onReduceCurrentChange,
        onMinChargeLevelChange = viewModel::onMinChargeLevelChange,
        onOpenChargeLimit = viewModel::onOpenChargeLimit,
        onSave = viewModel::onSave,
        onDiscardDialogDismiss = viewModel::onDiscardDialogDismiss,
        onOnboarding = viewModel::onOnboarding,
        onCloseError = viewModel::onCloseError,
        onOnboardingClose = viewModel::onOnboardingClose
    )
}

/**
 * Holds no view model: it draws only from the given state and reports every user action through
 * the callbacks.
 */
@Composable
fun QuadaRiaContent(
    state: QuadaRiaUiState,
    onGoBack: () -> Unit,
    onOpenChargingTimer: (Long) -> Unit,
    onChargingTimerChange: (Long, Boolean) -> Unit,
    onOpenPreferredTime: (Long) -> Unit,
    onPreferredChargingTimeChange: (Long, Boolean) -> Unit,
    onCableLockChange: (Boolean) -> Unit,
    onReduceCurrentChange: (Boolean) -> Unit,
    onMinChargeLevelChange: (Int) -> Unit,
    onOpenChargeLimit: () -> Unit,
    onSave: () -> Unit,
    onDiscardDialogDismiss: () -> Unit,
    onOnboarding: () -> Unit,
    onCloseError: () -> Unit,
    onOnboardingClose: () -> Unit
) {
    val errorInfo = state.error
    // When an error is set, only the error screen is drawn and the function returns early, so the
    // back handler, scaffold, dialog and onboarding sheet are all skipped; retrying calls
    // onCloseError.
    if (errorInfo != null) {
        ErrorScreen(
            errorInfo = errorInfo,
            onRetry = { onCloseError() }
        )
        return
    }

    // System back presses go to the same onGoBack callback as the top bar's back action.
    BackHandler(onBack = onGoBack)

    Scaffold(
        topBar = {
            QuadaRiaTopBar(
                state = state,
                onGoBack = onGoBack,
                onOnboarding = onOnboarding
            )
        },
        bottomBar = {
            QuadaRiaBottomBar(
                state = state,
                onSave = onSave
            )
        }
    ) { internalPadding ->
        Column(
            modifier = Modifier
                .padding(internalPadding)
                .fillMaxSize()
        ) {
            // The sections are stacked top to bottom in this order inside the column, below the
            // top bar and above the bottom save bar.
            CableLockSection(
                enabled = state.cableLockEnabled,
                onCableLockChange = onCableLockChange
            )

            // Only the starting level is passed in; the section keeps its own slider position and
            // reports a new level through onMinChargeLevelChange.
            ChargeLevelSection(
                initialLevel = state.minChargeLevel,
                rangeStart = state.minChargeLevelRangeStart,
                rangeEnd = state.minChargeLevelRangeEnd,
                onLevelChange = onMinChargeLevelChange
            )

            ChargeLimitSection(
                chargeLimit = state.chargeLimit,
                onOpenChargeLimit = onOpenChargeLimit
            )

            ChargingTimerSection(
                chargingTimers = state.chargingTimers,
                onChargingTimerChange = onChargingTimerChange,
                onOpenChargingTimer = onOpenChargingTimer
            )

            // The reduce-current toggle is passed to the preferred-time section, so it is drawn as
            // part of that section.
            PreferredChargingTimeSection(
                preferredChargingTimes = state.preferredChargingTimes,
                onPreferredChargingTimeChange = onPreferredChargingTimeChange,
                onOpenPreferredTime = onOpenPreferredTime,
                reduceCurrentEnabled = state.reduceCurrentEnabled,
                onReduceCurrentChange = onReduceCurrentChange
            )
        }
    }

    // Drawn after the scaffold, so it sits above the screen; tapping outside and pressing "stay"
    // both call onDiscardDialogDismiss, while "leave" calls onGoBack.
    if (state.showUnsavedChangesDialog) {
        ConfirmationDialog(
            title = localizedString(R.string.charging_profile_unsaved_changes_title),
            message = localizedString(R.string.charging_profile_unsaved_changes_message),
            onDismissRequest = onDiscardDialogDismiss,
            confirmLabel = localizedString(R.string.charging_profile_leave),
            onConfirm = onGoBack,
            dismissLabel = localizedString(R.string.charging_profile_stay),
            onDismiss = onDiscardDialogDismiss,
            testTag = "charging_profile_dialog_unsaved"
        )
    }

    if (state.showOnboarding) {
        // Four onboarding pages, indexed 0 to 3, each drawn by QuadaRiaOnboardingPage; dismissing
        // the sheet calls onOnboardingClose.
        OnboardingBottomSheet(
            pages = listOf<@Composable () -> Unit>(
                { QuadaRiaOnboardingPage(page = 0) },
                { QuadaRiaOnboardingPage(page = 1) },
                { QuadaRiaOnboardingPage(page = 2) },
                { QuadaRiaOnboardingPage(page = 3) }
            ),
            onDismissRequest = onOnboardingClose
        )
    }
}

/**
 * Shows a title, a body text, a slider over rangeStart..rangeEnd, and the two range ends as
 * percent labels under it.
 */
@Composable
fun ChargeLevelSection(
    initialLevel: Int,
    rangeStart: Int,
    rangeEnd: Int,
    onLevelChange: (Int) -> Unit
) {
    Column(modifier = Modifier.padding(top = LocalDimensions.current.extraLarge)) {
        AppText(
            text = localizedString(R.string.charging_profile_charge_level_title),
            style = LocalTypography.current.titleMedium,
            modifier = Modifier.testTag("charging_profile_charge_level_title")
        )

        AppText(
            text = localizedString(R.string.charging_profile_charge_level_body),
            style = LocalTypography.current.bodyMedium,
            color = LocalSemanticColors.current.onTertiary,
            modifier = Modifier
                .padding(top = LocalDimensions.current.small)
                .testTag("charging_profile_charge_level_body")
        )

        // Keyed on initialLevel, so a new level from the state resets the local slider position,
        // while a drag changes only this local value.
        var level by remember(initialLevel) { mutableFloatStateOf(initialLevel.toFloat()) }

        // Each change is floored to a whole number, and onLevelChange receives level.toInt() only
        // when the drag finishes, not on every move.
        AppSlider(
            value = level,
            onValueChange = { newValue ->
                level = floor(newValue)
            },
            modifier = Modifier
                .padding(top = LocalDimensions.current.large)
                .testTag("charging_profile_charge_level_slider"),
            valueRange = rangeStart..rangeEnd,
            steps = 4,
            onValueChangeFinished = { onLevelChange(level.toInt()) }
        )

        // SpaceBetween pushes the start label to the left edge and the end label to the right
        // edge, under the slider's two ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalDimensions.current.small),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(
                text = formatPercent(Percent(rangeStart)),
                style = LocalTypography.current.bodyMedium,
                color = LocalSemanticColors.current.outline,
                modifier = Modifier.testTag("charging_profile_charge_level_range_start")
            )

            AppText(
                text = formatPercent(Percent(rangeEnd)),
                style = LocalTypography.current.bodyMedium,
                color = LocalSemanticColors.current.outline,
                modifier = Modifier.testTag("charging_profile_charge_level_range_end")
            )
        }
    }
}

// Points within 1e-6 of an edge count as inside; otherwise the winding number decides.
fun isPointInPolygon(polygon: Polygon, point: Point): Boolean {
    // The points are read as a closed ring: the edge after the last point goes back to the first
    // through index % size. An empty polygon skips the loop and returns false.
    val points = polygon.points
    val size = points.size
    var index = 0
    var winding = 0
    while (index < size) {
        val start = points[index]
        index++
        val end = points[index % size]
        // Starts as the distance to the edge's start vertex and is reduced below to the point's
        // distance from the whole edge.
        var edgeDistance = distance(start, point)
        val endDistance = distance(end, point)
        val startY = start.y
        val pointY = point.y
        val endY = end.y
        // A point lying on either vertex has distance zero at once, and no projection is needed.
        if (edgeDistance == 0.0 || endDistance == 0.0) {
            edgeDistance = 0.0
        } else {
            val startX = start.x
            val dx = end.x - startX
            val dy = endY - startY
            val lengthSquared = dy.pow(2) + dx.pow(2)
            // A zero-length edge, where start equals end, has no direction, so the nearer vertex
            // distance is used.
            if (lengthSquared == 0.0) {
                edgeDistance = min(edgeDistance, endDistance)
            } else {
                // Position of the point's projection along the edge (0 = start, 1 = end)
                val t = ((pointY - startY) * dy + (point.x - startX) * dx) / lengthSquared
                // When t < 0, the projection falls before the start, and the start distance stays.
                // For example, start (0,0), end (2,0) and point (1,1) give lengthSquared 4 and t =
                // (1·0 + 1·2)/4 = 0.5, so the foot point is (1,0).
                if (!(t < 0.0)) {
                    if (t > 1.0) {
                        edgeDistance = endDistance
                    } else {
                        edgeDistance = min(
                            distance(Point(dx * t + startX, dy * t + startY), point),
                            min(edgeDistance, endDistance)
                        )
                    }
                }
            }
        }
        // A point within the tolerance of any edge is reported as inside right away, before the
        // winding count is complete.
        if (edgeDistance < 1e-06) {
            return true
        }
        // Upward edges, with start at or below the point and end above it, add one when
        // crossProduct is positive. Downward edges subtract one when it is negative. The half-open
        // comparisons count a vertex at the point's height for only one of its two edges.
        if (startY <= pointY) {
            if (endY > pointY && crossProduct(start, end, point) > 0.0) {
                winding++
            }
        } else if (endY <= pointY && crossProduct(start, end, point) < 0.0) {
            winding--
        }
    }
    // A nonzero winding count means the point is inside, whichever direction the polygon's points
    // run.
    return winding != 0
}

/**
 * listOfNotNull drops the null parts before joining with "/". For example, namespace "a", resource
 * null, operationId "op" and requestId "r" give "a/operation-request/op/r".
 */
fun OperationRequestLocator.toPath(): String =
    listOfNotNull(namespace, resource, "operation-request", operationId, requestId).joinToString("/")
