package app.screens2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose3.LocalFeatureUi
import app.logging.RemoteAuthorizationUi
import app.parking.DriveState
import app.remotestart.RemoteStartViewModel
import app.ui.text.TextAlignment
import app.ui.theme.AppTheme
import app.ui.theme2.ColorRole
import app.ui.theme2.RpaIconsHolder
import app.ui10.rememberViewModel
import app.ui10.renderLabeledText
import app.ui10.tintedIcon
import client.localize
import java.io.File

/**
 * Stacks three rows of scenario buttons in one BoxWithConstraints and sets each row's vertical
 * position by a fraction of the available height, so the layout scales with the space the caller
 * gives. There are six scenario buttons. A button whose scenario is missing from
 * supportedScenarios keeps its slot but is drawn fully transparent, so the other buttons never
 * move.
 */
@Composable
fun scenarioSelection(
    modifier: Modifier,
    supportedScenarios: Set<DriveState>,
    enabled: Boolean,
    currentSelectedScenario: DriveState,
    hideHint: Boolean,
    requestChangeScenario: (DriveState) -> Unit,
) {
    // The three children stack on top of each other, and only their top padding separates them.
    // That is why each helper receives this scope to read maxHeight.
    BoxWithConstraints(modifier) {
        perpendicularScenarioColumn(this, supportedScenarios, enabled, currentSelectedScenario, requestChangeScenario)
        parallelScenarioColumn(this, supportedScenarios, enabled, currentSelectedScenario, requestChangeScenario)
        scenarioHintColumn(this, supportedScenarios, enabled, currentSelectedScenario, requestChangeScenario, hideHint)
    }
}

@Composable
private fun parallelScenarioColumn(
    columnScope: BoxWithConstraintsScope,
    supportedScenarios: Set<DriveState>,
    enabled: Boolean,
    currentSelectedScenario: DriveState,
    requestChangeScenario: (DriveState) -> Unit,
) {
    // Places this row at 37% of maxHeight. For example, a 400.dp box puts it 148.dp down, below
    // the perpendicular row at 80.dp.
    val topPadding = columnScope.maxHeight * 0.37f
    val modifier = Modifier.fillMaxWidth().padding(top = topPadding)
    Row(modifier, horizontalArrangement = a0.m_2.f, verticalAlignment = G0.a_2.m) {
        scenarioItem(
            scenario = DriveState.LEFT_PARALLEL,
            currentSelectedScenario = currentSelectedScenario,
            enabled = enabled,
            visible = DriveState.LEFT_PARALLEL in supportedScenarios,
            requestChangeScenario = requestChangeScenario,
        )

        // The placeholder gives this row three button-sized children, like the perpendicular row,
        // with the two parallel buttons in the outer slots.
        previewScenarioSelection()

        scenarioItem(
            scenario = DriveState.RIGHT_PARALLEL,
            currentSelectedScenario = currentSelectedScenario,
            enabled = enabled,
            visible = DriveState.RIGHT_PARALLEL in supportedScenarios,
            requestChangeScenario = requestChangeScenario,
        )
    }
}

@Composable
private fun perpendicularScenarioColumn(
    columnScope: BoxWithConstraintsScope,
    supportedScenarios: Set<DriveState>,
    enabled: Boolean,
    currentSelectedScenario: DriveState,
    requestChangeScenario: (DriveState) -> Unit,
) {
    // Places the topmost row at 20% of maxHeight, which is 80.dp for a 400.dp box.
    val topPadding = columnScope.maxHeight * 0.2f
    val modifier = Modifier.fillMaxWidth().padding(top = topPadding)
    Row(modifier, horizontalArrangement = a0.m_2.f, verticalAlignment = G0.a_2.m) {
        scenarioItem(
            scenario = DriveState.LEFT_PERPENDICULAR,
            currentSelectedScenario = currentSelectedScenario,
            enabled = enabled,
            visible = DriveState.LEFT_PERPENDICULAR in supportedScenarios,
            requestChangeScenario = requestChangeScenario,
        )

        scenarioItem(
            scenario = DriveState.FORWARDS,
            currentSelectedScenario = currentSelectedScenario,
            enabled = enabled,
            visible = DriveState.FORWARDS in supportedScenarios,
            requestChangeScenario = requestChangeScenario,
        )

        scenarioItem(
            scenario = DriveState.RIGHT_PERPENDICULAR,
            currentSelectedScenario = currentSelectedScenario,
            enabled = enabled,
            visible = DriveState.RIGHT_PERPENDICULAR in supportedScenarios,
            requestChangeScenario = requestChangeScenario,
        )
    }
}

