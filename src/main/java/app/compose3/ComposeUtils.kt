/*
 * Gathers Compose helpers shared across screens: a scaffold that drives a bottom sheet through a
 * SheetController, click wrappers that copy text or launch dial and email intents, a full-screen
 * dialog host for back presses, navigation route and argument helpers, and coroutine retry and
 * polling loops. The sheet path runs from ScaffoldWithSheet through ToggleSwitch, which hides the
 * sheet on back press while it is visible, and SyncStateEffect, which calls the controller's hide
 * when the sheet settles Collapsed. Intent links go through LaunchIntentButton, which checks
 * canHandleIntent first and draws nothing when no activity resolves. Polling in repeatWithDelay
 * wraps each request in retryTimes. In inspection mode, intents count as resolvable and clicks do
 * nothing.
 */
@file:JvmName("ComposeUtils")

package app.compose3

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.sheet.Fraction
import app.sheet.SheetDefaults
import app.sheet.PopupSizing as SheetProperties
import app.sheet.BottomSheetState as SheetState
import app.sheet.CollapseState as SheetValue
import app.widgets.FallbackAsyncImage
import app.ui9.showPopup
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer

/**
 * A single top-level instance, created when the file's facade class is first loaded and shared by
 * every caller.
 */
val sharedState = SharedState()

/**
 * Builds a route with one templated query argument, for example ("detail", "id") gives
 * "detail?id={id}".
 */
fun buildQueryRoute(_base: String, query: String): String {
    return _base + "?" + query + "={" + query + "}"
}

/**
 * Reads viewModelScope right away and only wraps the already-read scope in a Lazy, so the scope
 * belongs to this ViewModel.
 */
fun ViewModel.asFlow(): Lazy<CoroutineScope> {
    val scope = viewModelScope
    return lazy { scope }
}

@Composable
fun ScaffoldWithSheet(
    sheetContent: @Composable (SheetController) -> Unit,
    shape: Shape,
    dragHandle: @Composable () -> Unit = {},
    containerColor: Color,
    dismissible: Boolean = true,
    content: @Composable (SheetController) -> Unit,
) {
    // The sheet starts Collapsed; only currentValue survives a save and restore, and the restore
    // lambda builds the state without the animation spec.
    val initialValue = SheetValue.Collapsed
    val animationSpec by rememberUpdatedState(SheetDefaults.AnimationSpec)
    val sheetState = rememberSaveable(
        saver = Saver<SheetState, SheetValue>(
            save = { it.currentValue },
            restore = { SheetState(it) },
        ),
    ) { SheetState(initialValue, animationSpec) }
    val scope = rememberCoroutineScope()
    // A new controller is built on each recomposition, but both lambdas act on the same remembered
    // sheetState and scope.
    val controller = SheetController(
        show = { scope.launch { sheetState.show() } },
        hide = { scope.launch { sheetState.hide() } },
    )
    ToggleSwitch(sheetState)
    // Hiding on a change into Collapsed keeps the controller's hide path in step when the sheet is
    // closed by dragging or by the popup.
    SyncStateEffect(sheetState) { controller.hide() }
    content(controller)

    // Light navigation bar icons only when a navigation bar is actually shown in a light theme
    val density = LocalDensity.current
    // A zero bottom inset means no navigation bar is drawn, so light icons are only asked for when
    // a bar exists and the theme is light.
    val lightNavigationBar =
        WindowInsets.navigationBars.getBottom(density) != 0 && MaterialTheme.colors.isLight
    val properties = SheetProperties(
        dismissible,
        true,
        false,
        false,
        SecureFlagPolicy.Inherit,
        0,
        false,
        lightNavigationBar,
        Color.Transparent,
        if (lightNavigationBar) Color.Transparent else Color.Black,
    )
    showPopup(
        sheetState,
        Modifier,
        true,
        Fraction(),
        shape,
        containerColor,
        Color(0UL),
        0f,
        properties,
        Alignment.BottomCenter,
        false,
        dragHandle,
    ) { sheetContent(controller) }
}

/**
 * The clickable comes before the caller's modifier, so padding or size from the caller falls
 * inside the area that copies the text.
 */
@Composable
fun CopyableText(
    valueToCopy: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val clipboardManager = LocalClipboardManager.current
    Box(
        modifier = Modifier
            .clickable { clipboardManager.setText(AnnotatedString(valueToCopy)) }
            .then(modifier),
    ) { content() }
}

/**
 * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
 */
