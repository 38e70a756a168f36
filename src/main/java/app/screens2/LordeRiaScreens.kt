/*
 * Compose screens for three flows. A consent route reads state from a Koin-resolved view model and
 * shows either an error screen or a scaffold. A name editor turns field edits and save taps into
 * LordeRiaEvent values passed to one event callback. Drive-control callbacks are forwarded
 * unchanged through DriveControlsContent, DriveControlsScreen and DriveControlsSection to the
 * buttons. ExpandableSection is the only function here that remembers its own state, the measured
 * size.
 */
@file:JvmName("LordeRiaScreens")

package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import components.TwoPaneLayout
import components.WallboxNameEditor
import app.loyalty.ui.ConsentState
import app.loyalty.ui.ConsentViewModel
import org.koin.androidx.compose.koinViewModel
import toolbar.WallboxNameToolbar
import app.viewmodel6.ErrorStateScreen
import app.viewmodel6.RoundedCard
import app.ui10.ViewModelBinder
import privorio.ChargeSettingsUiState
import privorio.LordeRiaEvent

/**
 * Resolves the consent view model and renders its current state.
 */
@Composable
fun ConsentGuardedRoute() {
    // koinViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val getViewModel = koinViewModel<ConsentViewModel>()
    ViewModelBinder(getViewModel)
    // collectAsState subscribes to readState and recomposes this route on each emission; the by
    // delegate unwraps the State into a plain ConsentState.
    val getState by getViewModel.readState.collectAsState()
    // Method references hand the view model's handlers over as callbacks, so the layout depends
    // only on function types and a state value.
    ConsentScreenLayout(
        getState = getState,
        onConsentRejected = getViewModel::onGoBack,
        onConsentAccepted = getViewModel::onContinue,
        onNavigateBack = getViewModel::onConsentSelectionChanged,
        onRetry = getViewModel::onGoBack
    )
}

/**
 * Shows the error screen when the state carries an error, otherwise the consent scaffold
 * with a loading indicator on top while loading.
 */
@Composable
fun ConsentScreenLayout(
    getState: ConsentState,
    onConsentRejected: () -> Unit,
    onConsentAccepted: () -> Unit,
    onNavigateBack: (Boolean) -> Unit,
    onRetry: () -> Unit
) {
    // Copying into a local val lets the compiler smart-cast it to non-null for the
    // ErrorStateScreen call.
    val error = getState.error
    if (error != null) {
        ErrorStateScreen(error, { onRetry() })
        // The early return means neither the scaffold nor the loading overlay is composed while an
        // error is set, even if isLoading is also true.
        return
    }
    Scaffold(
        topBar = { ConsentTopBar(onConsentRejected) },
        bottomBar = { ConsentBottomBar(onConsentAccepted) }
    ) { paddingValues ->
        ConsentStateHolder(getState, onNavigateBack, paddingValues)
    }
    // The overlay is emitted as a sibling after the Scaffold, not inside it, so whether it covers
    // the scaffold depends on the layout that calls this function.
    if (getState.isLoading) {
        LoadingOverlay()
    }
}

/**
 * Renders the privorio name input field.
 */
@Composable
fun LordeRiaInputField(
    modifier: Modifier,
    nameEditState: ChargeSettingsUiState,
    event: (LordeRiaEvent) -> Unit
) {
    // This function holds no state: the field shows nameEditState.name as given, typing sends
    // NameChanged with the new text, and clearing sends ClearName, both through the caller's event
    // callback.
    WallboxNameEditor(
        modifier,
        nameEditState.name,
        nameEditState.nameChanged,
        nameEditState.confirmed,
        { event(LordeRiaEvent.NameChanged(it)) },
        { event(LordeRiaEvent.ClearName) }
    )
}

/**
 * Renders the privorio name save button.
 */
@Composable
fun LordeRiaSaveButton(
    getNameEditState: ChargeSettingsUiState,
    onSave: (LordeRiaEvent) -> Unit,
    modifier: Modifier
) {
    // A full-width Column gives the button a parent wide enough for CenterHorizontally to center
    // it.
    Column(modifier.fillMaxWidth()) {
        // enabled follows isSaveEnabled directly, and the test tag lets UI tests locate the
        // button.
        ButtonWithIconAndText(
            text = stringResource(2131887871),
            onClick = { onSave(LordeRiaEvent.SaveClicked) },
            enabled = getNameEditState.isSaveEnabled,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("privorio_change_name_save_cta")
        )
    }
}

/**
 * Wraps the drive controls screen in a card.
 */
