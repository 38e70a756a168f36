package app.schedule

import androidx.compose.runtime.Composable
import app.booking.model.OpeningHours as OpeningHoursEntry

/** The opening hours section under the name the service partner detail card calls it by ([OpeningHoursHelper.showOpeningHours]). */
@Composable
fun OpeningHours(openingHours: List<OpeningHoursEntry>) = OpeningHoursHelper.showOpeningHours(openingHours)