@Composable
fun PhoneLink(
    phoneNumber: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {val intent = Intent(
    Intent.ACTION_DIAL,
    "tel:${phoneNumber}".toUri()
); LaunchIntentButton(intent, modifier, content) }

/**
 * SENDTO with a bare "mailto:" URI limits the chooser to email apps, while the recipient travels
 * in EXTRA_EMAIL as a one-element array.
 */
@Composable
fun EmailLink(
    emailAddress: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) { val intent = Intent(Intent.ACTION_SENDTO)
    .setData("mailto:".toUri())
    .putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
    LaunchIntentButton(intent, modifier, content) }

/**
 * Shows the content in a FullScreenDialog tied to the host view and forwards back presses to
 * onBackPress.
 */
@Composable
fun BackPressHandler(onBackPress: () -> Unit, content: @Composable () -> Unit) {
    val view = LocalView.current
    val parentComposition = rememberCompositionContext()
    // Remembered per view, so the dialog, its random id and the onBackPress it was built with
    // persist until the view changes.
    val dialog = remember(view) { FullScreenDialog(view, onBackPress, UUID.randomUUID()) }
    dialog.composeView.attachComposition(parentComposition, content as Function2<*, *, *>)
    val appearance = LocalDialogAppearance.current
    // The dialog is shown once per dialog instance with the appearance read at that moment and
    // dismissed when this composable leaves composition.
    DisposableEffect(dialog) {
        dialog.show(appearance)
        onDispose { dialog.dismiss() }
    }
}

@Composable
fun EmptyWrapper(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val measurePolicy = remember { StackMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Covers the whole area with backgroundColor and centers one padded Surface inside it, all hosted
 * in BackPressHandler's dialog.
 */
@Composable
@JvmName("PlainSurface")
fun PlainSurface(
    color: Color,
    backgroundColor: Color,
    elevation: Dp,
    padding: Dp,
    shape: Shape = RoundedCornerShape(0),
    onBackPress: () -> Unit,
    content: @Composable () -> Unit,
) {
    BackPressHandler(onBackPress = onBackPress) {
        Box(
            modifier = Modifier.fillMaxSize().background(backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            Surface(
                modifier = Modifier.padding(padding),
                shape = shape,
                color = color,
                elevation = elevation,
                content = content,
            )
        }
    }
}

/**
 * BackHandler is enabled only while the sheet is visible, so back presses pass through to other
 * handlers when it is hidden.
 */
@Composable
fun ToggleSwitch(sheetState: SheetState) {
    val scope = rememberCoroutineScope()
    BackHandler(enabled = sheetState.isVisible) { scope.launch { sheetState.hide() } }
}

/**
 * The holder starts at the current value, so the first composition never fires onCollapsed;
 * Expanded to Collapsed fires it once, and Collapsed to Peeked fires nothing.
 */
@Composable
fun SyncStateEffect(sheetState: SheetState, onCollapsed: () -> Unit) { val previousStateHolder = remember { mutableStateOf(sheetState.currentValue) }
    if (sheetState.currentValue != previousStateHolder.value) {
        when (sheetState.currentValue) {
            SheetValue.Expanded, SheetValue.Peeked -> Unit
            SheetValue.Collapsed -> onCollapsed()
        }
        // Recording the new value during composition means each change is handled once rather than
        // on every later recomposition.
        previousStateHolder.value = sheetState.currentValue } }

@Composable
fun LaunchIntentButton(
    intent: Intent,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
){
    // When no activity can handle the intent, neither the click box nor the content is drawn.
    if (canHandleIntent(intent)) {
        // Previews get a no-op click, since there is no real activity to start.
        val onClick: () -> Unit = if (LocalInspectionMode.current) {
            remember { {} }
        } else {
            val context = LocalContext.current
            // Keyed on the context and intent, so a new intent from the caller is the one launched.
            remember(context, intent) { { context.startActivity(intent) } }
        }
        Box(modifier = Modifier.clickable(onClick = onClick).then(modifier)) { content() }
    }
}

@Composable
fun BoxScope.ThemedContent(
    inspectionContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    if (LocalInspectionMode.current) inspectionContent() else content()
}

/**
 * Draws only the composable at switcherState.currentIndex and hands it the state so it can move to
 * another index; the state is remembered without keys, so it keeps the size from the first
 * composition.
 */
@Composable
fun ComposableSwitcher(vararg composables: @Composable (SwitcherState) -> Unit){ val switcherState = remember { SwitcherState(composables.size) }
    composables[switcherState.currentIndex](switcherState) }

/**
 * Takes the full width, then centers content that is narrower than that width.
 */
fun Modifier.fillMaxWidthPadded(): Modifier =
    fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)

/**
 * Declares a single string-typed navigation argument named arg.
 */
fun buildRoutes(base: String, arg: String): List<NamedNavArgument> =
    listOf(navArgument(arg) { type = NavType.StringType })

@Composable
fun rememberBackCallback(): () -> Unit {
    // The not-null assertion throws when no back dispatcher owner is provided.
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current!!
    return remember(dispatcherOwner) { { dispatcherOwner.onBackPressedDispatcher.onBackPressed() } }
}

/**
 * The loop stops on the first success; each failure adds one until failures passes max(times - 1,
 * 0), and then one more call's result is returned. With times = 3 and every call failing, that
 * makes four calls; with times of 0 or 1, it makes two.
 */
suspend fun <T> retryTimes(times: Int, block: suspend () -> Result<T>): Result<T> {
    val maxFailures = max(times - 1, 0)
    var failures = 0
    while (failures <= maxFailures) {
        val result = block()
        if (result.isSuccess) return result
        if (result.exceptionOrNull() != null) failures++
    }
    // Last attempt once the failure budget is used up
    return block()
}

/**
 * Throws IllegalArgumentException when the entry has no arguments bundle or the key has no string
 * value.
 */
fun NavBackStackEntry.requireString(key: String): String =
    arguments?.getString(key) ?: throw IllegalArgumentException("Missing '$key' parameter")

/** [requireString] under the name the Java destinations ([UrlScreen]) call it by. */
fun getRequiredString(entry: NavBackStackEntry, key: String): String = entry.requireString(key)

@Composable
fun rememberViewModelNavigator(routeBase: String): NavigatorViewModel {
    val navController = rememberNavController()
    // Keyed by routeBase, so each route base gets its own navigator that outlives recompositions.
    val navigator = viewModel<NavigatorViewModel>(
        key = "${routeBase}ViewModelNavigator",
        factory = NavigatorViewModelFactory(routeBase),
    )
    // Rebinding on every composition keeps the navigator pointed at the current controller, and
    // the dispose step below releases it when the controller leaves.
    navigator.bindNavController(navController, currentComposer, 0)
    DisposableEffect(navController) {
        onDispose { navigator.clearNavController() }
    }
    return navigator
}

/**
 * Finds digit runs joined by commas or dots, for example "Pay 1,234.56 now 7" gives ["1,234.56",
 * "7"].
 */
fun String.extractNumbers(): List<String> =
    Regex("\\d+(?:[,.]\\d+)*(?:[,.]\\d+)?").findAll(this).map { it.value }.toList()

/**
 * Returns the runs that contain no digit, dot, comma or minus, for example "abc 12.5 kg" gives
 * ["abc ", " kg"].
 */
fun String.stripNonNumeric(): List<String> =
    Regex("[^0-9.,-]+").findAll(this).map { it.value }.toList()

@Composable
fun currentLocalState(): LoadingIndicator = LocalLoadingIndicator.current

/**
 * Runs up to config.maxRequests rounds; each round passes a retryTimes(3, block) result to
 * onResult, then waits, including after the last round.
 */
suspend fun <T> repeatWithDelay(
    config: PollingConfig,
    block: suspend () -> Result<T>,
    onResult: (Result<T>) -> Unit,
) {
    repeat(config.maxRequests) {
        // Once the coroutine is cancelled, the remaining rounds are skipped instead of calling
        // block again.
        if (coroutineContext.isActive) {
            onResult(retryTimes(3, block))
            delay(durationOfRaw(config.delay))
        }
    }
}

@Composable
fun debouncedClick(click: () -> Unit): () -> Unit {
    val debouncer = remember { Debouncer() }
    // The action is replaced on every composition so the latest click lambda runs, while the
    // returned reference stays the same across recompositions.
    debouncer.action = click
    return remember(debouncer) { debouncer::debounce }
}

@Composable
fun canHandleIntent(intent: Intent): Boolean {
    if (LocalInspectionMode.current) return true
    val context = LocalContext.current
    // Remembered without keys, so the lookup runs once per call site; a null resolution or blank
    // class name counts as not handleable.
    return remember {
        intent.resolveActivity(context.packageManager)?.className?.isNotBlank() == true
    }
}

@Composable
fun ImageGrid(
    imageRequests: List<Any>,
    contentDescription: String?,
    modifier: Modifier,
    crossfade: Boolean = true,
) {
    // The first request is the primary image and the rest are fallbacks; an empty list throws
    // IndexOutOfBoundsException.
    FallbackAsyncImage(
        Pair(imageRequests[0], imageRequests.drop(1)),
        contentDescription,
        modifier,
        ContentScale.Crop,
        crossfade,
    )
}

@Composable
fun SearchScreen(url: String) {
    LaunchedEffect(url) { }
    Box {
        val webViewState = rememberWebViewState(url)
        // Back presses are not captured, so back does not walk the page history.
        WebView(
            state = webViewState,
            captureBackPresses = false,
            onCreated = { },
        )
        // The loading indicator stays on until the page state reaches Finished.
        currentLocalState().Indicator(webViewState.loadingState !is LoadingState.Finished)
    }
}

/**
 * [rememberBackCallback] for code that holds the composer itself (Java restart bodies such as app.preview2's
 * PreviewLambda): the same remembered callback, through its compiled form.
 */
fun rememberBackCallback(composer: Composer): () -> Unit = ComposeUtilsCalls.rememberBackCallback(composer)
