package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import kotlin.math.roundToInt

/**
 * A slider over whole hours with the chosen hour's [label] shown above it. The stops are the hours
 * of [range] (0..24 when null) that lie a multiple of [step] hours from its first hour; the slider
 * holds no value of its own: [onValueChange] reports the hour moved to.
 */
@Composable
fun HoursSlider(
    modifier: Modifier,
    label: (Int) -> String,
    value: Int,
    onValueChange: (Int) -> Unit,
    step: Long,
    range: Iterable<Int>?,
    textStyle: TextStyle,
) {
    val stops = remember(range, step) {
        val hours = (range ?: 0..24).toList()
        val first = hours.firstOrNull() ?: 0
        val every = step.coerceAtLeast(1L)
        hours.filter { (it - first).toLong() % every == 0L }.ifEmpty { listOf(value) }
    }
    val index = stops.indexOf(value).takeIf { it >= 0 }
        ?: stops.indices.minByOrNull { kotlin.math.abs(stops[it] - value) } ?: 0
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = label(stops[index]), style = textStyle)
        Slider(
            value = index.toFloat(),
            onValueChange = { moved ->
                val hour = stops[moved.roundToInt().coerceIn(0, stops.lastIndex)]
                if (hour != value) onValueChange(hour)
            },
            modifier = Modifier.semantics { stateDescription = label(stops[index]) },
            enabled = stops.size > 1,
            valueRange = 0f..stops.lastIndex.coerceAtLeast(1).toFloat(),
            steps = (stops.size - 2).coerceAtLeast(0),
        )
    }
}
