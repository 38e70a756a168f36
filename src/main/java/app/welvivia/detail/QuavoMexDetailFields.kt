package app.welvivia.detail

import charging.history.QuavoMexDetail

// The detail's fields under the names that QuavoMexDetailUiStateLoader reads: the backend sends them formatted.

/** The charging station's image id, which the image request is built from. */
val QuavoMexDetail.imageUrl: String get() = stationImageId

val QuavoMexDetail.duration: String? get() = formattedDuration

val QuavoMexDetail.startDateTime: String get() = formattedStartDateTime

val QuavoMexDetail.endDateTime: String get() = formattedEndDateTime

val QuavoMexDetail.energy: String? get() = formattedEnergy

val QuavoMexDetail.authentication: String? get() = formattedAuthentication
