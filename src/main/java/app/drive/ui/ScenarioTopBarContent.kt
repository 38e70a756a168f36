/*
 * Wraps a drive-screen body in DriveScreenContainer, adding a title and DriveTopBarActions as its
 * start container.
 */
package app.drive.ui

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import components.DriveScreenContainer
import app.alerts.ParkingMode
import scenario.ScenarioType

/**
 * This function is not composable itself. It returns a composable lambda that captures title,
 * scenario, mode and verification, and passes the same isVisible and sheet-opener arguments on to
 * the wrapped content.
 */
fun ScenarioTopBarContent(
    title: String,
    scenario: ScenarioType,
    mode: ParkingMode,
    verification: Boolean,
    content: @Composable (isVisible: Boolean, onShowStopDrivingBottomSheet: () -> Unit) -> Unit,
): @Composable (isVisible: Boolean, onShowStopDrivingBottomSheet: () -> Unit) -> Unit = { isVisible, onShowStopDrivingBottomSheet ->
    DriveScreenContainer(
        modifier = d_2.c,
        title = title,
        startContainer = { DriveTopBarActions(scenario, mode, verification) },
        onShowStopDrivingBottomSheet = onShowStopDrivingBottomSheet,
        content = { content(isVisible, onShowStopDrivingBottomSheet) }
    )
}
