/*
 * Shows a points-earned screen in Compose. The route gets a view model from Koin, collects its
 * state and passes it, with two action callbacks, to a scaffold. The scaffold runs a timed step
 * counter and hands it to the body along with the scaffold's content padding. Each item row plays
 * a Lottie animation once. When the animation finishes, the row fades in the "+points" line and
 * slides it into place. A disabled flag jumps straight to that finished look.
 */
package app.ui4

import app.account.BadgeGroupViewModel
import app.account.ChallengeItem
import app.account.ModeState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import theme.LocalDimensions
import theme.LocalTypography
import app.viewmodel6.ActiveLifecycleEffect
import app.viewmodel6.isDarkTheme
import util.toPx

@Composable
fun PointsRoute() {
    val vm = koinViewModel<BadgeGroupViewModel>()
    ActiveLifecycleEffect(vm)
    // collectAsState recomposes the scaffold whenever readState emits a new value.
    val state by vm.readState.collectAsState()

    PointsScaffold(
        state = state,
        onCollectPoints = vm::onCollectPoints,
        onGoBack = vm::onGoBack,
    )
}

@Composable
fun PointsScaffold(
    state: ModeState,
    onCollectPoints: () -> Unit,
    onGoBack: () -> Unit,
) {
    // -1 means the sequence has not started yet. The effect below sets 0 on its first run.
    var animationStep by remember {
        mutableIntStateOf(-1)
    }
    // Keyed on Unit, so the sequence runs once while the scaffold stays in composition. Steps go
    // to 0 at once, 1 after 500 ms, 2 at 1500 ms and 3 at 2500 ms. Leaving and re-entering
    // composition starts it again from -1.
    LaunchedEffect(key1 = Unit) {
        animationStep = 0
        delay(500)
        animationStep = 1
        delay(1000)
        animationStep = 2
        delay(1000)
        animationStep = 3
    }
    Scaffold(
        topBar = { TopBar(onGoBack) },
        bottomBar = { BottomBar(onCollectPoints) }
    ) {
        // "it" is the Scaffold's inner padding, which lets the body keep clear of the top and
        // bottom bars.
        PointsBody(state, animationStep, it)
    }
}
/**
 * PointsContent converts this with toPx. Being negative, it starts the points line above its
 * resting position.
 */
val negativeOffset = -20f

@Composable
fun PointsContent(item: ChallengeItem, isPlus: Boolean, cryptoDisabled: Boolean, modifier: Modifier) {
    // Becomes true once the Lottie progress reaches its end. Nothing in this code sets it back to
    // false.
    val animate = remember { mutableStateOf(false) }
    val showDestination = remember { Animatable(0f) }
    val showPointsOffset = remember { Animatable(negativeOffset.toPx() ) }

    // Raw Lottie animation resource, chosen by theme
    val animationRes = if (isDarkTheme()) 2131821040 else 2131821041
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    // isPlus is passed as the play flag, so progress only advances while isPlus is true. After one
    // full run it rests at 1f.
    val progress by animateLottieCompositionAsState(composition, isPlus)
    // Flipping the flag here changes the key of the effect below, so the effect runs again with
    // true.
    if (progress == 1f) {
        animate.value = true
    }

    LaunchedEffect(animate.value) {
        if (animate.value) {
            // The fade runs in a child coroutine so it happens alongside the slide from -20 to 0,
            // not after it.
            launch { showDestination.animateTo(1f) }
            showPointsOffset.animateTo(0f)
        }
    }

    Row(
        modifier = modifier.padding(bottom = LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =  Modifier.weight(1f),
        ) {
            Text(
                text = item.name,
                modifier = Modifier.padding(start =  LocalDimensions.current.mediumLarge),
                style = LocalTypography.current.headlineMedium,
            )
            Text(
                text = stringResource(2131888495, "+" + item.points),
                modifier = Modifier
                    .alpha(if (cryptoDisabled) 1f else showDestination.value)
                    .offset { IntOffset(0, if (cryptoDisabled) 0 else showPointsOffset.value.roundToInt()) }
                    .padding(start = LocalDimensions.current.mediumLarge),
                style = LocalTypography.current.bodyMedium,
            )
        }
        Spacer(Modifier.width(LocalDimensions.current.medium))
        LottieAnimation(
            composition = composition,
            progress = { if (cryptoDisabled) 1f else progress },
            modifier = Modifier
                .padding(end = LocalDimensions.current.mediumLarge)
                .size(40.dp),
        )
    }
}
