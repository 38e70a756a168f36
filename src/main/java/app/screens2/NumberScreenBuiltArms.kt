@file:JvmName("NumberScreenKt")

package app.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.action3.FlowHelper
import app.biometric.ScreenState
import app.biometric.SpinPinsFormViewModel
import app.biometric.onAddNumber
import app.biometric.onBack
import app.biometric.onFinish
import app.biometric.onRemoveNumber
import app.biometric.onRetry
import app.spin2.Spin
import app.theme2.AppTheme
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import app.ui9.MessageScreen
import app.ui9.isPreviewMode
import org.koin.androidx.compose.koinViewModel
import app.R

/*
 * The arms of app/screens2/NumberScreen.kt (left out of the build: its polyline node and hit test stand over map
 * classes that exist nowhere) that the S-PIN change's apply step reaches: the new S-PIN form, which
 * mainactivity.MainActivityContent shows while ApplySpinAction is pending. As the original but for: its state's fields
 * read under ScreenState's names (pinDigits = pins, screenRefreshRequired = spinErrorMessage, message = title,
 * messageUi = firstSpin, loading = isProcessing), the pending new S-PIN read from UserDataSupplier (a producer, no
 * list), the default message read from the view model's strings (resources is its result channel) and set with
 * updateState (runAction runs actions), the completion's MessageScreen without its last argument (the button's text id
 * again); the content and scaffold internal, as ScreenState is.
 */

@Composable
fun NumberScreen(
    modifier: Modifier = Modifier
) {
    // Preview mode skips the Koin lookup, which has nothing to resolve in a preview.
    if (isPreviewMode()) {
        NumberScreenPlaceholder()
        return
    }
    val spinNumberFormViewModel: SpinPinsFormViewModel = koinViewModel()
    ViewModelBinder(spinNumberFormViewModel)
    // Runs once: asks again for the new S-PIN pending from an earlier commit, or starts the entry afresh
    remember {
        val pinMessage = (FlowHelper.readValue(spinNumberFormViewModel.pinPolicy) as Spin?)?.value
        if (pinMessage != null) {
            spinNumberFormViewModel.showMessage(pinMessage)
        } else {
            // The default path resets entered digits and the completed flag along with setting the
            // message.
            spinNumberFormViewModel.updateState(
                spinNumberFormViewModel.state.copy(
                    pins = emptyList(),
                    spinErrorMessage = null,
                    title = spinNumberFormViewModel.strings.getString(R.string.spin_number_message),
                    firstSpin = null,
                    isCompleted = false
                )
            )
        }
    }
    // Recomposes whenever readState emits a new ScreenState.
    val state: ScreenState by spinNumberFormViewModel.readState.collectAsState()

    NumberContent(
        state = state,
        modifier = modifier,
        onBack = spinNumberFormViewModel::onBack,
        addNumber = spinNumberFormViewModel::onAddNumber,
        removeNumber = spinNumberFormViewModel::onRemoveNumber,
        onErrorRetry = {
            spinNumberFormViewModel.onRetry()
        },
        onFinish = spinNumberFormViewModel::onFinish
    )
}

@Composable
internal fun NumberContent(
    state: ScreenState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    addNumber: (Int) -> Unit = {},
    removeNumber: () -> Unit = {},
    onErrorRetry: (app.state5.ErrorInfo) -> Unit = {},
    onFinish: () -> Unit = {}
) {
    val error = state.error
    // An error takes priority over both the completed and the entry views.
    when {
        error != null -> {
            ErrorScreens(error, onErrorRetry)
        }

        else -> {
            // The back handler is registered only when no error is shown, so system back is not
            // routed to onBack on the error screen.
            BackHandler(onBack = onBack)
            if (state.isCompleted) {
                MessageScreen(
                    stringResource(2131889689),
                    stringResource(2131889686),
                    stringResource(2131886804),
                    onFinish,
                    modifier
                )
            } else {
                // onContinue is not passed, so the scaffold's default is used.
                NumberScaffold(
                    state = state,
                    modifier = modifier,
                    onBack = onBack,
                    addNumber = addNumber,
                    removeNumber = removeNumber
                )
            }
        }
    }
}

/** Shown instead of the screen while in preview mode. */
@Composable
fun NumberScreenPlaceholder() {
    AppTheme {
    }
}

@Composable
internal fun NumberScaffold(
    state: ScreenState,
    modifier: Modifier,
    onBack: () -> Unit,
    addNumber: (Int) -> Unit,
    removeNumber: () -> Unit,
    onContinue: () -> Unit = {}
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        PinEntryContent(
            state = state,
            modifier = modifier.padding(padding),
            addNumber = addNumber,
            removeNumber = removeNumber,
            onContinue = onContinue
        )
    }
    // Runs after the scaffold whenever loading is true.
    if (state.isProcessing) {
        LoadingOverlay()
    }
}
