package app.charging3

import app.measure.Percentage

/** The connector's charge level ([ChargingWithProfiles.connector]; null when unknown), read through its getter. */
fun ChargingWithProfiles.getConnector(): Percentage? = connector