@Composable
private fun scenarioHintColumn(
    columnScope: BoxWithConstraintsScope,
    supportedScenarios: Set<DriveState>,
    enabled: Boolean,
    currentSelectedScenario: DriveState,
    requestChangeScenario: (DriveState) -> Unit,
    hideHint: Boolean,
) {
    // Places the lowest layer at 60% of maxHeight, so the backwards button and hint start below
    // both rows.
    val modifier = Modifier.padding(top = columnScope.maxHeight * 0.6f)
    // align is only available with the BoxWithConstraintsScope receiver, hence with(columnScope);
    // it places this Box inside the parent box.
    Box(with(columnScope) { modifier.align(G0.a_2.e) }, contentAlignment = G0.a_2.d) {
        scenarioItem(
            scenario = DriveState.BACKWARDS,
            currentSelectedScenario = currentSelectedScenario,
            enabled = enabled,
            visible = DriveState.BACKWARDS in supportedScenarios,
            requestChangeScenario = requestChangeScenario,
        )

        // The hint shares a Box with the backwards button, so the two overlap rather than
        // following each other as in a column.
        if (!hideHint) {
            renderLabeledText(title = null, text = localize("scenario_selection_change_scenario_hint_description"), role = ColorRole.Drive, style = TextAlignment.CENTER)
        }
    }
}

// Invisible, disabled item that only takes up the space of a scenario button.
@Composable
private fun previewScenarioSelection() {
    // RIGHT_PERPENDICULAR is only needed because scenarioItem throws for INIT; any supported value
    // yields a valid icon. With INIT as the selection, this placeholder is never drawn selected.
    scenarioItem(
        scenario = DriveState.RIGHT_PERPENDICULAR,
        currentSelectedScenario = DriveState.INIT,
        enabled = false,
        visible = false,
        requestChangeScenario = {},
    )
}

/**
 * Maps one scenario to its icon and a click callback, then leaves the drawing to scenarioCard.
 * Selection is a plain equality check, so at most one button in a layout is highlighted.
 */
@Composable
private fun scenarioItem(
    scenario: DriveState,
    currentSelectedScenario: DriveState,
    enabled: Boolean,
    visible: Boolean,
    requestChangeScenario: (DriveState) -> Unit,
) {
    val selected = currentSelectedScenario == scenario
    val resId = when (scenario) {
        DriveState.FORWARDS -> RpaIconsHolder.current().packB
        DriveState.BACKWARDS -> RpaIconsHolder.current().carTopViewArrowUp
        DriveState.LEFT_PARALLEL -> RpaIconsHolder.current().carBackViewLeftBlinking
        DriveState.LEFT_PERPENDICULAR -> RpaIconsHolder.current().minusX
        DriveState.RIGHT_PERPENDICULAR -> RpaIconsHolder.current().lane
        DriveState.RIGHT_PARALLEL -> RpaIconsHolder.current().rpa
        // INIT has no button, so passing it as scenario throws during composition. INIT can still
        // arrive as currentSelectedScenario, where it simply matches no button.
        DriveState.INIT -> throw IllegalArgumentException("scenario $scenario not supported")
    }

    // Keyed on scenario and the callback, so the same lambda is reused across recompositions, and
    // a new callback from the caller yields a fresh lambda instead of a stale one.
    val toggleAction = remember(scenario, requestChangeScenario) {
        { requestChangeScenario(scenario) }
    }

    scenarioCard(resId = resId, selected = selected, clickable = enabled, visible = visible, onClick = toggleAction)
}

/**
 * Draws a circular button. When selected, it is filled and outlined in the selected color;
 * otherwise it is transparent with an outline in the unselected color.
 */
