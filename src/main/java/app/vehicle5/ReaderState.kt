package app.vehicle5

import app.asyncevent.mapping.AsyncEventMapper

/** The name the DI code uses for the event mapper a [VehicleConnectionStatusAction] maps with. */
typealias ReaderState = AsyncEventMapper
