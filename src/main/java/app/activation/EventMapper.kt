package app.activation

import app.flow3.Result

/**
 * Maps a load's result of an observed async message to the result the app reads: a success's value
 * is parsed into its event, an error or loading passes as the mapper decides (the vehicle
 * enrollment's AsyncEventMapper).
 */
interface EventMapper {
    fun mapEvent(event: Result<*>): Result<*>
}
