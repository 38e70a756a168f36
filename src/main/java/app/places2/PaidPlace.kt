package app.places2

/** A paid parking place under its other name. */
typealias PaidPlace = Paid

/** A free parking place under its other name. */
typealias FreeParking = Free

/** A gas station that sells fuel through the app. */
typealias FuelStation = PayGasStation
