package app.events

import java.time.LocalDate

/**
 * What the charging-history export screen sends ([app.screens2.ComposableScreens] names it EventData): the date-limit button, the picker's dismissal and
 * its chosen range, the export button and a charging card's switch.
 */
sealed interface ExportEvent {
    /** The date-limit button: opens the date range picker. */
    object ClickDateLimit : ExportEvent

    /** The date range picker was closed without a choice. */
    object DismissDatePicker : ExportEvent

    /** The date range picker's choice, [from] to [to] inclusive. */
    data class SelectDateRange(val from: LocalDate, val to: LocalDate) : ExportEvent

    /** The export button. */
    object ClickExport : ExportEvent

    /** A charging card's switch (include it in the export or not). */
    object ToggleCharging : ExportEvent
}
