@file:JvmName("CouponsScreenKt")
// Split rule: the parts of CouponsScreen.kt (left out of the build) that the start needs: the preferred charging
// time's screen (TimePickerScreen, which the navigation's ScreenRoute draws) and its content, over TimeRangeContent.
package app.ui10

import androidx.activity.compose.BackHandler
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.climate3.PlanDetailViewModel
import app.climate3.TimeRangeState
import java.time.LocalTime
import org.koin.androidx.compose.koinViewModel

@Composable
fun TimePickerScreen() {
    val viewModel = koinViewModel<PlanDetailViewModel>()
    // Called before the state is collected, in the same composition as the view model it binds.
    app.ui10.ViewModelBinder(viewModel)
    val state by viewModel.readState.collectAsState()

    TimePickerContent(
        state = state,
        onGoBack = viewModel::onGoBack,
        onChangeStartTime = viewModel::onStartTime,
        onChangeEndTime = viewModel::onEndTime,
        onStartTimeSet = viewModel::onStartTimeSet,
        onEndTimeSet = viewModel::onEndTimeSet,
        onTimePickerDismiss = viewModel::onTimePickerDismiss
    )
}

@Composable
internal fun TimePickerContent(
    state: TimeRangeState,
    onGoBack: () -> Unit,
    onChangeStartTime: () -> Unit,
    onChangeEndTime: () -> Unit,
    onStartTimeSet: (LocalTime) -> Unit,
    onEndTimeSet: (LocalTime) -> Unit,
    onTimePickerDismiss: () -> Unit
) {
    // System back goes to the same handler as the toolbar arrow, so both leave the picker the same
    // way.
    BackHandler(onBack = onGoBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onGoBack) {
                        // No content description is given, so accessibility services get no label
                        // for this icon.
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) {
        TimeRangeContent(
            state = state,
            onStartTimeSet = onStartTimeSet,
            onTimePickerDismiss = onTimePickerDismiss,
            onEndTimeSet = onEndTimeSet,
            onChangeStartTime = onChangeStartTime,
            onChangeEndTime = onChangeEndTime
        )
    }
}
