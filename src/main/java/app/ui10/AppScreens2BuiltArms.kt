@file:JvmName("AppScreens2")
package app.ui10

// The built arms of AppScreens2.kt (left out of the build: its PrivorioLocationScreen, called by no file, is written over
// PrivorioLocationInitializer, LocalDependencyScope, rememberPrivorioLocationUi and ScopedViewModelFactory, which exist
// nowhere): the challenges screen, copied unchanged under the same file class.

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.account.PointsState
import app.account.PointsViewModel
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.screens2.TextLinkButton
import app.lifecycle.ObserveLifecycle as ObserveEvents
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme
import androidx.compose.runtime.State
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import androidx.compose.ui.Alignment

@Composable
fun ChallengesScreen() {
    val viewModel = koinViewModel<PointsViewModel>()
    viewModel.ObserveEvents()
    val state = viewModel.readState.collectAsState().value
    // Method references are remembered per view model so ChallengesContent receives stable lambdas
    // and is not recomposed just for new function instances.
    val onTakeNewChallenges = remember(viewModel) { viewModel::onTakeNewChallenges }
    val onViewRewards = remember(viewModel) { viewModel::onViewRewards }
    ChallengesContent(
        state = state,
        onTakeNewChallenges = onTakeNewChallenges,
        onViewRewards = onViewRewards
    )
}

@Composable
fun ChallengesContent(
    state: PointsState,
    onTakeNewChallenges: () -> Unit,
    onViewRewards: () -> Unit
) {
    // Separate animations for dark and light appearance.
    val animationRes = if (isDarkTheme()) 2131821042 else 2131821043
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    // Progress is driven from the loaded composition; while it is still loading the value is null
    // and the animation has nothing to play.
    val animationState = animateLottieCompositionAsState(compositionResult.value)
    Scaffold(
        bottomBar = { ChallengesBottomBar(onTakeNewChallenges, onViewRewards) },
        content = { padding -> ChallengesBody(state, animationState, compositionResult, padding) }
    )
}


@Composable
private fun ChallengesBottomBar(onTakeNewChallenges: () -> Unit, onViewRewards: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryButton(
            text = stringResource(R.string.challenges_title),
            onClick = onTakeNewChallenges,
            modifier = Modifier.fillMaxWidth(),
        )
        TextLinkButton(text = stringResource(R.string.challenge_rewards), onClick = onViewRewards)
    }
}

/** The animation above the collected points and the challenges' introduction. */
@Composable
private fun ChallengesBody(
    state: PointsState,
    animationState: State<Float>,
    compositionResult: LottieCompositionResult,
    padding: PaddingValues,
) {
    Column(
        modifier = Modifier.padding(padding).padding(horizontal = LocalDimensions.current.margin),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(composition = compositionResult.value, progress = { animationState.value })
        StyledText(
            stringResource(R.string.challenge_collected, state.points),
            style = LocalTypography.current.headlineMedium,
        )
        StyledText(stringResource(R.string.challenges_subtitle), style = LocalTypography.current.bodyMedium)
    }
}
