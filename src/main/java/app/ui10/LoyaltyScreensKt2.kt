/*
 * Renders the loyalty-program list item and a reusable touch-feedback wrapper. LoyaltyScreen
 * either shows a shimmering placeholder or gets a view model from Koin, collects its TabItems
 * state and passes it to LoyaltyContent. LoyaltyContent picks one of four bodies inside a
 * ListItemSurface that receives the open callback. The first-visit and points bodies share one
 * layout: a text column on the left and a looping Lottie animation on the right, with the
 * animation resource chosen by theme. TouchFeedbackBox stands apart from the rest: it tracks press
 * and cancel flags from pointer input and hands them, with the input-handling modifier, to its
 * content.
 */
@file:JvmName("LoyaltyScreensKt2")
package app.ui10

import app.ui9.resourceTag
import app.theme2.LocalColors
import app.theme2.body
import app.theme2.positive
import app.theme2.title
import app.theme2.LocalSemanticColors
import app.screens2.StyledText
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.LoyaltyProgramViewModel
import app.account.TabItems
import app.textfield.ListItemSurface
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui9.LoadingStateContainer
import app.ui9.shimmer
import app.ui9.shouldShowLoadingState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.androidx.compose.koinViewModel
import app.R

@Composable
fun showFirstVisitContent(tabItems: TabItems) {
    // Animation variant depends on the current theme
    val titleResId = if (isDarkTheme()) 2131821046 else 2131821047

    // The composition loads asynchronously, so animationFlow.value is null until the raw resource
    // is parsed, and LottieAnimation draws nothing until then.
    val animationFlow = rememberLottieComposition(LottieCompositionSpec.RawRes(titleResId))

    // IterateForever makes the progress loop with no end; the delegate exposes the current
    // progress value.
    val rememberAnimationController by animateLottieCompositionAsState(
        animationFlow.value,
        iterations = LottieConstants.IterateForever
    )

    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the width left after the fixed 60dp animation.
        Column(modifier = Modifier.weight(1.0f)) {
            StyledText(
                text = tabItems.earned,
                modifier = Modifier.testTag("settings_myskodaclub_first_visit_title"),
                style = LocalTypography.current.title,
                color = LocalColors.current.primary,
                overflow = 1,
                maxLines = 2
            )
            Spacer(Modifier.padding(vertical = LocalDimensions.current.small))
            StyledText(
                text = stringResource(2131889640),
                modifier = Modifier.testTag("settings_myskodaclub_first_visit_body"),
                style = LocalTypography.current.body,
                color = LocalColors.current.onSurface,
                overflow = 1,
                maxLines = 2
            )
        }

        // Progress is passed as a lambda, so it is read at draw time rather than in composition,
        // and per-frame updates do not recompose the row.
        LottieAnimation(
            animationFlow.value,
            { rememberAnimationController },
            Modifier.size(60.dp).testTag("settings_myskodaclub_animation")
        )
    }
}

@Composable
fun showEmptyContent() {
    val s1 = ""
    // Shimmer is applied to the whole row, so both text lines render as one placeholder block. No
    // colors or test tags are set here.
    Row(modifier = Modifier.shimmer(true), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1.0f)) {
            StyledText(
                text = s1,
                style = LocalTypography.current.title
            )

            Spacer(Modifier.padding(vertical = LocalDimensions.current.small))

            StyledText(
                text = s1,
                style = LocalTypography.current.body
            )
        }
    }
}

@Composable
fun LoyaltyScreen(modifier: Modifier) {
    // This returns before koinViewModel, so in this case no view model is obtained and no state is
    // collected.
    if (shouldShowLoadingState()) {
        showLoadingState()
        return
    }
    val bind: LoyaltyProgramViewModel = koinViewModel()
    ActiveLifecycleEffect(bind, true)
    // Reading .value during composition subscribes this screen, so each new state emission
    // recomposes it.
    val collectAsState = bind.readState.collectAsState().value
    // The method reference binds the click callback to this particular view model instance.
    LoyaltyContent(collectAsState, modifier, bind::onOpenLoyaltyProgram)
}