@Composable
private fun scenarioCard(
    resId: Int,
    selected: Boolean,
    clickable: Boolean,
    visible: Boolean,
    onClick: () -> Unit,
) {
    val colors = AppTheme.colors.parking.scenarioButton
    val containerColor = if (selected) colors.selected else Color.Transparent
    val borderColor = if (selected) colors.selected else colors.unselected
    // Unselected icons use the same color as the unselected border, so an unselected button is
    // drawn in a single color.
    val iconColor = if (selected) colors.selectedIcon else colors.unselected
    val layoutEvent = Modifier
    // When clickable is false, no click handling is attached, so a disabled button neither reacts
    // nor shows press feedback.
    val button = if (clickable) {
        layoutEvent.clickable(onClick = onClick)
    } else {
        layoutEvent
    }

    // An alpha of 0 hides the button while keeping its size in layout, which is how unsupported
    // scenarios keep their slot. Clip comes before the click modifier added by then(button), so
    // the press indication is clipped to the circle.
    val cachedOutputTarget = layoutEvent
        .alpha(if (visible) 1f else 0f)
        .size(AppTheme.dimensions.scenarioButtonSize, AppTheme.dimensions.scenarioButtonSize)
        .background(containerColor, CircleShape)
        .border(AppTheme.dimensions.scenarioButtonBorder, borderColor, CircleShape)
        .clip(CircleShape)

    Box(modifier = cachedOutputTarget.then(button), contentAlignment = G0.a_2.d) {
        // The small spacing pads the icon inward from the circle's edge and border.
        tintedIcon(layoutEvent.padding(AppTheme.spacing.small), painterResource(resId), iconColor)
    }
}

/**
 * Shows the remote-start content for the given evseId and calls goToRemoteStop once the collected
 * state reports a successful start.
 */
@Composable
fun remoteStartScreen(evseId: String, goToRemoteStop: () -> Unit) {
    // rememberUpdatedState lets the effect call the newest callback without restarting when the
    // caller passes a new lambda.
    val currentGoToRemoteStop by rememberUpdatedState(goToRemoteStop)
    val viewModel: RemoteStartViewModel = rememberViewModel { locator -> RemoteStartViewModel(evseId, locator) }
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // Keyed on the collected state, so the effect reruns whenever a new state value arrives and
    // navigates each time one of them reports success.
    LaunchedEffect(state) {
        if (state.isRemoteStartSuccessful) {
            currentGoToRemoteStop()
        }
    }
    val ui = LocalFeatureUi.current as RemoteAuthorizationUi
    // UI events go back to the view model through the method reference, and the content renders
    // the current state.
    app.remotestart.RemoteStartContent(state, viewModel::onUiEvent)
}

// Moves the WorkManager database and its extra files into the no-backup directory.
fun migrateWorkDatabase(context: Context) {
    // When no database file exists at the default location, nothing happens, so a call made after
    // the main file has been moved does no work.
    val databasePath = context.getDatabasePath("androidx.work.workdb")
    if (databasePath.exists()) {
        x4.s_2.d().a(y4.m_2.a, "Migrating WorkDatabase to the no-backup directory")
        val defaultPath = context.getDatabasePath("androidx.work.workdb")
        val migratedPath = File(y4.a_2.a.a(context), "androidx.work.workdb")
        // Each suffix in y4.m_2.b is appended to both base paths, so a default file plus suffix
        // maps to the migrated file plus the same suffix. The main database pair is added last.
        val paths = y4.m_2.b.associate { File(defaultPath.path + it) to File(migratedPath.path + it) } +
            (defaultPath to migratedPath)
        // associate and plus keep insertion order, so the suffixed files are moved before the main
        // database file.
        for ((source, destination) in paths) {
            // A source file that does not exist is skipped without logging.
            if (source.exists()) {
                // An existing destination is only logged, and the rename is still attempted over
                // it.
                if (destination.exists()) {
                    x4.s_2.d().g(y4.m_2.a, "Over-writing contents of $destination")
                }
                // renameTo reports failure by returning false rather than throwing, so a failed
                // move is only logged and the loop continues with the next file.
                val message = if (source.renameTo(destination)) {
                    "Migrated $source to $destination"
                } else {
                    "Renaming $source to $destination failed"
                }
                x4.s_2.d().a(y4.m_2.a, message)
            }
        }
    }
}
