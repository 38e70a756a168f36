/*
 * Shows the timer editing screen for a climate plan. EditScreen gets a ClimatePlanViewModel from
 * Koin, scoped to the current ViewModelStoreOwner, and collects its readState. It then hands that
 * state and the view model's callbacks to the stateless EditScreenContent. That content builds a
 * scaffold with a back toolbar, a save button gated by state.isSaveEnabled and the timer list. It
 * adds a discard confirmation dialog while the state asks for one. checkedAdd is a standalone Int
 * addition that throws on overflow.
 */
@file:JvmName("EditScreenKt")
package app.ui10

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.climate3.ClimatePlanViewModel
import app.climate3.TimersState
import app.ui9.AppScaffold
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.screens2.StyledText
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.R

@Composable
fun EditScreen() {
    // Outside a ViewModelStoreOwner this throws IllegalStateException instead of letting Koin fail
    // later.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: ClimatePlanViewModel = koinViewModel(viewModelStoreOwner = viewModelStoreOwner)
    // Each new value emitted by readState recomposes the screen with the latest TimersState.
    val state by viewModel.readState.collectAsState()
    EditScreenContent(
        state = state,
        onGoBack = viewModel::onGoBack,
        onDiscardDialogDismiss = viewModel::onDiscardDialogDismiss,
        onSave = viewModel::onSave,
        onTimer = viewModel::onTimer,
        onTimerChange = viewModel::onTimerChange
    )
}

@Composable
fun EditScreenContent(
    state: TimersState,
    onGoBack: () -> Unit,
    onDiscardDialogDismiss: () -> Unit,
    onSave: () -> Unit,
    onTimer: (Long) -> Unit,
    onTimerChange: (Long, Boolean) -> Unit,
) {
    // The system back gesture and the toolbar arrow both call the same onGoBack, so they take one
    // path.
    BackHandler(onBack = onGoBack)
    AppScaffold(
        modifier = Modifier,
        topBar = { EditTopBar(onBack = onGoBack) },
        bottomBar = { EditBottomBar(state = state, onSave = onSave) }
    ) { padding ->
        EditTimersContent(state, onTimer, onTimerChange, padding)
    }
    // Confirming the dialog calls onGoBack. Pressing dismiss or tapping outside both call
    // onDiscardDialogDismiss.
    if (state.isDiscardDialogVisible) {
        ResultDialog(
            title = stringResource(2131886436),
            text = stringResource(2131886435),
            onDismissRequest = onDiscardDialogDismiss,
            confirmText = stringResource(2131886792),
            onConfirm = onGoBack,
            dismissText = stringResource(2131886780),
            onDismiss = onDiscardDialogDismiss
        )
    }
}

/**
 * Widens to Long so the sum itself cannot wrap, then narrows back and compares.
 * Int.MAX_VALUE.checkedAdd(1) gives a sum of 2147483648L, which narrows to -2147483648. The values
 * differ, so it throws ArithmeticException.
 */
fun Int.checkedAdd(other: Int): Int {
    val sum = this.toLong() + other
    val result = sum.toInt()
    if (sum != result.toLong()) {
        throw ArithmeticException("overflow: checkedAdd($this, $other)")
    }
    return result
}

@Composable
private fun EditTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}

/** Saving is possible only when the state allows it (something changed and is valid). */
@Composable
private fun EditBottomBar(state: TimersState, onSave: () -> Unit) {
    // The button spans the full width, inset by the medium dimension from LocalDimensions.
    PrimaryButton(
        text = stringResource(R.string.air_conditioning_action_save),
        onClick = onSave,
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
        enabled = state.isSaveEnabled,
    )
}
