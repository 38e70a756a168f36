/*
 * Builds the vehicle enrollment screen in Compose and supplies small Flow and Result helpers used
 * around it. EnrollmentRoute takes a QrScannerViewModel from Koin and collects its state. It then
 * passes that state down together with one callback per view model action, so the composables
 * below only read ViewState and report events. Tab selection, the error dialog and the loading
 * indicator are all driven by ViewState flags rather than local UI state. The helpers wrap flows
 * with error and success side effects, mutex-guarded refreshes and a minimum spacing between
 * emissions, and convert nullable values and Result values into SettledResult.
 */
@file:JvmName("EnrollmentScreenKt")

package app.screens2

import androidx.compose.foundation.Canvas
import app.theme2.headline
import app.theme2.body
import app.theme2.LocalDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.mapping.Subsection
import app.battery.TabsWithPagerItem
import app.parking.ui.QrScannerViewModel
import app.parking.ui.ViewState
import app.tabs.TabsWithPager
import app.textfield.AppTextField
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalSemanticColors
import app.theme2.LocalSpacing
import app.theme2.LocalTypography
import app.ui10.ViewModelBinder
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.androidx.compose.koinViewModel

@Composable
fun EnrollmentRoute() {
    // The view model is resolved through Koin and scoped by koinViewModel to the current owner, so
    // recompositions reuse the same instance.
    val viewModel: QrScannerViewModel = koinViewModel()
    ViewModelBinder(viewModel)
    // collectAsState turns the state flow into Compose state, so every new ViewState triggers
    // recomposition of the content below.
    val state by viewModel.readState.collectAsState()

    // Each callback only forwards to the view model, which keeps EnrollmentContent free of view
    // model types and callable with a hand-built ViewState.
    EnrollmentContent(
        state = state,
        onProcessVin = { viewModel.onProcessVin() },
        onVinInput = { viewModel.onVinInput(it) },
        onGoBack = { viewModel.onGoBack() },
        onDialogErrorConsumed = { viewModel.onDialogErrorConsumed() },
        onOpenVinInfo = { viewModel.onOpenVinInfo() },
        onOpenQrInfo = { viewModel.onOpenQrInfo() },
        onOpenVinScanner = { viewModel.onOpenVinScanner() },
        onOpenQrScanner = { viewModel.onOpenQrScanner() },
        onSubsectionChanged = { viewModel.onSubsectionChanged(it) }
    )
}

@Composable
fun EnrollmentContent(
    state: ViewState,
    onProcessVin: () -> Unit,
    onVinInput: (String) -> Unit,
    onGoBack: () -> Unit,
    onDialogErrorConsumed: () -> Unit,
    onOpenVinInfo: () -> Unit,
    onOpenQrInfo: () -> Unit,
    onOpenVinScanner: () -> Unit,
    onOpenQrScanner: () -> Unit,
    onSubsectionChanged: (Subsection) -> Unit
) {
    // One focus manager is shared by both tabs so either tab can drop keyboard focus before
    // starting a scanner or submitting.
    val focusManager = LocalFocusManager.current
    Column(modifier = Modifier.background(LocalSemanticColors.current.background)) {
        Toolbar(navigation = BackItem(onClick = onGoBack))
        Column {
            Spacer(Modifier.height(LocalSpacing.current.large))
            StyledText(
                text = stringResource(2131886593),
                modifier = Modifier.padding(start = LocalSpacing.current.medium),
                style = LocalTypography.current.headline
            )
            Spacer(Modifier.height(LocalSpacing.current.large))
            // Neither tab keeps its own selection; isSelected is computed from
            // state.selectedSubsection, so the shown tab follows the view model after
            // onSubsectionChanged updates it.
            TabsWithPager(
                TabsWithPagerItem(
                    title = stringResource(2131886597),
                    isSelected = state.selectedSubsection == Subsection.QrScanner,
                    key = Subsection.QrScanner,
                    content = { ErrorContent(focusManager, onOpenQrScanner, onOpenQrInfo) }
                ),
                TabsWithPagerItem(
                    title = stringResource(2131886598),
                    isSelected = state.selectedSubsection == Subsection.ManualInput,
                    key = Subsection.ManualInput,
                    content = {
                        VinInputStep(
                            state,
                            onProcessVin,
                            onVinInput,
                            onOpenVinInfo,
                            onOpenVinScanner,
                            focusManager
                        )
                    }
                ),
                modifier = Modifier.fillMaxSize(),
                onTabChanged = { _, subsection -> onSubsectionChanged(subsection as Subsection) }
            )
        }
    }
    // The dialog is shown for as long as isDialogError stays true; dismissing it only calls
    // onDialogErrorConsumed, and the view model is expected to clear the flag.
    if (state.isDialogError) {
        EnrollmentInfoDialog(state.errorTitle, state.errorBody, onDialogErrorConsumed)
    }
    // Both the dialog and the loading indicator are emitted after the column, outside it, and
    // appear only while their flags are set.
    if (state.isLoading) {
        // Loading overlay
        LoadingOverlay()
    }
}

