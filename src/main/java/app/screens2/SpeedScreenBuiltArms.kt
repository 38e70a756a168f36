@file:JvmName("SpeedScreenKt")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

/*
 * The order detail screen and the speed formatters of SpeedScreen.kt (its file class, SpeedScreenKt), copied from it;
 * the original is left out of the build: the rest of it is Compose's own text selection gestures (mouse and touch
 * selection, the down-event wait, ClicksCounter, MouseSelectionObserver, TextDragObserver: internal to
 * compose-foundation), which no project file calls. In this copy the header shows the order's status name and,
 * under it, its delivery text (the detail state's orderStatusName and deliveryDate, as UiEventCollector's kind 2
 * fills them: the status text and the delivery date line), the top bar is the screen's back bar (NavigationTopBar), an
 * error shows through ErrorScreens.showError (its button closes it).
 */

import app.R
import app.theme2.horizontalPadding
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.measure.DistanceUnit as SpeedUnit
import app.measure.UnitsType
import app.order.OrderCheckpointItem
import app.order.OrderDetailViewModel
import app.order.VehicleOrderState
import app.order.onCloseError
import app.order.onOpenEnrollment
import app.order.onRefresh
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import app.ui9.loadingPlaceholder
import java.text.NumberFormat
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel

@Composable
@JvmName("renderSummaryRow")
internal fun CheckpointItem(
    checkpoint: OrderCheckpointItem,
) {
    // An active checkpoint is styled the same as a completed one. Only checkpoints not yet reached
    // use the disabled colour.
    val isFinished = checkpoint.isActive || checkpoint.isDone
    val titleColor =
        if (isFinished) LocalSemanticColors.current.tertiary else LocalSemanticColors.current.outline
    val detailColor =
        if (isFinished) LocalSemanticColors.current.onTertiary else LocalSemanticColors.current.outline
    Column(
        modifier = Modifier.padding(top = 16.dp),
    ) {
        StyledText(
            text = checkpoint.name,
            style = LocalTypography.current.bodyLarge,
            color = titleColor,
            modifier = Modifier.wrapContentHeight()
        )
        // Each optional line brings its own trailing spacer, so absent fields leave no gap.
        if (checkpoint.estimatedDate != null) {
            StyledText(
                text = checkpoint.estimatedDate,
                style = LocalTypography.current.bodyMedium,
                color = detailColor,
                modifier = Modifier.wrapContentHeight()
            )
            Spacer(
                modifier = Modifier.height(LocalDimensions.current.spacingSmall)
            )
        }
        if (checkpoint.dateInfo != null) {
            StyledText(
                text = checkpoint.dateInfo,
                style = LocalTypography.current.bodyMedium,
                color = detailColor,
                modifier = Modifier.wrapContentHeight()
            )
            Spacer(
                modifier = Modifier.height(LocalDimensions.current.spacingSmall)
            )
        }
        // The message is shown only while the checkpoint is not done.
        if (checkpoint.message != null && !checkpoint.isDone) {
            StyledText(
                text = checkpoint.message,
                style = LocalTypography.current.bodyMedium,
                color = detailColor,
                modifier = Modifier.wrapContentHeight()
            )
        }
    }
}

@Composable
@JvmName("renderSummarySection")
internal fun VehicleOrderContent(
    state: VehicleOrderState,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.horizontalPadding)
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(
            modifier = Modifier.height(LocalDimensions.current.spacingMedium),
            )
        StyledText(
            text = state.orderStatusName,
            style = LocalTypography.current.titleLarge,
            modifier = Modifier
                .wrapContentHeight()
                .loadingPlaceholder(state.isLoading),
            )
        Spacer(
            modifier = Modifier.height(LocalDimensions.current.spacingSmall),
            )


        OrderActionRow(state = state)


        Spacer(
            modifier = Modifier.height(LocalDimensions.current.spacingMedium),
        )

        ComposeLayout(state = state)
    }
}

@Composable
private fun OrderActionRow(
    state: VehicleOrderState,
) {
    // An empty subtitle renders nothing, not even a placeholder while loading.
    if (state.deliveryDate.isNotEmpty()) {
        StyledText(
            text = state.deliveryDate,
            style = LocalTypography.current.bodySmall,
            color = LocalSemanticColors.current.contentSecondary,
            maxLines = 2,
            modifier = Modifier
                .fillMaxWidth()
                .loadingPlaceholder(state.isLoading)
        )
    }
}

@Composable
@JvmName("renderStatusIcon")
internal fun ActionButtons(
    iconResId: Int,
    isDone: Boolean,
    isActive: Boolean
) {
    // Active takes priority over done when both flags are set.
    val borderColor = when {
        isActive -> LocalSemanticColors.current.tertiary
        isDone -> LocalSemanticColors.current.contentSecondary
        else -> LocalSemanticColors.current.outline
    }
    Box {
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 12.dp)
                .size(32.dp),
            tint = borderColor
        )
        // Completion badge drawn over the checkpoint icon
        Box(
            modifier = Modifier
                .padding(start = 22.dp)
                .size(20.dp)
        ) {
            // The badge box always takes its space, so the icon layout does not shift when the
            // badge appears.
            if (isDone) {
                Icon(
                    painter = painterResource(id = R.drawable.vec_correct_fill),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = LocalSemanticColors.current.onPrimary
                )
            }
        }
    }
}

