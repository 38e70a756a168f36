package app.ui9

import app.trip.stats.StatusType

/** Receiver form of [enumToStringRes] for call sites that read it on the fuel type. */
fun StatusType.enumToStringRes(): Int = enumToStringRes(this)
