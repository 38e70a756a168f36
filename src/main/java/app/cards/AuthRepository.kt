package app.cards

import app.events6.EventEmitter
import parking.api.ParkingRepository

/**
 * A part of the payment-card feature over the parking backend and the event emitter
 * (FactoryDefinition kind 15); nothing reads it beyond holding it.
 */
class AuthRepository(val repository: ParkingRepository, val emitter: EventEmitter)
