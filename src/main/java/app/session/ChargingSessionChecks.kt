package app.session

import app.charging.session.ChargingSession
import app.charging.session.VehicleEvent

/** Whether [session] is a charging session that is running now (its status ACTIVE); no session is not active. */
fun isActive(session: ChargingSession?): Boolean = session?.status == VehicleEvent.ACTIVE
