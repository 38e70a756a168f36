package app.battery

import androidx.compose.ui.graphics.Color

/** [GaugeColors] from Compose colours (the gauge keeps them packed, as Color values). */
fun GaugeColors(hatchColor: Color, hatchShadowColor: Color, unitsColor: Color, progressColor: Color, titleColor: Color): GaugeColors =
    GaugeColors(
        hatchColor.value.toLong(),
        hatchShadowColor.value.toLong(),
        unitsColor.value.toLong(),
        progressColor.value.toLong(),
        titleColor.value.toLong(),
    )