@Composable
fun VinInputStep(
    state: ViewState,
    onProcessVin: () -> Unit,
    onVinInput: (String) -> Unit,
    onOpenVinInfo: () -> Unit,
    onOpenVinScanner: () -> Unit,
    focusManager: FocusManager
) {
    val spacing = LocalSpacing.current
    // BoxWithConstraints exposes maxHeight, the available height, to the column below.
    BoxWithConstraints {
    // heightIn(min = maxHeight) after verticalScroll makes the column at least as tall as the
    // visible area. That lets the weighted spacer push the continue button toward the bottom when
    // content is short, while longer content still scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight)
            .padding(horizontal = spacing.medium)
    ) {
        Spacer(Modifier.height(spacing.large))
        StyledText(
            text = stringResource(2131886610),
            modifier = Modifier.testTag("vin_subtitle"),
            style = LocalTypography.current.body
        )
        Spacer(Modifier.height(spacing.large))
        // The field shows state.vin rather than local text, so every keystroke goes through
        // onVinInput and back through ViewState. The field is capped at 17 characters and
        // capitalises letters.
        AppTextField(
            value = state.vin,
            label = "",
            onValueChange = { onVinInput(it) },
            modifier = Modifier.testTag("vin_input"),
            errorMessage = state.inputErrorMessage,
            maxLength = 17,
            singleLine = true,
            trailingIcon = 2131231402,
            onTrailingIconClick = {
                focusManager.clearFocus()
                onOpenVinScanner()
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                onProcessVin()
            })
        )
        TextLinkButton(
            text = stringResource(2131886617),
            onClick = { onOpenVinInfo() },
            modifier = Modifier.testTag("vin_link")
        )
        // The weighted spacer takes whatever height is left, and the fixed spacer after it keeps a
        // gap of at least spacing.large above the button.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.height(spacing.large))
        PrimaryButton(
            text = stringResource(2131886783),
            onClick = {
                focusManager.clearFocus()
                onProcessVin()
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("button_continue")
        )
        Spacer(Modifier.height(spacing.extraLarge))
    }
    }
}

@Composable
fun LargeProgress(modifier: Modifier = Modifier) {
    // A null progress selects the indeterminate spinner. With a 44 dp box and 4.5 dp stroke, the
    // ring radius is (44 − 4.5) / 2 = 19.75 dp, so the stroke's outer edge sits at 22 dp, exactly
    // the box edge.
    LinearProgressIndicator(
        progress = null,
        trackWidth = 44.dp,
        strokeWidth = 4.5.dp,
        modifier = modifier
    )
}

@Composable
fun LinearProgressIndicator(
    progress: Float?,
    trackWidth: Dp,
    strokeWidth: Dp,
    modifier: Modifier
) {
    // Draws a full ring in the secondary color and overlays a Material circular indicator of the
    // same stroke width in the primary color.
    Box(modifier = modifier.size(trackWidth)) {
        val trackColor = getSecondaryColor()
        // Background ring behind the indicator
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(
                color = trackColor,
                radius = (trackWidth.toPx() - strokeWidth.toPx()) / 2,
                style = Stroke(width = strokeWidth.toPx())
            )
        }
        // Non-null progress is clamped to 0..1 and drawn as a determinate arc; null gives the
        // indeterminate spinner.
        if (progress != null) {
            CircularProgressIndicator(
                progress.coerceIn(0f, 1f),
                Modifier.fillMaxSize(),
                getPrimaryColor(),
                strokeWidth
            )
        } else {
            CircularProgressIndicator(
                Modifier.fillMaxSize(),
                getPrimaryColor(),
                strokeWidth
            )
        }
    }
}

@Composable
fun StepProgress(progress: Float, modifier: Modifier) {
    // Progress outside 0..1 is clamped first, so 1.3 draws a full bar and −0.2 an empty one.
    androidx.compose.material3.LinearProgressIndicator(
        progress.coerceIn(0f, 1f),
        modifier.fillMaxWidth().height(4.dp),
        getPrimaryColor(),
        getSecondaryColor()
    )
}

@Composable
fun ProgressTrack(modifier: Modifier) {
    // Without a progress value this Material overload runs the indeterminate animation, on a 4 dp
    // tall, full-width track.
    androidx.compose.material3.LinearProgressIndicator(
        modifier.fillMaxWidth().height(4.dp),
        getPrimaryColor(),
        getSecondaryColor()
    )
}