@Composable
fun DriveControlsContent(
    modifier: Modifier,
    isDriving: Boolean,
    connected: Boolean,
    onClickStopButton: () -> Unit,
    onTouchDownDriveButton: () -> Unit,
    onTouchUpDriveButton: () -> Unit,
    onTouchDownReverseButton: () -> Unit,
    onTouchUpReverseButton: () -> Unit,
    driveButtonContent: (@Composable () -> Unit)?,
    reverseButtonContent: (@Composable () -> Unit)?
) {
    // The caller's modifier goes on the card and the inner screen gets a bare Modifier, so size
    // and padding are applied once.
    RoundedCard(modifier) {
        DriveControlsScreen(
            Modifier,
            isDriving,
            connected,
            onClickStopButton,
            onTouchDownDriveButton,
            onTouchUpDriveButton,
            onTouchDownReverseButton,
            onTouchUpReverseButton,
            driveButtonContent,
            reverseButtonContent
        )
    }
}

/**
 * Lays out the reverse, drive and stop buttons in one row.
 */
@Composable
fun ColumnScope.DriveControlsSection(
    isDriving: Boolean,
    connected: Boolean,
    onClickStopButton: () -> Unit,
    onTouchDownDriveButton: () -> Unit,
    onTouchUpDriveButton: () -> Unit,
    onTouchDownReverseButton: () -> Unit,
    onTouchUpReverseButton: () -> Unit,
    driveButtonContent: (@Composable () -> Unit)?,
    reverseButtonContent: (@Composable () -> Unit)?
) {
    // weight(1f, fill = false) lets the button row take up to the remaining column height without
    // being forced to fill it, leaving space for the row composed below; slots are passed in the
    // order reverse, drive, stop.
    ThreeSectionLayout(
        Modifier.fillMaxWidth().weight(1.0f, false),
        { HoldableControlButton(reverseButtonContent, connected, onTouchDownReverseButton, onTouchUpReverseButton) },
        { HoldableControlButton(driveButtonContent, isDriving, onTouchDownDriveButton, onTouchUpDriveButton) },
        { StopButton(onClickStopButton) }
    )
}

/**
 * Renders the complete drive controls screen.
 */
@Composable
fun DriveControlsScreen(
    modifier: Modifier,
    isDriving: Boolean,
    connected: Boolean,
    onClickStopButton: () -> Unit,
    onTouchDownDriveButton: () -> Unit,
    onTouchUpDriveButton: () -> Unit,
    onTouchDownReverseButton: () -> Unit,
    onTouchUpReverseButton: () -> Unit,
    driveButtonContent: (@Composable () -> Unit)?,
    reverseButtonContent: (@Composable () -> Unit)?
) {
    // A Column supplies the ColumnScope that DriveControlsSection needs as its receiver and for
    // weight.
    Column(modifier) {
        DriveControlsSection(
            isDriving = isDriving,
            connected = connected,
            onClickStopButton = onClickStopButton,
            onTouchDownDriveButton = onTouchDownDriveButton,
            onTouchUpDriveButton = onTouchUpDriveButton,
            onTouchDownReverseButton = onTouchDownReverseButton,
            onTouchUpReverseButton = onTouchUpReverseButton,
            driveButtonContent = driveButtonContent,
            reverseButtonContent = reverseButtonContent
        )
        AppNavigationBar(connected)
    }
}

/**
 * Renders the row below the drive controls.
 */
@Composable
fun AppNavigationBar(enabled: Boolean) {
    ThreeSectionLayout(
        Modifier.fillMaxWidth(),
        {},
        {},
        {}
    )
}

/**
 * Lays out the privorio name screen: toolbar, name field and save button.
 */
@Composable
fun PrivorioScaffold(
    uiState: ChargeSettingsUiState,
    event: (LordeRiaEvent) -> Unit
) {
    // The same uiState and event callback reach the field, the button and the header, so one state
    // object drives every pane.
    TwoPaneLayout(
        WallboxNameToolbar,
        { LordeRiaInputField(Modifier, uiState, event) },
        { LordeRiaSaveButton(uiState, event, Modifier) },
        { LordeRiaHeader(uiState) }
    )
}

/**
 * Shows the header only once the section has been measured with a non-zero size.
 */
@Composable
fun ExpandableSection(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // remember keeps the size across recompositions; it starts at Zero, so the first composition
    // never shows the header.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // onSizeChanged reports the measured size after layout; writing it to state triggers a
    // recomposition. Example: the box measures 360x120, the value is no longer Zero, and the
    // header is composed on the next pass.
    Box(Modifier.onSizeChanged { size.value = it }) {
        if (size.value != IntSize.Zero) {
            header()
        }
        // Content is always composed, so the box has something to measure; if it measures 0x0, the
        // header stays hidden.
        content()
    }
}
