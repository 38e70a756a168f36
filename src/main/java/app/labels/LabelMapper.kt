package app.labels

import app.booking.model.BookingExtra
import app.booking.model.labelRes
import app.booking2.VehicleDetailViewModel

/**
 * The label of a list item, for joinToString: [owner] gives the strings, [kind] the item's kind.
 * Kind 11: an operation booked with a service (a [BookingExtra]) by its display name, from the
 * booking detail's view model (app.booking2.ServiceBookingStateMapper joins a booking's operations
 * with it). No other kind is built by a file the start reaches: they throw [IllegalStateException].
 */
class LabelMapper(private val owner: Any?, private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        11 -> (owner as VehicleDetailViewModel).resources.getString((item as BookingExtra).labelRes())
        else -> throw IllegalStateException("LabelMapper kind $kind is built by no file the start reaches")
    }
}
