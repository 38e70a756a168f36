package app.ui9

import parking.ParkingValues
import app.c2p.ParkingManeuverActiveStatus
import parking.ParkingDirection
import app.alerts.ObstructionEvent

/**
 * [FlowUtils.observe] with its defaults under the names the drive presenters call it by: [debugSize] is the defaults
 * mask (bit 0: [freezeValues] taken as false, bit 1: [debug] taken as null).
 */
fun FlowUtils.loadWithDefaults(
    tonomousPresenter: ParkingValues,
    freezeValues: Boolean = false,
    debug: Boolean? = null,
    debugSize: Int = 3,
): ObstructionEvent? = FlowUtils.observe(tonomousPresenter, freezeValues, debug, debugSize)

/** The call form of [ParkingManeuverActiveStatus.toParkingDirection] that the presenters use. */
fun toParkingDirection(status: ParkingManeuverActiveStatus): ParkingDirection = status.toParkingDirection()

/**
 * The values' parking request as the drive controller (app.drive.DriveState) loads it: [FlowUtils.observe] with the
 * freeze flag [paused] and the debug flag left at its default (null).
 */
fun ParkingValues.load(paused: Boolean): ObstructionEvent? = FlowUtils.observe(this, paused, null, 2)