@Composable
fun SmallProgress(modifier: Modifier = Modifier) {
    // Same ring as LargeProgress at 24 dp with a 3 dp stroke, so the radius is (24 − 3) / 2 = 10.5
    // dp.
    LinearProgressIndicator(
        progress = null,
        trackWidth = 24.dp,
        strokeWidth = 3.dp,
        modifier = modifier
    )
}

/**
 * Content of the QR scanner tab: explanatory text, an info link, and a bottom button that opens
 * the scanner.
 */
@Composable
fun ErrorContent(
    focusManager: FocusManager,
    onOpenScanner: () -> Unit,
    onOpenInfo: () -> Unit
) {
    val spacing = LocalSpacing.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacing.medium)
    ) {
        Spacer(Modifier.height(spacing.large))
        StyledText(
            text = stringResource(2131886594),
            style = LocalTypography.current.body
        )
        Spacer(Modifier.height(spacing.small))
        TextLinkButton(
            text = stringResource(2131886591),
            onClick = { onOpenInfo() }
        )
        // The weighted spacer fills the remaining height, which places the scanner button near the
        // bottom above the extraLarge gap.
        Spacer(Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(2131886595),
            onClick = {
                focusManager.clearFocus()
                onOpenScanner()
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            icon = 2131231778
        )
        Spacer(Modifier.height(spacing.extraLarge))
    }
}

@Composable
private fun EnrollmentInfoDialog(
    title: String,
    body: String,
    onDismiss: () -> Unit
) {
    val confirmText = stringResource(2131886804)
    // The dialog has only a confirm button, and confirming is the only way shown here to call
    // onDismiss.
    MessageDialog(
        title = title,
        text = body,
        onConfirm = { onDismiss() },
        confirmButtonText = confirmText
    )
}

/**
 * Null values are dropped. collectLatest cancels a still-running action as soon as a newer value
 * arrives, so only the action for the most recent value is sure to finish.
 */
suspend fun <T> Flow<T>.collectAndLoad(action: suspend (T) -> Unit) {
    this.filter { it != null }.collectLatest { value ->
        action(value)
    }
}

/**
 * Reads the color from LocalSemanticColors, so it must be called from composition and follows
 * whatever theme provides that local.
 */
@Composable
fun getPrimaryColor(): Color = LocalSemanticColors.current.primary

@Composable
fun getSecondaryColor(): Color = LocalSemanticColors.current.secondary

/**
 * Applies transform to every element; an exception from transform ends the flow with that
 * exception.
 */
fun <T, R> Flow<T>.mapItems(transform: (T) -> R): Flow<R> {
    return this.map { transform(it) }
}

/**
 * Only SuccessResult runs transform. If it throws, runCatching turns the exception into an
 * ErrorResult instead of propagating it, so a failed mapping becomes a failed result.
 */
fun <T, R> Result<T>.mapResult(transform: (T) -> R): Result<R> {
    return when (this) {
        is SuccessResult -> runCatching { SuccessResult(transform(this.value)) }
            .getOrElse { ErrorResult(it) }
        is ErrorResult -> this
        Loading -> Loading
    }
}

/**
 * The first value passes at once and starts the timer. A later value waits until one second after
 * that first value: a second value arriving after 300 ms is held for another 700 ms, while one
 * arriving after 1.2 s passes without delay.
 */
fun <T> Flow<T>.withMinimumLoading(): Flow<T> {
    val minimalDuration = 1.seconds
    // This mark is created inside flow {}, once for each collection, so every collector of the
    // returned flow is timed from its own first value.
    return flow {
    var firstEmission: TimeSource.Monotonic.ValueTimeMark? = null
    // Later emissions wait until the first one has been visible for at least minimalDuration
    emitAll(this@withMinimumLoading.onEach {
        val mark = firstEmission
        if (mark == null) {
            firstEmission = TimeSource.Monotonic.markNow()
        } else {
            // remaining turns zero or negative once the second has passed, and the isPositive
            // check then skips the delay for every later value.
            val remaining = minimalDuration - mark.elapsedNow()
            if (remaining.isPositive()) delay(remaining)
        }
    })
    }
}

fun <T> Flow<Result<T>>.withErrorHandling(handler: suspend (Throwable) -> Unit): Flow<Result<T>> {
    // Every value, failed or not, is passed on unchanged; for an ErrorResult the handler receives
    // its cause before the value is emitted downstream.
    return this.onEach { if (it is ErrorResult) handler(it.cause) }
}

/** The static form Java callers use (SessionStartup): hands each failed result of [flow] to [handler]; every value is passed on. */
fun attachHandler(flow: Flow<*>, handler: suspend (ErrorResult) -> Unit): Flow<Any?> =
    flow.onEach { if (it is ErrorResult) handler(it) }

