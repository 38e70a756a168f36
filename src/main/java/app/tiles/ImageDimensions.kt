package app.tiles

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.battery.DimensionHolder

/** The fixed size of a round picture (MediumSize, LargeSize, ...: a [DimensionHolder] in dp). */
typealias ImageDimensions = DimensionHolder

/** The picture's side: the holder's dimension in dp. */
val ImageDimensions.size: Dp
    get() = dimension.dp
