package app.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.booking.model.OpeningHours
import app.screens2.ListDivider
import app.screens2.StyledText
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.theme2.sectionSpacing
import components.testTagRes

/**
 * The part of OpeningHoursHelper that its callers use (app/schedule/OpeningHoursHelper.kt is left out of the
 * build: besides this composable, written there as compiled composer code over helper classes that exist nowhere,
 * it holds the map services' one-time initializer and a key-exchange await that no caller reaches): the opening
 * hours section, as ListLambda (kind 6) calls it from Java (`showOpeningHours(list, composer, changed)`), with the
 * same layout, texts, styles and test tags.
 */
object OpeningHoursHelper {

    /**
     * A divider, then the "opening_hours_title" heading a section spacing below it, then one row per entry: its
     * day range filling the row beside its first hours, and each of its other hours in an end-aligned row of its
     * own; the rows are an item spacing apart and a section spacing follows them. An empty list draws the divider
     * and the heading only.
     */
    @Composable
    @JvmStatic
    fun showOpeningHours(openingHours: List<OpeningHours>) {
        val dimensions = SurfaceStyle.style.current
        val typography = TypographyDefaults.style.current
        Column {
            ListDivider()
            Spacer(Modifier.height(dimensions.sectionSpacing))
            StyledText(
                text = stringResource(app.R.string.opening_hours_title),
                modifier = Modifier.testTagRes(app.R.string.opening_hours_title),
                style = typography.titleStyle,
            )
            Spacer(Modifier.height(dimensions.itemSpacing))
            Column(verticalArrangement = Arrangement.spacedBy(dimensions.itemSpacing)) {
                for (hours in openingHours) {
                    Row(Modifier.testTag("opening_hours_row")) {
                        StyledText(
                            text = hours.dayRange,
                            modifier = Modifier.weight(1f).testTag("opening_hours_row_day_range"),
                            style = typography.bodyStyle,
                        )
                        StyledText(
                            text = hours.firstOpeningHours,
                            modifier = Modifier.testTag("opening_hours_row_first_opening_hours"),
                            style = typography.bodyStyle,
                        )
                    }
                    hours.otherOpeningHours?.forEach { timeRange ->
                        Row(Modifier.align(Alignment.End).testTag("other_opening_hours_row")) {
                            StyledText(
                                text = timeRange,
                                modifier = Modifier.testTag("other_opening_hours_row_time_range"),
                                style = typography.bodyStyle,
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(dimensions.sectionSpacing))
        }
    }
}
