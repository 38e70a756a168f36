/*
 * Draws a vertical slider that lets the user pick an option by dragging, and converts station
 * prices and tariff documents into display values. Slider keeps the drag distance in an
 * Animatable. From it, the code derives which option sits in the middle and how far the list has
 * moved towards a neighbour, and it fades three labels to match. When the drag ends, the slider
 * snaps to the nearest option, reports it through onValueChange, and resets the offset. A custom
 * Layout stacks a divider, the label box and a second divider, and writes the measured width back
 * into state so both dividers match it.
 */
package app.ui9

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.format.formatDecimal
import app.places2.PayGasStation
import app.subscription.DocumentItem
import app.tariff3.TariffCommonContentUiState
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object SliderComposables {

    @Composable
    @JvmStatic
    fun Slider(
        modifier: Modifier,
        label: (Int?) -> String,
        value: Int?,
        onValueChange: (Int?) -> Unit,
        dividerColor: Color,
        options: List<Int?>,
        textStyle: TextStyle,
    ) {
        val verticalMargin = 8.dp
        val numbersColumnHeight = 80.dp
        // One option step is 40 dp. Each full step of drag offset moves the selection by one
        // option.
        val halvedNumbersColumnHeight = numbersColumnHeight / 2
        val halvedNumbersColumnHeightPx = with(LocalDensity.current) { halvedNumbersColumnHeight.toPx() }

        val coroutineScope = rememberCoroutineScope()

        val animatedOffset = remember { Animatable(0f) }
        val selectedIndex = options.indexOf(value)
        // The bounds let the offset reach exactly the first option (positive side) or the last
        // option (negative side). For example, with 5 options, value at index 1 and a step of 40
        // px, the bounds are -120..40 px.
        val offsetBounds = remember(value, options) {
            Pair(
                -(options.size - 1 - selectedIndex) * halvedNumbersColumnHeightPx,
                selectedIndex * halvedNumbersColumnHeightPx,
            )
        }
        // This runs on every recomposition, so snapTo and animateTo are clamped to the bounds of
        // the current value.
        animatedOffset.updateBounds(offsetBounds.first, offsetBounds.second)

        // The remainder lies in (-step, step) and measures how far the list sits between two
        // options. For example, an offset of 50 px with a 40 px step gives 10.
        val coercedAnimatedOffset = animatedOffset.value % halvedNumbersColumnHeightPx
        // Index of the option shown in the middle while the list is dragged
        val shownIndex = max(
            0,
            min(
                options.indexOf(value) - (animatedOffset.value / halvedNumbersColumnHeightPx).toInt(),
                options.size - 1,
            ),
        )

        var dividersWidth by remember { mutableStateOf(0.dp) }

        Layout(
            modifier = modifier
                .draggable(
                    state = rememberDraggableState { deltaY ->
                        coroutineScope.launch {
                            // The drag deltas are applied immediately, without animation. snapTo
                            // suspends, so each delta is launched in the composition's scope.
                            animatedOffset.snapTo(animatedOffset.value + deltaY)
                        }
                    },
                    orientation = Orientation.Vertical,
                    onDragStopped = {
                        coroutineScope.launch {
                            // The offset is rounded to the nearest whole step. For example, -70 px
                            // with a 40 px step rounds -1.75 to -2, so the target is -80 px and
                            // newIndex is two options after the current one.
                            val target = (animatedOffset.value / halvedNumbersColumnHeightPx).roundToInt() *
                                halvedNumbersColumnHeightPx
                            animatedOffset.animateTo(target)
                            val newIndex = options.indexOf(value) -
                                (target / halvedNumbersColumnHeightPx).roundToInt()
                            onValueChange(options[newIndex])
                            // The offset is reset only after onValueChange, so the newly chosen
                            // value is drawn centred once its bounds are recomputed.
                            animatedOffset.snapTo(0f)
                        }
                    },
                )
                .padding(vertical = verticalMargin * 2 + numbersColumnHeight / 3),
            content = {
                Box(
                    modifier = Modifier
                        .width(dividersWidth)
                        .height(2.dp)
                        .background(dividerColor),
                )
                Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = verticalMargin)
                        .offset { IntOffset(x = 0, y = coercedAnimatedOffset.roundToInt()) },
                ) {
                    // Each label is centred in the box. The neighbour labels are shifted one step
                    // up or down, and the padding on the Layout leaves room for them.
                    val baseLabelModifier = Modifier.align(Alignment.Center)
                    ProvideTextStyle(textStyle) {
                        if (shownIndex > 0) {
                            SliderLabel(
                                label = label(options[shownIndex - 1]),
                                modifier = baseLabelModifier
                                    .offset(y = -halvedNumbersColumnHeight)
                                    .alpha(max(0f, coercedAnimatedOffset / halvedNumbersColumnHeightPx)),
                            )
                        }
                        // The middle label fades as the list moves away from it. At a remainder of
                        // 10 px out of 40 it has alpha 0.75, and the label above gets 0.25.
                        SliderLabel(
                            label = label(options[shownIndex]),
                            modifier = baseLabelModifier
                                .alpha(1 - abs(coercedAnimatedOffset) / halvedNumbersColumnHeightPx),
                        )
                        if (shownIndex < options.size - 1) {
                            SliderLabel(
                                label = label(options[shownIndex + 1]),
                                modifier = baseLabelModifier
                                    .offset(y = halvedNumbersColumnHeight)
                                    .alpha(max(0f, -coercedAnimatedOffset / halvedNumbersColumnHeightPx)),
                            )
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .width(dividersWidth)
                        .height(2.dp)
                        .background(dividerColor),
                )
            },
        ) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            val width = placeables.maxOf { it.width }
            // Writing state during layout means the first pass draws zero-width dividers. A
            // recomposition then follows with the measured width.
            dividersWidth = width.toDp()
            layout(width, placeables.sumOf { it.height }) {
                // The children are placed top to bottom, each directly below the previous one.
                var yPosition = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(x = 0, y = yPosition)
                    yPosition += placeable.height
                }
            }
        }
    }

    @Composable
    @JvmStatic
    fun SliderLabel(label: String, modifier: Modifier) {
        Text(
            text = label,
            modifier = modifier.pointerInput(Unit) {
                // Long presses on a label are handled here with no action.
                detectTapGestures(onLongPress = {})
            },
            textAlign = TextAlign.Center,
        )
    }

    @JvmStatic
    fun buildLabelMap(station: PayGasStation): Map<String, String> {
        // The price is formatted to two decimals with a " / l" suffix. If two products share a
        // name, the later one wins.
        return station.productPrices.associate { fuelPrice ->
            fuelPrice.name to formatDecimal(fuelPrice.price, 2) + " / l"
        }
    }

    @JvmStatic
    fun toTariffUiModel(tariff: DocumentItem, showAllEntries: Boolean): TariffCommonContentUiState {
        val info = tariff.info
        val note = tariff.note
        // An entry that is not included is dropped unless showAllEntries is set.
        val conditions = tariff.entries.mapNotNull { entry ->
            if (!entry.isIncluded && !showAllEntries) null else entry.toConditionGroup()
        }
        // A null note becomes an empty string. The visibility flag is true only for a note with
        // non-blank text, so a note of "  " is passed on but flagged false.
        return TariffCommonContentUiState(
            info.name,
            info.description,
            tariff.summary,
            note ?: "",
            !note.isNullOrBlank(),
            conditions,
            tariff.legalNotesTexts,
            tariff.settings,
        )
    }
}
