/*
 * Picks the flow type from the user's country code ("FR" gives Quotation), posts a matching state
 * change, then collects that flow into the view model's state.
 */
package app.booking2

import app.market.texts.FlowType
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

class BookingFlowCollector(
    private val creatingThis: BookingViewModel,
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
                val state = creatingThis.getState()
                // Without a country code, nothing is posted or collected.
                val currency = state.userCountryCode ?: return
                // France uses the quotation flow, every other country the super card flow.
                val type = if (currency == "FR") FlowType.Quotation else FlowType.SuperCard
                // Ordinal 1 posts change 8 and ordinal 2 posts change 9; any other ordinal posts
                // nothing, but the flow is still collected.
                when (type.ordinal) {
                    1 -> StateUpdater.update(scope, BookingStateChange(creatingThis, 8))
                    2 -> StateUpdater.update(scope, BookingStateChange(creatingThis, 9))
                }

                val f = creatingThis.appointmentSource.createFlow(type)
                f.collect(BookingStateCollector(creatingThis, 5))
    }
}
