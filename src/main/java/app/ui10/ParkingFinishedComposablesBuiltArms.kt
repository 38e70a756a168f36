@file:JvmName("ParkingFinishedComposables")
// The part of ParkingFinishedComposables.kt (left out of the build) that the start needs: SectionDivider,
// which the consent screens (ConsentComposables) draw between their rows, and ParkingFinishedDetails with its
// WindowStatusRow, which app.drive.ui's ParkingScaffoldContent draws. Copied as they were but for: the row's icon is
// material3's Icon (painter, no description, modifier, tint), its text app.ui10's HtmlText, and the progress of a
// window closing a material3 LinearProgressIndicator with the status track colour (LinearStatusProgress exists nowhere).
package app.ui10

import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.R
import app.theme2.LocalTypography
import app.ui.layout.ParkingFinishedInfo
import app.ui.layout.WindowState
import client.localize
import payment.api.LockState

@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    // The start inset is two paddings plus one margin, which lines the divider up with the row
    // text: row padding, icon width (margin), then the spacing gap.
    Box(
        modifier = modifier
            .padding(
                start = LocalDimensions.current.padding * 2 + LocalDimensions.current.margin,
                end = LocalDimensions.current.padding
            )
            .fillMaxWidth()
            .height(1.dp)
            .background(LocalSemanticColors.current.outline)
    )
}

@Composable
fun WindowStatusRow(modifier: Modifier, text: String, state: WindowState) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.padding),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconModifier = Modifier.size(LocalDimensions.current.margin)
            when (state) {
                WindowState.ALL_WINDOWS_CLOSED, WindowState.OPEN_WINDOWS -> {
                    val (icon, tint) = when (state) {
                        WindowState.ALL_WINDOWS_CLOSED ->
                            R.drawable.ic_view_status_window_lock to LocalSemanticColors.current.primary
                        WindowState.OPEN_WINDOWS ->
                            R.drawable.ic_window_status_windows_open to LocalSemanticColors.current.errorContainer
                        // Unreachable, because the outer branch admits only ALL_WINDOWS_CLOSED and
                        // OPEN_WINDOWS; the inner when still has to list IN_PROGRESS to stay
                        // exhaustive.
                        WindowState.IN_PROGRESS -> throw IllegalStateException()
                    }
                    Icon(painterResource(icon), null, iconModifier, tint)
                }
                WindowState.IN_PROGRESS -> LinearProgressIndicator(
                    modifier = iconModifier,
                    trackColor = LocalSemanticColors.current.primary
                )
            }
            // Takes weight 1 so long text wraps inside the row instead of pushing the icon out.
            HtmlText(
                localize(text),
                LocalTypography.current.bodyMedium,
                Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun ParkingFinishedDetails(modifier: Modifier, info: ParkingFinishedInfo, showWindowState: Boolean) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Handbrake status
        WindowStatusRow(
            Modifier.fillMaxWidth(),
            if (info.isSecure) "parking_finished_handbrake_on_info" else "parking_finished_handbrake_off_info",
            if (info.isSecure) WindowState.ALL_WINDOWS_CLOSED else WindowState.OPEN_WINDOWS
        )
        SectionDivider()

        // Central locks status, only lock not window state
        WindowStatusRow(
            Modifier.fillMaxWidth(),
            when (info.lockState) {
                LockState.UNLOCKED, LockState.UNKNOWN ->
                    "parking_finished_doors_open_info"
                LockState.UNLOCKING ->
                    "parking_finished_doors_closed_but_unlocked_info"
                LockState.LOCKED ->
                    "parking_finished_doors_closed_and_locked_info"
            },
            when (info.lockState) {
                // Every state except LOCKED, including UNLOCKING, gets the warning icon even
                // though UNLOCKING has its own text.
                LockState.UNLOCKED, LockState.UNKNOWN, LockState.UNLOCKING ->
                    WindowState.OPEN_WINDOWS
                LockState.LOCKED ->
                    WindowState.ALL_WINDOWS_CLOSED
            }
        )
        if (showWindowState) {
            SectionDivider()

            // Windows status
            WindowStatusRow(
                Modifier.fillMaxWidth(),
                when (info.windowState) {
                    WindowState.ALL_WINDOWS_CLOSED ->
                        "parking_finished_windows_closed_info"
                    // An in-progress close counts as open for the text, while the row still shows
                    // the progress indicator.
                    WindowState.OPEN_WINDOWS,
                    WindowState.IN_PROGRESS ->
                        "parking_finished_windows_open_info"
                },
                info.windowState
            )
        }
    }
}

