package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.DrawerHeight
import app.poi.Availability
import app.poi.ConnectorGroupSingle
import app.poi.ConnectorOverview
import app.poi.GraphData
import app.poi.PoiDetails3
import app.poi.PowerGroup
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.R

// The map's place drawer parts that ComposeScreensKt draws around the place's details.

/** The drawer while the place's details load: a progress indicator in the middle. */
@Composable
fun DrawerLoading() {
    Box(Modifier.fillMaxWidth().padding(LocalDimensions.current.large), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The place's tags as chips of text that wrap onto further rows, [spacing] apart, [cornerRadius] dp round. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagFlow(tags: List<String>, cornerRadius: Int, spacing: Dp) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        tags.forEach { tag ->
            Text(
                tag,
                Modifier
                    .background(LocalSemanticColors.current.onSurface.copy(alpha = 0.06f), RoundedCornerShape(cornerRadius.dp))
                    .padding(horizontal = LocalDimensions.current.small, vertical = LocalDimensions.current.extraSmall),
                style = LocalTypography.current.labelMedium
            )
        }
    }
}

/**
 * One day's popular times as bars, one a value of the day's average popularity (0 to 100), the live
 * reading (if any) drawn over the average as a full-coloured bar of its own height.
 */
@Composable
fun PopularTimesChart(day: GraphData) {
    val average = LocalSemanticColors.current.onSurface.copy(alpha = 0.2f)
    val live = LocalSemanticColors.current.primary
    val current = day.currentPopularity
    Row(
        Modifier.fillMaxWidth().height(120.dp).padding(top = LocalDimensions.current.medium),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        day.averagePopularity.forEach { value ->
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight((value.coerceIn(0, 100) / 100f).coerceAtLeast(0.02f))
                    .background(average, RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp))
            )
        }
        if (current != null) {
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight((current.coerceIn(0f, 100f) / 100f).coerceAtLeast(0.02f))
                    .background(live, RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp))
            )
        }
    }
}

/** The drawer as previews show it: a sample charging station at full height, nothing to click. */
@Composable
fun DrawerPreviewContent() {
    DetailsPage(
        PoiDetails3(
            id = "preview",
            title = "Charging station",
            address = "Main street 1, Prague",
            distance = "1.2 km",
            isZensaNiaIconVisible = true,
            operators = emptyList(),
            connectorsOverview = listOf(ConnectorOverview(R.drawable.ic_home, "2/4", Availability.Available)),
            connectorsGroup = listOf(PowerGroup("150 kW", "CCS", "0.59 EUR/kWh", emptyList<ConnectorGroupSingle>())),
            openingHours = null,
            hasZensaniaSubscription = false,
            refreshCountdown = "30 s",
            popularTimes = null,
            authorizations = emptyList(),
            contact = null,
            hasMapsRedesignFF = false
        ),
        DrawerHeight.FullHeight,
        null,
        null,
        {},
        {}
    )
}
