package app.route2

/**
 * The waypoint kinds that the navigation options' destination list names apart (app.valvaria
 * NavigationOptionsViewModel): the user's current location, and the user's home.
 */
object CurrentLocation : VehicleBase()

object HomeLocation : VehicleBase()