@Composable
private fun ComposeLayout(
    state: VehicleOrderState,
) {
    val checkpoints = state.checkpoints
    checkpoints.forEachIndexed { index, checkpoint ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp),
        ) {
            Column(
                modifier = Modifier,
            ) {
                ActionButtons(
                    iconResId = checkpoint.iconResId,
                    isDone = checkpoint.isDone,
                    isActive = checkpoint.isActive
                )

                // Connector line to the next checkpoint, highlighted once that one is reached
                if (index < checkpoints.size - 1) {
                    val nextCheckpoint = checkpoints[index + 1]
                    val lineColor =
                        if (nextCheckpoint.isActive || nextCheckpoint.isDone) LocalSemanticColors.current.onTertiary else LocalSemanticColors.current.outline
                    Box(
                        modifier = Modifier
                            .padding(start = 12.dp, top = 16.dp)
                            .defaultMinSize(minHeight = 36.dp)
                            .background(lineColor)
                            .width(1.dp)
                            .fillMaxHeight(1f)
                    )
                }
            }
            CheckpointItem(checkpoint = checkpoint)
        }
    }
}

@Composable
@JvmName("SpeedScreen")
fun OrderDetailScreen() {
    val viewModel: OrderDetailViewModel =
        koinViewModel()
    ViewModelBinder(viewModel)
    val state by viewModel.readState.collectAsState()
    OrderDetailContent(
        state = state,
        onBack = viewModel::onBack,
        onCloseError = viewModel::onCloseError,
        onRefresh = viewModel::onRefresh,
        onOpenEnrollment = viewModel::onOpenEnrollment
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
@JvmName("renderScreenContent")
fun OrderDetailContent(
    state: VehicleOrderState,
    onBack: () -> Unit,
    onCloseError: () -> Unit,
    onRefresh: () -> Unit,
    onOpenEnrollment: () -> Unit,
) {
    // An error replaces the whole screen, including the top bar and pull-to-refresh, and nothing
    // else is composed.
    state.error?.let {
        ErrorScreens.showError(it, { onCloseError() })
        return
    }
    // The indicator's refreshing flag comes from state, so it stops only when the view model
    // clears isRefreshing.
    val pullRefreshState = rememberPullRefreshState(refreshing = state.isRefreshing, onRefresh = onRefresh)
    Scaffold(
        topBar = { NavigationTopBar(onBack = onBack) },
        bottomBar = {
                OrderBottomBar(state = state, onOpenEnrollment = onOpenEnrollment)
        },
        content = { padding ->
                Box(
                    modifier = Modifier
                        .padding(padding)
                        .pullRefresh(pullRefreshState)
                ) {
                    VehicleOrderContent(state = state)
                    PullRefreshIndicator(
                        refreshing = state.isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
        },
    )
}

/**
 * Joins the formatted number and the unit label with one space.
 */
fun formatSpeed(speed: Double, unitsType: UnitsType): String {
    val formatted = speedValueWithUnit(speed, unitsType)
    return "${formatted.first} ${formatted.second}"
}

/**
 * Rounds a km/h speed for display. Ordinal 0 keeps km/h, and ordinals 1 and 2 convert to mph, so
 * 100.0 gives 100 or 62 (100 × 0.621371192 = 62.14). Any other ordinal throws, so a new UnitsType
 * entry must be added here.
 */
fun roundedSpeed(speed: Double, unitsType: UnitsType): Int =
    when (unitsType.ordinal) {
        0 -> speed.roundToInt()
        // km/h to mph
        1, 2 -> (speed * 0.621371192).roundToInt()
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Same ordinal mapping and rounding as roundedSpeed, and the two must stay in step. The number is
 * formatted with the default locale's NumberFormat, so grouping and digits follow the device
 * locale, and it is paired with the matching unit label.
 */
fun speedValueWithUnit(speed: Double, unitsType: UnitsType): Pair<String, String> =
    when (unitsType.ordinal) {
        0 -> {
            val value = speed.roundToInt()
            Pair(NumberFormat.getInstance().format(value), speedUnitLabel(SpeedUnit.KilometerPerHour))
        }
        // km/h to mph
        1, 2 -> {
            // The conversion happens before rounding: 80.0 km/h gives 49.71 and rounds to 49.71 →
            // 50, rather than converting an already rounded value.
            val value = (speed * 0.621371192).roundToInt()
            Pair(NumberFormat.getInstance().format(value), speedUnitLabel(SpeedUnit.MilePerHour))
        }
        else -> throw NoWhenBranchMatchedException()
    }
