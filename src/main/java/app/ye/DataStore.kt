package app.ye

import androidx.datastore.preferences.core.Preferences

/** The app's preferences store, as the charge settings view model takes it (androidx DataStore of Preferences). */
typealias DataStore = androidx.datastore.core.DataStore<Preferences>
