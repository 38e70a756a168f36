package app.asyncevent.mapping

import app.events8.AsyncEvent

/**
 * One of [AsyncEventMapper]'s payload mappings as a function on an observed event, chosen by
 * [kind] in the mapper's order: 0 the charging event, 1 the vehicle connection status (the car's
 * wake-up progress), 2 the user nomination. A null event stays null.
 */
class AsyncMessageParser(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val event = value as AsyncEvent<*>?
        val mapper = AsyncEventMapper()
        return when (kind) {
            0 -> mapper.mapChargingEvent(event)
            1 -> mapper.mapVehicleConnectionStatusEvent(event)
            else -> mapper.mapUserNominationEvent(event)
        }
    }
}
