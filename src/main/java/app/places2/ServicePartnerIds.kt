package app.places2

/** A service partner's place id: its id, as [PlaceInfo.placeId] is for a place. */
val ServicePartner.placeId: String get() = id
