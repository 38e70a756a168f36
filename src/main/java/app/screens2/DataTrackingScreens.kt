/*
 * Shows a data-tracking consent screen and holds helpers for Lottie playback and topic string
 * lookups. DataTrackingScreen resolves a FeedViewModel from Koin, collects its state and passes it
 * with the toggle callback to the stateless DataTrackingContent, which fills ConsentScreen.
 * animateCompositionState drives a remembered LottieAnimatable from a launched effect keyed on its
 * inputs. The two FeatureTopic extensions turn a topic's ordinal into string resource IDs.
 */
@file:JvmName("DataTrackingScreens")

package app.screens2

import app.R
import android.provider.Settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.resetToBeginning

import org.koin.androidx.compose.koinViewModel

import app.consent2.ConsentLinkState
import app.consent2.FeedViewModel
import app.consent2.onDataTrackingToggle
import app.topics.FeatureTopic

@Composable
fun DataTrackingScreen() {
    // Throws IllegalStateException when composed with no owner, rather than creating a ViewModel
    // outside any store.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Scoped to that owner, so composables under the same owner share one FeedViewModel instance.
    val viewModel = koinViewModel<FeedViewModel>(viewModelStoreOwner = owner)
    val state by viewModel.readState.collectAsState()

    // Remembering the bound reference keyed on the ViewModel keeps one lambda instance across
    // recompositions.
    DataTrackingContent(
        state = state,
        onToggle = remember(viewModel) { viewModel::onDataTrackingToggle }
    )
}

@Composable
fun DataTrackingContent(state: ConsentLinkState, onToggle: () -> Unit) {
    // The title is formatted with state.link as its format argument, while the three leading
    // positional arguments stay fixed for this screen.
    ConsentScreen(
        null,
        false,
        false,
        isConsented = state.isConsented,
        consentTitle = stringResource(R.string.data_tracking_updates_available, state.link),
        consentBody = stringResource(R.string.data_tracking_turn_on_description),
        titleId = R.string.data_tracking_consent_checkbox,
        onSwitchClicked = onToggle
    )
}

@Composable
fun animateCompositionState(
    composition: LottieComposition?,
    isPlaying: Boolean = true,
    iterations: Int = 1
): LottieAnimatable {
    val cancellationBehavior = LottieCancellationBehavior.Immediately
    val speed = 1f
    // Zero or negative iterations throw IllegalArgumentException before anything is remembered.
    require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
    require(speed.isFinite()) { "Speed must be a finite number. It is $speed." }

    val animatable = rememberLottieAnimatable()
    // Holds the previous isPlaying so a restart is detected only on a change from false to true;
    // it starts equal to isPlaying, so the first launch does not reset.
    var wasPlaying by remember { mutableStateOf(isPlaying) }
    // Playback speed follows the system animator duration scale
    val actualSpeed = speed / Settings.Global.getFloat(LocalContext.current.contentResolver, "animator_duration_scale", 1f)

    // Any key change cancels the running animation and relaunches the effect, while the null key
    // never changes. With a duration scale of 2, actualSpeed is 1 / 2 = 0.5 and playback runs at
    // half speed.
    LaunchedEffect(composition, isPlaying, null, actualSpeed, iterations) {
        if (isPlaying && !wasPlaying) animatable.resetToBeginning()
        wasPlaying = isPlaying
        // While paused the effect ends here, leaving the animatable at the progress where the
        // cancelled animation stopped.
        if (!isPlaying) return@LaunchedEffect
        // Suspends until all iterations finish or a key change cancels it, and the Immediately
        // behavior makes that cancellation stop playback at once.
        animatable.animate(
            composition,
            iterations = iterations,
            reverseOnRepeat = false,
            speed = actualSpeed,
            clipSpec = null,
            cancellationBehavior = cancellationBehavior,
            useCompositionFrameRate = false
        )
    }
    return animatable
}

// Title string resource for each topic, by declaration order
fun FeatureTopic.titleRes(): Int = when (ordinal) {
    // Ordinals 0 through 14 each map to a fixed ID and any other ordinal throws, so adding or
    // reordering FeatureTopic constants changes which resource a topic gets.
    0 -> 2131888541
    1 -> 2131888539
    2 -> 2131888545
    3 -> 2131888547
    4 -> 2131888543
    5 -> 2131888531
    6 -> 2131888557
    7 -> 2131888559
    8 -> 2131888555
    9 -> 2131888563
    10 -> 2131888551
    11 -> 2131888561
    12 -> 2131888549
    13 -> 2131888553
    14 -> 2131888565
    else -> throw NoWhenBranchMatchedException()
}

// Description string resource for each topic, by declaration order
fun FeatureTopic.descriptionRes(): Int = when (ordinal) {
    // Uses the same ordinal keys as titleRes, so a topic's title and description stay paired only
    // while both tables follow the enum order.
    0 -> 2131888542
    1 -> 2131888540
    2 -> 2131888546
    3 -> 2131888548
    4 -> 2131888544
    5 -> 2131888532
    6 -> 2131888558
    7 -> 2131888560
    8 -> 2131888556
    9 -> 2131888564
    10 -> 2131888552
    11 -> 2131888562
    12 -> 2131888550
    13 -> 2131888554
    14 -> 2131888566
    else -> throw NoWhenBranchMatchedException()
}
