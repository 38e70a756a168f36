package app.dashboard

/** The range card's state under the name the card's collectors build it by. */
typealias State = FuelState
