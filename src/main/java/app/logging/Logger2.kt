package app.logging

import app.data2.PreferencesRepository

/**
 * The map's debug settings: the preferences where the map debug flag is stored, which the flag's
 * reader and writer reach through it.
 */
class Logger2(@JvmField val preferences: PreferencesRepository)
