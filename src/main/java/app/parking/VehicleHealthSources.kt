package app.parking

import app.action3.Producer
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow

/*
 * The use cases the vehicle-health warnings screen (app.vehicle.health.WarningsViewModel) holds; the view model runs
 * each through FlowHelper (a Producer is invoked, its answer read as a flow or a value).
 */

/** Whether the warnings screen plays its scan animation: its first value is taken when the warnings arrive. */
fun interface VehicleHealthSource : Producer<Boolean>

/** The selected car's health warnings as they load (Loading, then the sections or an error). */
fun interface WarningsSource : Producer<Flow<UiEvent<*>>>

/** Asks the car for a fresh health report; its loading and error show as the screen's refresh state. */
fun interface UpdatesSource : Producer<Flow<UiEvent<*>>>

/** The car's licence for the health report (the warnings screen reads its state from the capabilities instead). */
fun interface CommissionSpec : Producer<Flow<UiEvent<*>>>
