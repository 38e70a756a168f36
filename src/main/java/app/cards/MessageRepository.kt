package app.cards

import app.events6.EventEmitter
import app.parking2.ConfigStateSetter
import parking.api.ParkingRepository

/**
 * A part of the payment-card feature over the parking backend, the setting writer and the event
 * emitter (FactoryDefinition kind 20); the payment methods dashboard (app.dispatch5.DashboardViewModel)
 * holds it as its billing loader.
 */
class MessageRepository(val repository: ParkingRepository, val configState: ConfigStateSetter, val emitter: EventEmitter)
