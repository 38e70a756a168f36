package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.components.ConfirmationDialog
import app.vehicle.screen.VehicleScreenViewModel
import app.vehicle.screen.onLater
import app.vehicle.screen.onRate
import app.vehicle.screen.onShareFeedback
import org.koin.androidx.compose.koinViewModel

/**
 * The app rating prompt over the car's screen, once its rules let it show (VehicleViewModel's isAppRatingDialogVisible):
 * yes rates the app, the negative feedback is shared on the AppRatingFeedback form, a tap outside asks later; each
 * answer closes it ([onDismiss]). Its answers are VehicleScreenViewModel's.
 */
@Composable
fun AppRatingDialog(onDismiss: () -> Unit) {
    val viewModel = koinViewModel<VehicleScreenViewModel>()
    ConfirmationDialog(
        dialogTitle = stringResource(R.string.user_feedback),
        dialogText = stringResource(R.string.feedback_rating_hint),
        dialogButtonPositiveTitle = stringResource(R.string.button_yes),
        dialogButtonNegativeTitle = stringResource(R.string.share_negative_feedback),
        onPositiveButtonClicked = { onDismiss(); viewModel.onRate() },
        onNegativeButtonClicked = { onDismiss(); viewModel.onShareFeedback() },
        onDismissRequest = { onDismiss(); viewModel.onLater() },
    )
}
