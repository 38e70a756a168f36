package app.flow.layout

import androidx.compose.foundation.layout.Arrangement

/**
 * How the items of one flow line are spread along the main axis.
 */
enum class ArrangementSpec(val arrangement: Arrangement.Vertical) {
    Center(Arrangement.Center),
    Start(Arrangement.Top),
    End(Arrangement.Bottom),
    SpaceEvenly(Arrangement.SpaceEvenly),
    SpaceBetween(Arrangement.SpaceBetween),
    SpaceAround(Arrangement.SpaceAround),
}