@Composable
fun LoyaltyContent(tabItems: TabItems, modifier: Modifier = Modifier, onOpenLoyaltyProgram: () -> Unit = {}) {
    ListItemSurface(
        modifier.fillMaxWidth(1.0f).padding(horizontal = LocalDimensions.current.medium),
        onOpenLoyaltyProgram,
        false
    ) {
        // Order matters, and the first match wins. For example, isLoading and isDataUnavailable
        // both true gives the placeholder. An isFirstVisit of null or false falls through to the
        // points body.
        when {
            tabItems.isLoading -> showEmptyContent()
            tabItems.isDataUnavailable -> showDataUnavailable()
            tabItems.isFirstVisit == true -> showFirstVisitContent(tabItems)
            else -> showPointsContent(tabItems)
        }
    }
}

@Composable
fun showLoadingState() {
    // Reuses the same placeholder that LoyaltyContent shows while loading, so both loading paths
    // look identical.
    LoadingStateContainer(false) {
        showEmptyContent()
    }
}

@Composable
fun showPointsContent(tabItems: TabItems) {
    // Animation variant depends on the current theme
    val resId = if (isDarkTheme()) 2131821048 else 2131821049

    val animationController = rememberLottieComposition(LottieCompositionSpec.RawRes(resId))

    val rememberAnimationController2 by animateLottieCompositionAsState(
        animationController.value,
        iterations = LottieConstants.IterateForever
    )

    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1.0f)) {
            // tabItems.points is formatted into the string resource as its argument.
            StyledText(
                text = stringResource(2131888495, tabItems.points),
                modifier = Modifier.testTag("settings_myskodaclub_points"),
                style = LocalTypography.current.title,
                color = LocalColors.current.onSurface,
                overflow = 1,
                maxLines = 2
            )
            Spacer(Modifier.padding(vertical = LocalDimensions.current.small))
            // tabItems.earned is formatted into the resource and shown in the positive color.
            StyledText(
                text = stringResource(2131889639, tabItems.earned),
                modifier = Modifier.testTag("settings_myskodaclub_earned_points"),
                style = LocalTypography.current.body,
                color = LocalColors.current.positive,
                overflow = 1,
                maxLines = 2
            )
        }

        LottieAnimation(
            animationController.value,
            { rememberAnimationController2 },
            Modifier.size(60.dp).testTag("settings_myskodaclub_animation")
        )
    }
}

@Composable
fun showDataUnavailable() {
    Column {
        StyledText(
            text = stringResource(2131889638),
            modifier = Modifier.resourceTag(R.string.loyalty_first_visit_title),
            style = LocalTypography.current.title,
            color = LocalColors.current.onSurface,
            overflow = 1,
            maxLines = 2
        )
        // The description uses the title style with the error color.
        StyledText(
            text = stringResource(2131886431),
            modifier = Modifier.testTag("settings_myskodaclub_data_unavailable_desc"),
            style = LocalTypography.current.title,
            color = LocalColors.current.error,
            overflow = 1,
            maxLines = 2
        )
    }
}

@Composable
fun TouchFeedbackBox(
    modifier: Modifier,
    enabled: Boolean,
    onTouchDown: () -> Unit,
    onTouchUp: () -> Unit,
    onTouchCanceled: () -> Unit,
    content: @Composable (Boolean, Boolean, Modifier) -> Unit
) {

    // Pressed flag: true from onPress until the release or cancel is handled. remember keeps it
    // across recompositions.
    val stateFlow = remember { mutableStateOf(false) }
    // Cancel flag: set when a press ends without a normal release, and reset at the start of the
    // next press.
    val stateFlow2 = remember { mutableStateOf(false) }

    // Runs again only when enabled changes. If the box is disabled while the first state is true,
    // the touch is reported as canceled and the first state is cleared.
    LaunchedEffect(enabled) {
        if (!enabled && stateFlow.value) {
            stateFlow2.value = true
            onTouchCanceled()
            stateFlow.value = false
        }
    }

    // Keyed on enabled, so the gesture detector restarts whenever enabled changes, and
    // any press in progress is dropped.
    val handleTouchDown = modifier.pointerInput(enabled) {
        detectTapGestures(
            onPress = {
                stateFlow.value = true
                stateFlow2.value = false
                onTouchDown()
                if (tryAwaitRelease()) {
                    onTouchUp()
                } else {
                    stateFlow2.value = true
                    onTouchCanceled()
                }
                stateFlow.value = false
            }
        )
    }

    // The content must attach handleTouchDown to one of its nodes, or no presses are detected.
    // That modifier already includes the caller's modifier. Both flags are read here, so a change
    // to either one recomposes the box.
    content(
        stateFlow.value,
        stateFlow2.value,
        handleTouchDown
    )
}
