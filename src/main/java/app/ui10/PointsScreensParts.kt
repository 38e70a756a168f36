package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account.PointsStateCopy
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import ui.loadingcontent.ErrorContent

// The parts of the points screen (PointsScreens.kt): its actions at the bottom, the balance over its animation,
// and the empty and retry slots of its loading screen.

/** The points screen's actions: earn more points (primary), view the points (secondary). Labels from strings_panel_labels.xml. */
@Composable
internal fun PointsActions(onEarnMorePoints: () -> Unit, onViewPoints: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        PrimaryButton(fillMaxWidth = true, text = stringResource(R.string.points_earn_more), onClick = onEarnMorePoints)
        Spacer(Modifier.height(8.dp))
        SecondaryButton(fillMaxWidth = true, text = stringResource(R.string.points_view), onClick = onViewPoints)
    }
}

/** The member's balance: the points animation (at [progress] of [composition]) and "Your points" with the count. */
@Composable
internal fun PointsDisplay(
    pointsState: PointsStateCopy,
    progress: State<Float>,
    composition: State<LottieComposition?>,
    paddingValues: PaddingValues,
) {
    Column(
        Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(composition = composition.value, progress = { progress.value }, modifier = Modifier.size(200.dp))
        Text(stringResource(R.string.loyalty_points_title))
        Text(stringResource(R.string.points_value, pointsState.pointsCopy.toString()))
    }
}

/** The empty slot of a loading screen: the empty state's text, centred. */
@Composable
internal fun EmptyContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.empty_state_description))
    }
}

/** The error slot of a loading screen with its retry button. */
@Composable
internal fun RetryContent(onRetry: () -> Unit) = ErrorContent(onRetryClick = onRetry)
