package app.travel

/** The travel data to a place under its other name. */
typealias TravelData = travel.TravelData
