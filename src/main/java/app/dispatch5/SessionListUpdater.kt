/*
 * Applies each fueling state change sent by HistoryCollector. For five states, picked by ordinal,
 * the running session is copied with its new state and inserted into the session list. The running
 * session is then cleared. Every other state leaves the screen state untouched.
 */
package app.dispatch5

import java.time.YearMonth
import app.fuel.FuelingSession
import app.fuel.FuelingState as FuelingStateEnum

internal class SessionListUpdater(private val state: ProfileViewModel) {

    internal fun update(sessionState: FuelingStateEnum) {
        // ordinals of the fueling states that move the running session into the list
        when (sessionState.ordinal) {
            // Matching uses ordinals, so reordering the enum's constants changes which states take
            // this branch.
            5, 13, 7, 8, 9 -> {
                val currentItems = state.state.fuelingSessions.toMutableList()
                if (state.state.runningSession != null) {
                    // The month comes from the session's dateTime and is stored with the item for
                    // the list.
                    val month = YearMonth.from(state.state.runningSession?.dateTime)
                    val session = state.state.runningSession?.let { runningSession ->
                        val old = runningSession
                        // Copies every field unchanged except state, which takes the new state.
                        FuelingSession(
                            id = old.id,
                            locationId = old.locationId,
                            formattedCardName = old.formattedCardName,
                            state = sessionState,
                            totalAmount = old.totalAmount,
                            productName = old.productName,
                            dateTime = old.dateTime,
                            unitOfPumpQuantity = old.unitOfPumpQuantity,
                            quantity = old.quantity,
                            gasStationSummary = old.gasStationSummary,
                        )
                    }
                    // Inserts at index 1, after the first entry, or at the start if the list is empty.
                    currentItems.add(minOf(1, currentItems.size), SessionItem(PaymentType.Item, month, session))
                }
                // Runs for each matching state, even when no session was running; in that case the
                // list is rewritten unchanged and runningSession stays null.
                state.setState(state.state.copy(fuelingSessions = currentItems.toList(), runningSession = null))
            }
            else -> {}
        }
    }
}
