/*
 * Renders the parking-finished summary and an open-data licences entry in Compose.
 * ParkingFinishedRoot collects handbrake, secure-parking, lock, window and window-progress flows
 * from a StateHolder. Until those values are known it calls showWaitingTopBar and returns;
 * afterwards it folds them into one ParkingFinishedInfo. ParkingFinishedCard places that info in a
 * toolbar scaffold, with ParkingFinishedDetails stacking WindowStatusRow lines separated by
 * SectionDivider. ParkingFinishedScreen binds a DepartureViewModel from Koin, but in preview mode
 * it shows a static fallback instead.
 */
@file:JvmName("ParkingFinishedComposables")
package app.ui10

import app.ui10.ErrorScreens.showWaitingTopBar
import app.ui9.HtmlText
import app.ui9.isInPreview
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging2.DepartureViewModel
import app.drive.ui.ParkingScaffoldContent
import app.flow.holder.StateHolder
import app.textfield.ResourceIcon
import app.textfield.TrailingResourceIcon
import app.ui.layout.ParkingFinishedInfo
import app.ui.layout.WindowState
import client.localize
import app.textfield.ResourceLabel
import design.TitleText
import design.defaultItemColors
import org.koin.androidx.compose.koinViewModel
import payment.api.LockState
import app.ui9.PreviewSurface

/**
 * Shows one status line: an icon (or a progress bar while windows are moving) in a fixed square
 * slot, then the localized HTML text for the key in text. WindowState only chooses the visuals:
 * ALL_WINDOWS_CLOSED gives the lock icon in primary, OPEN_WINDOWS the open-window icon in
 * errorContainer.
 */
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
                    // The outer branch only admits the two settled states, so the IN_PROGRESS arm
                    // here exists just to make this when exhaustive.
                    val (icon, tint) = when (state) {
                        WindowState.ALL_WINDOWS_CLOSED ->
                            R.drawable.ic_view_status_window_lock to LocalSemanticColors.current.primary
                        WindowState.OPEN_WINDOWS ->
                            R.drawable.ic_window_status_windows_open to LocalSemanticColors.current.errorContainer
                        WindowState.IN_PROGRESS -> throw IllegalStateException()
                    }
                    Icon(iconModifier, painterResource(icon), tint)
                }
                // The progress bar takes the same size modifier as the icons, so the text column
                // starts at the same x in every row.
                WindowState.IN_PROGRESS -> LinearStatusProgress(
                    modifier = iconModifier,
                    trackColor = LocalSemanticColors.current.primary
                )
            }
            // weight(1f) gives the text whatever width the icon and spacing leave, so long text
            // wraps instead of pushing the row wider.
            HtmlText(
                localize(text),
                LocalTypography.current.bodyMedium,
                Modifier.weight(1f)
            )
        }
    }
}

/**
 * The start inset is the row's outer padding, plus the icon width (margin), plus the icon-to-text
 * spacing (padding), so the line begins under the text. For example, padding 16dp and margin 24dp
 * give 56dp.
 */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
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

/**
 * WindowState also serves as a good/bad marker for the handbrake and lock rows. ALL_WINDOWS_CLOSED
 * means satisfied and OPEN_WINDOWS means not satisfied, whatever the windows actually are.
 */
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
                // ParkingFinishedRoot never passes UNKNOWN because it returns early, but the when
                // still has to cover it.
                LockState.UNLOCKED, LockState.UNKNOWN ->
                    "parking_finished_doors_open_info"
                // A vehicle that is unlocking gets the "closed but unlocked" text, yet still gets
                // the bad icon below.
                LockState.UNLOCKING ->
                    "parking_finished_doors_closed_but_unlocked_info"
                LockState.LOCKED ->
                    "parking_finished_doors_closed_and_locked_info"
            },
            when (info.lockState) {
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
                    WindowState.OPEN_WINDOWS,
                    WindowState.IN_PROGRESS ->
                        "parking_finished_windows_open_info"
                },
                info.windowState
            )
        }
    }
}

/**
 * The three callbacks are handed to the footer; onCloseClick also serves as the toolbar close
 * action.
 */
