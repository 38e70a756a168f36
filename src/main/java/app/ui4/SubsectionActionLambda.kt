/*
 * Adapts a two-argument callback to a single-argument one by turning the pair into one value for
 * onSelected. For kinds 0, 1, 4 and the default, the first argument must be an Int and is
 * discarded, and the second is cast to a subsection or section type. Kinds 2 and 3 read both
 * arguments as Long timestamps and wrap them in a range or an event object.
 */
package app.ui4

import app.departuretimers.DeparturePlannerViewModel
import app.enrollment.Subsection
import app.events.TimeRange
import app.events2.DateRangeSelectedEvent
import app.loyalty.Section
import app.vehicledetails.DeliveredVehicleDetailsViewModel

/**
 * Forwards a selected entry (or a pair of timestamps) to [onSelected]; [kind] picks the entry type.
 */
class SubsectionActionLambda(private val kind: Int, private val onSelected: (Any?) -> Unit) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // The cast checks only the type: a non-Int throws ClassCastException, and the
                // value itself is unused.
                first as Int
                val section: Section = second as Section
                onSelected(section)
            }
            1 -> {
                first as Int
                val subsection: DeparturePlannerViewModel.State.Subsection =
                    second as DeparturePlannerViewModel.State.Subsection
                onSelected(subsection)
            }
            2 -> {
                // The first argument goes to the first constructor parameter and the second to the
                // second, so the order of the two timestamps is preserved.
                val range = TimeRange(first as Long, second as Long)
                onSelected(range)
            }
            3 -> {
                val dateRangeSelectedEvent = DateRangeSelectedEvent(first as Long, second as Long)
                onSelected(dateRangeSelectedEvent)
            }
            4 -> {
                first as Int
                val subsection: Subsection = second as Subsection
                onSelected(subsection)
            }
            else -> {
                first as Int
                val deliveredSubsection: DeliveredVehicleDetailsViewModel.State.Subsection =
                    second as DeliveredVehicleDetailsViewModel.State.Subsection
                onSelected(deliveredSubsection)
            }
        }
    }
}
