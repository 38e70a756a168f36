package app.ui9

import app.places2.ChargingStation

/** Whether a waypoint's place is a charging station: the waypoint carries one. */
fun isChargingStation(station: ChargingStation?): Boolean = station != null
