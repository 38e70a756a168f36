package app.loyalty

import app.session3.ListenerController

/**
 * The member's points balance once the challenges are loaded, or null.
 */
class PointsLoader(val repository: ConfigRepository) {
    fun loadPoints(input: Unit): Int? = (repository as ListenerController).listener?.pointsRequired
}
