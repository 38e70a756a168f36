package app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

/**
 * A slider with its current value written above it. [valueFormatter] gives the text shown above the
 * slider, [labelFormatter] the value read out by accessibility services; [steps] is the number of
 * stops between the two ends of [valueRange] (0 for a continuous slider). The slider holds no value
 * of its own: [onValueChange] reports each move and the caller passes the moved value back in;
 * [onValueChangeFinished] tells that the drag or tap has ended.
 */
@Composable
fun LabeledSlider(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    valueFormatter: (Float) -> String,
    modifier: Modifier = Modifier,
    onValueChange: (Float) -> Unit,
    labelFormatter: (Float) -> String = valueFormatter,
    steps: Int = 0,
    enabled: Boolean = true,
    onValueChangeFinished: (() -> Unit)? = null,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = valueFormatter(value), style = MaterialTheme.typography.titleMedium)
        Slider(
            value = value.coerceIn(valueRange),
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().semantics { stateDescription = labelFormatter(value) },
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
        )
    }
}
