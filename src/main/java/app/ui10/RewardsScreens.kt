/*
 * Builds the rewards screen and its loading skeleton, and parses Lottie animation values into
 * keyframed values. RewardsScreen collects its view model's state and passes it, with error,
 * refresh and back handlers, to RewardsStateContent. That composable shows either an error view or
 * a screen with a back-button toolbar. Every parse function delegates to KeyframeParser and
 * differs in value parser, scale and the kind number given to KeyframedValue. parseStopValues also
 * aligns the stop positions of each keyframe's two ends.
 */
@file:JvmName("RewardsScreens")
package app.ui10

import app.state5.ErrorInfo
import app.theme2.spacingLarge
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import app.screens2.StyledText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.account.BadgeFilterViewModel
import app.account.TransactionsState as FilterState
import app.account.TransactionState
import app.account.TransactionType
import app.animation.content.StopValues
import app.animation.keyframe.Keyframe
import app.animation.parser.KeyframeParser
import app.animation.parser.ValueParsers
import app.animation.reader.StreamValueReader
import app.animation.reader.ValueReader
import app.animation.util.DisplayScale
import app.animation.value.KeyframedValue
import app.animation.value.ScalableKeyframedValue
import app.parsing.StopValueParser
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.screens2.VerticalSpacer
import app.ui9.ProgressIndicator
import app.ui9.loadingPlaceholder
import com.airbnb.lottie.LottieComposition
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

@Composable
fun RewardsScreen() {
    val viewModel = koinViewModel<BadgeFilterViewModel>()
    ActiveLifecycleEffect(viewModel)
    // Reading .value here subscribes this composable to the state, so each new state recomposes
    // the rewards screen.
    val uiState = viewModel.readState.collectAsState().value
    RewardsStateContent(
        uiState,
        viewModel::onErrorConsumed,
        viewModel::onRefresh,
        viewModel::onGoBack
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RewardsStateContent(
    uiState: FilterState,
    onError: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onGoBack: () -> Unit = {},
) {
    // The pull-refresh state is remembered before the error check, so it is created on every
    // composition and follows uiState.isRefreshing.
    val refreshState = rememberPullRefreshState(uiState.isRefreshing, onRefresh)
    // While an error is present, nothing but ErrorInfo is shown, and its callback calls onError.
    uiState.error?.let { error ->
        ErrorInfo(error) { onError() }
        return
    }
    Screen(
        topBar = { RewardsTopBar(onGoBack) },
    ) {
        StateContent(refreshState, uiState)
    }
}


@Composable
internal fun RewardsContent(
    uiState: FilterState,
) {
    // The list position is remembered across recompositions, so new state does not reset the
    // scroll.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(LocalSemanticColors.current.background),
        state = listState,
        contentPadding = PaddingValues(vertical = LocalDimensions.current.spacingLarge),
    ) {
        rewardItems(uiState)
    }
}

/**
 * Draws a placeholder year heading and eight transaction rows with empty fields, each marked with
 * loadingPlaceholder.
 */
@Composable
internal fun YearlyAccrualList() {
    val style = LocalTypography.current.titleMedium
    StyledText(
        modifier = Modifier.padding(horizontal = LocalDimensions.current.padding).loadingPlaceholder(true),
        style = style,
        text = "2023"
    )
    VerticalSpacer(Modifier.height(LocalDimensions.current.spacingMedium))
    // skeleton rows
    for (index in 0 until 8) {
        // A divider goes only between rows, so eight rows get seven dividers.
        if (index != 0) {
            HorizontalDivider(Modifier.padding(horizontal = LocalDimensions.current.padding))
        }
        TransactionRow(
            TransactionState("", TransactionType.Accrual, "", "", ""),
            Modifier.padding(
                horizontal = LocalDimensions.current.padding,
                vertical = LocalDimensions.current.spacingSmall
            ).loadingPlaceholder(true)
        )
    }
}

@Composable
internal fun Separator() {
    ProgressIndicator(Modifier.fillMaxSize().padding(horizontal = LocalDimensions.current.padding))
}

/**
 * Parses with scale 1 and tags the result with kind 0.
 */
fun parseUnitlessValue(reader: ValueReader, composition: LottieComposition): KeyframedValue {
    return KeyframedValue(0, KeyframeParser.parse(reader, composition, 1.0f, ValueParsers.unitless, false))
}

fun parseScalableValue(
    reader: StreamValueReader,
    composition: LottieComposition,
    scaled: Boolean,
): ScalableKeyframedValue {
    // With scaled true, the display scale factor is passed as the scale; otherwise 1 is passed.
    return ScalableKeyframedValue(
        KeyframeParser.parse(
            reader,
            composition,
            if (scaled) DisplayScale.factor() else 1.0f,
            ValueParsers.scalable,
            false
        ),
        6
    )
}

/**
 * Parses stop values with stopCount set on the parser. It then rebuilds any keyframe whose start
 * and end carry different numbers of positions.
 */
fun parseStopValues(reader: ValueReader, composition: LottieComposition, stopCount: Int): KeyframedValue {
    val parser = StopValueParser(8)
    parser.stopCount = stopCount
    val keyframes = KeyframeParser.parse(reader, composition, 1.0f, parser, false)
    for (index in 0 until keyframes.size) {
        var keyframe = keyframes[index] as Keyframe
        val start = keyframe.startValue as StopValues?
        val end = keyframe.endValue as StopValues?
        if (start != null && end != null) {
            val startPositions = start.positions
            val endPositions = end.positions
            // give both ends the same, merged stop positions
            if (startPositions.size != endPositions.size) {
                val mergedSize = startPositions.size + endPositions.size
                val merged = FloatArray(mergedSize)
                System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                merged.sort()
                // NaN compares unequal to every float, so the first merged position is always
                // kept.
                var previous = Float.NaN
                var count = 0
                for (i in 0 until mergedSize) {
                    val position = merged[i]
                    // Because merged is sorted, comparing with the last kept value drops every
                    // duplicate, and the unique values are written to the front in place.
                    if (position != previous) {
                        merged[count] = position
                        count++
                        previous = merged[i]
                    }
                }
                val unique = merged.copyOfRange(0, count)
                keyframe = Keyframe(start.withPositions(unique), end.withPositions(unique))
            }
        }
        // Keyframes with a null end, or with positions of equal length, are written back
        // unchanged.
        keyframes[index] = keyframe
    }
    // The result carries kind 1, unlike the 0, 2 and 3 used by the other parse functions here.
    return KeyframedValue(1, keyframes)
}

fun parseDiscreteValue(reader: ValueReader, composition: LottieComposition): KeyframedValue {
    return KeyframedValue(2, KeyframeParser.parse(reader, composition, 1.0f, ValueParsers.discrete, false))
}

/**
 * Unlike the others, this one always passes the display scale factor, and passes true as the last
 * KeyframeParser argument.
 */
fun parseMultiDimensionalValue(reader: ValueReader, composition: LottieComposition): KeyframedValue {
    return KeyframedValue(
        3,
        KeyframeParser.parse(reader, composition, DisplayScale.factor(), ValueParsers.multiDimensional, true)
    )
}

/**
 * Supplies only a back navigation item, which calls onGoBack when tapped.
 */
@Composable
private fun RewardsTopBar(onGoBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onGoBack))
}
