/*
 * Compose screens for sending feedback and for confirming a banner message. FeedbackScreen and
 * ConfirmDialogScreen each get a view model from Koin, bind it, cast the current readState value
 * to the expected state type and pass that state with the view model's callbacks to a content
 * composable. FeedbackContent chooses between a success message, an error screen and the input
 * form. ConfirmDialogContent lays out a title, subtitle, copy action and confirm/cancel buttons in
 * a scrollable column. The casts throw ClassCastException if the view model emits any other state
 * type.
 */
@file:JvmName("FeedbackScreens")

package app.screens2

import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui10.ErrorScreens
import app.ui10.bind
import app.ui9.showStateMessage
import app.vehicle.screen.FeedbackState
import app.vehicle.screen.VehicleDetailViewModel
import app.state5.ErrorInfo
import org.koin.androidx.compose.koinViewModel
import parking.BannerState
import parking.ParkingSessionViewModel
import app.result.ObjectCache

/**
 * Must be assigned before its first read, because reading a lateinit property earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var navigator: ObjectCache

@Composable
fun FeedbackScreen() {
    val viewModel: VehicleDetailViewModel = koinViewModel()
    // Runs on every recomposition of this composable, not once per screen.
    viewModel.bind(userInputEnabled = false)
    // The state is read through collectAsState, so each new value recomposes the screen, and the
    // cast fails if the value is not a FeedbackState.
    FeedbackContent(
        viewModel.readState.collectAsState().value as FeedbackState,
        viewModel::onBack,
        viewModel::onFeedbackMessageChange,
        viewModel::onSubmit,
        onErrorConsumed = viewModel::onErrorConsumed,
    )
}

@Composable
fun FeedbackContent(
    state: FeedbackState,
    onBack: () -> Unit,
    onFeedbackMessageChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onErrorConsumed: (ErrorInfo) -> Unit,
) {
    // Success is checked first, so a state that is both successful and carries an error shows the
    // success message.
    if (state.isSendingSuccess) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            showStateMessage(
                stringResource(R.string.feedback_success_title),
                "",
                stringResource(
                    R.string.common_done,
                ),
                onBack,
                primaryDrawable = R.string.common_done
            )
        }
    } else {
        // Copied into a local val so the null check smart-casts it for the showError call.
        val errorState = state.error
        // An error replaces the whole form, including the top bar and bottom bar.
        if (errorState != null) {
            // The back callback is wrapped in a lambda, so the screen's onBack runs when the error
            // screen navigates back.
            ErrorScreens.showError(
                errorState,
                onErrorConsumed,
                { onBack() },
            )
        } else {
            // Shown only when the send has neither succeeded nor failed; the form stays composed
            // while isSending is true.
            Scaffold(
                content = {
                    FeedbackScreenContent(state = state, onFeedbackMessageChange = onFeedbackMessageChange)
                },
                bottomBar = {
                    FeedbackBottomBar(state = state, onSubmit = onSubmit)
                },
                topBar = { FeedbackTopBar(onBack) },
            )
            // Overlay shown while the feedback is being sent
            if (state.isSending) {
                LoadingOverlay()
            }
        }
    }
}

@Composable
fun ConfirmDialogContent(state: BannerState, onConfirm: () -> Unit, onCancel: () -> Unit, onCopyMessage: () -> Unit) {
    // BoxWithConstraints supplies maxHeight, which the column below uses as its minimum height.
    BoxWithConstraints(
        modifier = Modifier
            .padding(ThemeUtils.getDimensions().spacing)
            .fillMaxSize(),
    ) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StyledText(
            state.title,
            style = with(this) { (if (state.largeTitle) ThemeUtils.getTypography().headlineLarge else ThemeUtils.getTypography().titleLarge) },
        )
        Spacer(Modifier.height(ThemeUtils.getDimensions().spacing))
        StyledText(
            state.subtitle,
            style = with(this) { ThemeUtils.getTypography().bodyLarge },
            color = ThemeUtils.currentColors().onTertiary,
        )
        Spacer(Modifier.height(ThemeUtils.getDimensions().spacing))
        SectionDivider()
        Spacer(Modifier.height(ThemeUtils.getDimensions().spacing))
        TextButton(
            text = stringResource(R.string.action_copy),
            onClick = onCopyMessage,
            iconResId = R.drawable.ic_copy,
        )
        // This weighted spacer takes up the remaining height, pushing the buttons below it toward
        // the bottom.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.height(ThemeUtils.getDimensions().spacing))
        PrimaryButton(
            text = stringResource(R.string.action_privorio_confirm),
            onClick = onConfirm,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(Modifier.height(ThemeUtils.getDimensions().spacing))
        SecondaryButton(
            text = stringResource(id = R.string.action_cancel),
            onClick = onCancel,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        }
    }
}

@Composable
fun ConfirmDialogScreen() {
    val viewModel: ParkingSessionViewModel = koinViewModel()
    // As in FeedbackScreen, bind runs on every recomposition.
    viewModel.bind(userInputEnabled = false)
    // The cast fails if the view model's current state is not a BannerState.
    ConfirmDialogContent(
        viewModel.readState.collectAsState().value as BannerState,
        viewModel::onConfirm,
        viewModel::onCancel,
        viewModel::onCopyMessage,
    )
}
