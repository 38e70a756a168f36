package app.measure

/** A driven distance in metres (the trip statistics give kilometres times 1000). */
typealias Mileage = Double

/** A speed in kilometres per hour. */
typealias Speed = Double