/** The Java workflows pass an untyped flow and a compiled suspend lambda that takes the failed result (ErrorResult), as [attachHandler]. */
@Suppress("UNCHECKED_CAST")
fun withErrorHandling(flow: Flow<*>, handler: app.functions.Function2): Flow<Any?> =
    attachHandler(flow, handler as suspend (ErrorResult) -> Unit)

fun <T> Flow<Result<T>>.withCompletion(action: suspend (T) -> Unit): Flow<Result<T>> {
    // The action runs with the unwrapped value before the SuccessResult is emitted, and Loading
    // and ErrorResult pass through untouched.
    return this.onEach { if (it is SuccessResult) action(it.value) }
}

fun <T, R> Flow<T>.combineWithMutex(
    mutex: Mutex,
    shouldRefresh: () -> Boolean,
    transform: (T) -> R,
    refresh: suspend () -> T
): Flow<R> {
    // Upstream values are transformed and merged with at most one refreshed value produced when
    // collection starts.
    val mapped = this.map { transform(it) }
    val refreshed = flow {
        // The refresh branch holds the mutex while it checks and refreshes, so collectors sharing
        // the mutex never refresh concurrently. If shouldRefresh returns false, that branch emits
        // nothing.
        mutex.withLock {
            if (shouldRefresh()) emit(transform(refresh()))
        }
    }
    // distinctUntilChanged drops a result equal to the one just emitted, for example when the
    // refreshed value matches the latest upstream value.
    return merge(mapped, refreshed).distinctUntilChanged()
}

fun <T> Flow<T>.withMutexLock(
    mutex: Mutex,
    isDataValid: () -> Boolean,
    refresh: suspend () -> Unit
): Flow<T> {
    // The check and refresh run before the first upstream value is collected, and again for each
    // new collection. Under the mutex, a collector starting while another refreshes waits, then
    // re-checks validity after that refresh.
    return this.onStart {
        mutex.withLock {
            // Every caller hands the check whether its stored data is still valid: refresh only when it is not.
            if (!isDataValid()) refresh()
        }
    }
}

fun <T> Flow<T>.debounceFlow(): Flow<T> {
    return this.catch { }
}

/**
 * Narrows a Result to its settled form; calling it on Loading throws IllegalStateException, so it
 * must only be used once loading is over.
 */
fun <T> Result<T>.requireSuccess(): SettledResult<T> {
    return when (this) {
        is SuccessResult -> this
        is ErrorResult -> this
        Loading -> throw IllegalStateException("The result is still loading")
    }
}

/**
 * The exception supplier is called only when the receiver is null, so no exception is built for a
 * present value.
 */
fun <T> T?.toResultOrError(provideNoDataException: () -> Throwable): SettledResult<T> {
    return if (this != null) {
        SuccessResult(this)
    } else {
        ErrorResult(provideNoDataException())
    }
}

fun <T> T?.toResult(): SettledResult<T> {
    // Uses NoSuchElementException as the failure cause for a null value.
    return toResultOrError { NoSuchElementException("Value is null") }
}

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.asResultFlow(): Flow<Result<T>> {
    return this.mapLatest { value -> value }
        .map { value -> SuccessResult(value) }
}

/**
 * The same collection for a source that is resolved to a flow at run time (FlowHelper.readValue of a
 * producer): its non-null values go to [action], a newer value cutting off a running action.
 */
@Suppress("UNCHECKED_CAST")
suspend fun collectAndLoad(source: Any?, action: suspend (Any?) -> Unit) {
    (source as Flow<Any?>).collectAndLoad(action)
}

/**
 * [withMutexLock] as the Java callers hand it: their validity check is one arm of a merged lambda class
 * (OverviewLambda 23, MessageSupplier 19, ActionFactory 0, 4 and 5), whose invoke returns the Boolean as Any;
 * FlowCollector's refresh step (InvokeSourceContinuation) returns its source's result, which is dropped.
 */
fun <T> Flow<T>.withMutexLock(mutex: Mutex, isDataValid: kola.overview.OverviewLambda, refresh: suspend () -> Any?): Flow<T> =
    withMutexLock(mutex, { isDataValid() as Boolean }, { refresh() })

/**
 * The same refresh-before-collection behaviour, with validity read from the supplier's untyped
 * result cast to Boolean. A non-Boolean result throws ClassCastException inside the lock.
 */
fun <T> Flow<T>.withMutexLock(mutex: Mutex, isDataValid: app.battery.MessageSupplier, refresh: suspend () -> Unit): Flow<T> =
    withMutexLock(mutex, { isDataValid() as Boolean }, refresh)

/**
 * Same adaptation as the overload above, reading the factory's untyped result as the Boolean
 * validity flag.
 */
fun <T> Flow<T>.withMutexLock(mutex: Mutex, isDataValid: app.parking.ActionFactory, refresh: suspend () -> Unit): Flow<T> =
    withMutexLock(mutex, { isDataValid() as Boolean }, refresh)
