/*
 * Builds the Compose pieces of a device onboarding flow: a bottom panel shown in a dialog that
 * slides in and out, the screen that picks between an error view, a single onboarding step and a
 * scrolling list, and a labelled text input. Dismissing the panel goes through one path: the
 * visibility state is set to false, the code waits for the exit slide, and only then is the
 * caller's callback run. The onboarding screen takes its state in and reports user actions as
 * events. It also writes the toolbar's visibility into a composition local on every composition.
 * Two JvmStatic overloads wrap a Function1 callback so the Kotlin versions can be called from
 * Java.
 */
package app.ui9

import app.theme2.LocalTypography
import app.screens2.StyledText
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.R
import app.zenredor.effects.PrivorioListStep
import app.privorio.onboarding.PrivorioOnboardingEvent
import app.zenredor.effects.PrivorioPairingUiState
import app.textfield.AppTextField
import app.theme2.TypographyDefaults
import app.ui.content.PrivorioOnboardingHeaderState
import app.ui.content.localToolbarVisibility
import app.ui.error.ErrorScreen
import app.privorio.ui.OnboardingStepContent
import app.privorio.ui.PrivorioList
import app.privorio.ui.PrivorioListActions
import app.privorio.ui.PrivorioListDescription
import app.privorio.ui.PrivorioListHeader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OnboardingComposables {
    @Composable
    fun DismissibleContainer(
        onDismissed: () -> Unit,
        dismissOnBackPress: Boolean,
        dismissOnClickOutside: Boolean,
        content: @Composable (hide: suspend () -> Unit) -> Unit,
    ) {
        // The scope belongs to this composition, so a dismissal that is still waiting is cancelled
        // if the container leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // Starts as false so the panel is not shown on the first frame. The effect below then sets
        // it to true, which plays the enter slide instead of the panel simply appearing.
        val isVisible = remember { mutableStateOf(false) }
        // Plays the exit animation before the caller is told about the dismissal.
        val hide: suspend () -> Unit = { resetAfterDelay(isVisible, onDismissed) }
        // Back presses, outside taps and the full-screen Box all lead here. Any of them runs the
        // same hide as content, so none of them skips the exit animation.
        val dismiss: () -> Unit = { coroutineScope.launch { hide() } }
        LaunchedEffect(Unit) {
            isVisible.value = true
        }
        // With usePlatformDefaultWidth set to false, the dialog window can use the full screen
        // width, which the full-size Box needs.
        Dialog(
            onDismissRequest = dismiss,
            properties =
                DialogProperties(
                    dismissOnBackPress = dismissOnBackPress,
                    dismissOnClickOutside = dismissOnClickOutside,
                    usePlatformDefaultWidth = false,
                ),
        ) {
            // The full-size Box catches taps outside the panel, but only when outside dismissal is
            // enabled. Its BottomCenter alignment keeps the panel at the bottom edge.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .clickable(enabled = dismissOnClickOutside, onClick = dismiss),
                contentAlignment = Alignment.BottomCenter,
            ) {
                ShowAnimatedPanel(
                    modifier = Modifier,
                    visible = isVisible.value,
                ) {
                    // The content gets hide itself, not dismiss, so it can await the whole exit
                    // before continuing.
                    content(hide)
                }
            }
        }
    }

    @Composable
    public fun ShowAnimatedPanel(
        modifier: Modifier,
        visible: Boolean,
        content: @Composable AnimatedVisibilityScope.() -> Unit,
    ) {
        // Each offset is fullHeight, so on enter the panel starts one full height below its place
        // and slides up, and on exit it slides back down by the same amount. The slides last 200
        // ms. The fades use their default timing.
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter =
                slideInVertically(
                    animationSpec = tween(durationMillis = 200),
                    initialOffsetY = { fullHeight -> fullHeight },
                ) + fadeIn(),
            exit =
                slideOutVertically(
                    animationSpec = tween(durationMillis = 200),
                    targetOffsetY = { fullHeight -> fullHeight },
                ) + fadeOut(),
            content = content,
        )
    }

    @Composable
    public fun PrivorioOnboardingContent(
        uiState: PrivorioPairingUiState,
        event: (PrivorioOnboardingEvent) -> Unit,
    ) {
        val toolbarView = localToolbarVisibility.current
        val step = uiState.step
        val error = uiState.error
        // The toolbar shows only when there is no error and the step is the list step. For
        // example, a list step with an error hides it.
        val showToolbar = error == null && step is PrivorioListStep
        // This write runs on every composition, so the shared header state always matches the
        // branch chosen below.
        toolbarView.value = PrivorioOnboardingHeaderState(showToolbar)
        // An error wins over any step. Only an error-free list step reaches RenderUiState.
        when {
            error != null ->
                ErrorScreen(
                    "privorio_onboarding",
                    error,
                    onRetry = { event(PrivorioOnboardingEvent.Retry) },
                    onDismiss = { event(PrivorioOnboardingEvent.DismissError) },
                )

            // Back, input changes and Next from the step view each become one event. Input changes
            // carry the new text.
            step !is PrivorioListStep ->
                OnboardingStepContent(
                    uiState.step,
                    { event(PrivorioOnboardingEvent.Back) },
                    { input -> event(PrivorioOnboardingEvent.InputChanged(input)) },
                    { event(PrivorioOnboardingEvent.Next) },
                )

            else -> RenderUiState(uiState, event)
        }
    }

    @Composable
    public fun RenderUiState(
        uiState: PrivorioPairingUiState,
        event: (PrivorioOnboardingEvent) -> Unit,
    ) {
        // The wallboxes are passed only so SectionList can test them for emptiness. PrivorioList
        // is drawn once as a single item, not once per entry.
        SectionList(
            sections = uiState.wallboxes,
            header = { PrivorioListHeader(uiState) },
            description = { PrivorioListDescription(uiState, event) },
            divider = { Spacer(modifier = Modifier.height(16.dp)) },
            sectionContent = { PrivorioList(uiState, event) },
            footer = { PrivorioListActions(uiState, event) },
        )
    }

    @Composable
    fun DisclaimerText(isProDevice: Boolean) {
        // Renders nothing unless the device is a pro device.
        if (!isProDevice) return
        val disclaimer = stringResource(R.string.provide_service)
        StyledText(
            text = disclaimer,
            style = LocalTypography.current.bodySmall,
            modifier =
                Modifier.testTag(
                    "privorio_onboarding_disclaimer",
                ),
        )
    }

    @Composable
    public fun SectionList(
        sections: List<*>,
        header: @Composable () -> Unit,
        description: @Composable () -> Unit,
        divider: @Composable () -> Unit,
        sectionContent: @Composable () -> Unit,
        footer: @Composable () -> Unit,
    ) {
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .screenInsetsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            item { header() }
            item { description() }
            // With an empty list, only the header and the description appear, and the divider and
            // list are left out.
            if (sections.isNotEmpty()) {
                item { divider() }
                item { sectionContent() }
            }
        }
        // The footer is emitted after the LazyColumn, not as one of its items, so it never scrolls
        // with the list.
        footer()
    }

    @Composable
    public fun StyledTextInput(
        label: String,
        value: String,
        placeholder: String,
        onValueChange: (String) -> Unit,
        onTrailingIconClick: () -> Unit,
        imeNext: Boolean,
        showTrailingIcon: Boolean,
        testTag: String,
    ) {
        val focusManager = LocalFocusManager.current

        val modifier = Modifier.testTag(testTag)
        AppTextField(
            value = value,
            label = label,
            onValueChange = onValueChange,
            modifier = modifier,
            placeholder = placeholder,
            trailingIcon = if (showTrailingIcon) R.drawable.ic_info else null,
            onTrailingIconClick = onTrailingIconClick,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = if (imeNext) ImeAction.Next else ImeAction.Done,
                ),
            keyboardActions = KeyboardActions(onAny = { if (imeNext) focusManager.moveFocus(FocusDirection.Down) else focusManager.clearFocus() }),
        )
    }

    // Hides the panel, waits for the exit animation and then reports the dismissal.
    @JvmStatic
    public suspend fun resetAfterDelay(
        isVisible: MutableState<Boolean>,
        onDismissed: () -> Unit,
    ) {
        // Setting this to false starts the exit slide in ShowAnimatedPanel.
        isVisible.value = false
        // The 200 ms wait matches the slide tween in ShowAnimatedPanel. If either value changes,
        // the callback could fire before the panel is gone, or after a pause.
        delay(200L)
        // Runs only after the wait, so the caller can remove the dialog without cutting off the
        // animation.
        onDismissed()
    }
    /** Java door of the restart lambda app.scanner.compose.ScreenSlotLambda, whose callback is an app.functions.Function1. */
    @JvmStatic
    @Composable
    fun PrivorioOnboardingContent(uiState: PrivorioPairingUiState, event: app.functions.Function1) {
        // Wraps the Function1 in a Kotlin function type. Overload resolution then picks the Kotlin
        // version above, not this one.
        val onEvent: (PrivorioOnboardingEvent) -> Unit = { event.invoke(it) }
        PrivorioOnboardingContent(uiState, onEvent)
    }

    /** Java door of the restart lambda app.scanner.compose.ScreenSlotLambda (see above). */
    @JvmStatic
    @Composable
    fun RenderUiState(uiState: PrivorioPairingUiState, event: app.functions.Function1) {
        // Same adaptation as above, handing each event to the Function1 and delegating to the
        // Kotlin RenderUiState.
        val onEvent: (PrivorioOnboardingEvent) -> Unit = { event.invoke(it) }
        RenderUiState(uiState, onEvent)
    }
}