@Composable
fun ParkingFinishedCard(modifier: Modifier, showWindowState: Boolean,
                        showAction: Boolean, info: ParkingFinishedInfo,
                        onCloseWindows: () -> Unit,
                        onEndClick: () -> Unit,
                        onCloseClick: () -> Unit
) {
    // remember has no key, so textRun keeps the isParkedSecurely value from the first composition
    // even if info changes later.
    val textRun = remember { !info.isParkedSecurely }
    val windowsOpen = info.windowState != WindowState.ALL_WINDOWS_CLOSED
    // The footer receives a MutableState instead of a plain Boolean. The effect below resets it to
    // the derived value each time windowsOpen flips. Because the effect runs after composition,
    // the new value appears one frame late.
    val isOpenState = remember { mutableStateOf(windowsOpen) }
    LaunchedEffect(key1 = windowsOpen) {
        isOpenState.value = windowsOpen
    }

    // showWindowState only controls the close button. The windows row in the details is shown when
    // the windows are not all closed, which means open or in progress.
    ScaffoldWithToolbar(modifier = modifier, toolbarTitle = localize("parking_finished_title"), showCloseButton = showWindowState,
        subtitle = localize(
            if (info.isParkedSecurely) "parking_finished_securely_parked_body_title"
            else "parking_finished_insecurely_parked_body_title"
        ), disableScroll = true, content = {
        ParkingFinishedDetails(Modifier.fillMaxWidth(), info, info.windowState != WindowState.ALL_WINDOWS_CLOSED)
    }, body = null, footer = {
        ParkingScaffoldContent(textRun, info, isOpenState, showAction, onEndClick, onCloseClick, onCloseWindows)
    }, onCloseClicked = onCloseClick)

}

@Composable
fun ParkingFinishedRoot(modifier: Modifier, stateHolder: StateHolder, showWindowState: Boolean, onCloseClicked: () -> Unit
) {
    val handbrake = stateHolder.handbrakeEngaged.collectState()
    val parkingSecure = stateHolder.parkingSecure.collectState()
    val lockState = stateHolder.lockState.collectState()
    val windows = stateHolder.windowsOpen.collectState()
    val inProgress = stateHolder.windowsInProgress.collectState()

    // Handbrake and progress may still be null or false here; only secure state, lock state and
    // windows must be known before anything is drawn.
    if (parkingSecure.value == null || lockState.value == LockState.UNKNOWN || windows.value == null) {
        showWaitingTopBar(modifier = modifier, onCloseClicked, showWindowState)
        return
    }

    // Progress takes priority over the open flag. For example, inProgress true with windows false
    // yields IN_PROGRESS, not ALL_WINDOWS_CLOSED.
    val windowState = if (inProgress.value) {
        WindowState.IN_PROGRESS
    } else if (windows.value == true) {
        WindowState.OPEN_WINDOWS
    } else {
        WindowState.ALL_WINDOWS_CLOSED
    }

    // The action appears only with the handbrake engaged and the windows open or closing. A null
    // handbrake counts as not engaged.
    val showAction = handbrake.value == true && windowState != WindowState.ALL_WINDOWS_CLOSED

    // isSecure is taken from the handbrake flag alone; parkingSecure is only used to gate the
    // waiting state above.
    val info = ParkingFinishedInfo(
        isSecure = handbrake.value == true,
        lockState = lockState.value,
        windowState = windowState
    )

    // Positional order matters: startCloseWindows becomes onCloseWindows and stopCloseWindows
    // becomes onEndClick.
    ParkingFinishedCard(modifier, showWindowState, showAction, info, stateHolder::startCloseWindows, stateHolder::stopCloseWindows,
        onCloseClicked
    )
}

@Composable
fun ParkingFinishedScreen() {
    // Preview rendering skips Koin, which has no view model to supply there.
    if (isInPreview()) {
        ParkingFinishedFallback()
        return
    }
    val vm = koinViewModel<DepartureViewModel>()
    ViewModelBinder(vm, true)
    // Tapping the licences item forwards to the view model's onOpenDataServices.
    OpenDataLicencesSection(onOpenData = vm::onOpenDataServices)
}

@Composable
fun OpenDataLicencesSection(onOpenData: () -> Unit = {}) {
    val header = stringResource(R.string.subscriptions_licences_datapackage_header)

    // The final string argument is the test tag and matches the resource key of the header.
    TitleText(
        header,
        LocalTypography.current.headlineMedium,
        Modifier.padding(horizontal = LocalDimensions.current.padding),
        "subscriptions_licences_datapackage_header"
    )

    Spacer(Modifier.height(LocalDimensions.current.small))
    val title = stringResource(R.string.open_data_licences_title)
    val subtitle = stringResource(R.string.titles_open_data_list)
    // The default item colors are copied with only the trailing chevron recoloured to secondary.
    val colors = defaultItemColors().copy(trailingIconColor = LocalSemanticColors.current.secondary)
    ResourceLabel(
        title,
        null,
        subtitle,
        ResourceIcon(R.drawable.ic_icon_status_open_data),
        TrailingResourceIcon(R.drawable.ic_chevron_right),
        false,
        colors,
        onOpenData,
        LocalDimensions.current.padding,
        testTag = "subscriptions_licences_datapackage_item"
    )
}

@Composable
fun ParkingFinishedFallback() {
    // In preview the section uses its default no-op click handler.
    PreviewSurface {
        OpenDataLicencesSection()
    }
}
