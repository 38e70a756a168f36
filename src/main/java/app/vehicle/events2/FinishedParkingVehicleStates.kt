package app.vehicle.events2

import states.VehicleState

// The car-side states of the finished-parking machine, as the parking-finished presenter tells them
// apart: each mirrors one of the app-side states it handles in onStateChanged, with the same engine,
// sunroof and hood flags. Their transitions are the concrete state's (specProvider).

/** The car runs all of it (engine, sunroof, hood): the counterpart of the app-side values-holder state. */
abstract class VehicleEventA : VehicleState()

/** The car is at rest (engine, sunroof and hood off): the counterpart of the app-side default state. */
abstract class VehicleEventB : VehicleState()

/** The engine and sunroof run, the hood stays closed: the counterpart of the app-side alternative state. */
abstract class VehicleEventC : VehicleState()
