package app.vehicle.backup2

import app.timer2.Timer2

/** One saved air-conditioning timer of a backup: the app's timer value. */
typealias AirConditioningTimer = Timer2

/** One saved service of a vehicle backup (charging or air conditioning), shown by its label. */
typealias ServiceBackup = NamedItem
