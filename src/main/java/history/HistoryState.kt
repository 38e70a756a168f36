package history

import app.serialization.InstantTimestamp
import app.ui9.ChargingSessionFilterPredicate

/**
 * The charging history's export request, kept by the history's flow for its PDF export route: the
 * filters chosen on the history ([records]) and the chosen date range ([from], [to]; null when none
 * was chosen). The route hands all three to the export screen (ScreenHelpers.ExportPdfContent).
 */
data class HistoryState(
    @JvmField val records: List<ChargingSessionFilterPredicate>,
    @JvmField val from: InstantTimestamp?,
    @JvmField val to: InstantTimestamp?,
)
