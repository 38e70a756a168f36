package app.cards

import app.events6.EventEmitter
import parking.api.ParkingRepository

/**
 * A part of the payment-card feature over the parking backend and the event emitter (FactoryDefinition's default
 * kind, as AuthRepository is kind 15); DashboardViewModel and ConfigLoader hold it, nothing reads it beyond that.
 */
class ContactRepository(val repository: ParkingRepository, val emitter: EventEmitter)
