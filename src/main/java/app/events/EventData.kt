package app.events

import java.time.LocalDate

/**
 * What the charging-history export screen sends: the date-limit button, the picker's dismissal and
 * its chosen range, the export button and a charging card's switch.
 */
sealed interface EventData {
    /** The date-limit button: opens the date range picker. */
    object ClickDateLimit : EventData

    /** The date range picker was closed without a choice. */
    object DismissDatePicker : EventData

    /** The date range picker's choice, [from] to [to] inclusive. */
    data class SelectDateRange(val from: LocalDate, val to: LocalDate) : EventData

    /** The export button. */
    object ClickExport : EventData

    /** A charging card's switch (include it in the export or not). */
    object ToggleCharging : EventData
}
