@file:JvmName("AppScreens2")
package app.ui10

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.PointsState
import app.account.PointsViewModel
import app.initializers.PrivorioLocationInitializer
import app.location.model.SettingsViewModel
import app.platform.LocalDependencyScope
import app.ui.rememberPrivorioLocationUi
import app.viewmodels.ScopedViewModelFactory
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.androidx.compose.koinViewModel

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
fun PrivorioLocationScreen(privorioId: String) {
    // Keyed on privorioId, so a different privorio gives a new initializer, while recomposition with
    // the same id keeps the existing one.
    val initializer = remember(privorioId) { PrivorioLocationInitializer(privorioId, 14) }
    val viewModel: SettingsViewModel = viewModel(
        factory = ScopedViewModelFactory(1, initializer, LocalDependencyScope.current)
    )
    val locationUi = rememberPrivorioLocationUi()
    val state = collectUiState(viewModel.state).value
    // Remembering the reference keeps the same event callback across recompositions of this
    // screen.
    val onEvent = remember(viewModel) { viewModel::event }
    locationUi.Content(state, onEvent)
}
