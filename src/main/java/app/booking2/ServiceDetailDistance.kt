package app.booking2

import app.booking.model.ServiceDetail

/** A service partner's distance from the user, in kilometres, as the partner list formats it. */
val ServiceDetail.distanceKm: Int? get() = distance
