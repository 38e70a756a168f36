package app.battery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.dashboard2.Single

/**
 * The gauge's dial, texts, icon and status in the charging panel's ConstraintLayout ([constraintState]), under the
 * names the panel passes its colours by: the dial's track in [gaugeColor], its inner arc in the panel's background
 * ([componentColors]), the marker in [gaugePrimaryContent], the ticks in [indicatorBackgroundColor], the needle and the
 * status icon in [gaugeStatusColor] and the texts in [textColors] (assumption: each colour goes to the part its name
 * gives). The layout itself keeps its constraints current, so no relayout request is passed on.
 */
@Composable
fun GaugeInfoContent(
    constraintState: ConstraintLayoutScope,
    data: Single,
    componentColors: Color,
    gaugeColor: Color,
    textColors: Color,
    gaugePrimaryContent: Color,
    gaugeStatusColor: Color,
    indicatorBackgroundColor: Color,
) {
    GaugeInfoContent(
        constraintState,
        {},
        data,
        gaugeColor,
        componentColors,
        gaugePrimaryContent,
        indicatorBackgroundColor,
        gaugeStatusColor,
        textColors,
    ).invoke(currentComposer, 0)
}
