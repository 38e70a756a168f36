package cz.beldavik.prinenix.app.main.system

import org.koin.dsl.module

/**
 * The signed-in jobs from the home screen (stop 38).
 *
 * The preferences' push to the account (UpdatePreferences, definitions4 kind 24) takes the preferences' backend
 * side by its type, UserPreferencesQuery, as that arm resolves it: by ItemQuery alone Koin gives the consent
 * channel (NetworkClient, bound as ItemQuery), which the push cannot use (the units or theme chosen in the
 * settings crashed the app).
 */
val startModuleHomeJobs = module {
    factory { app.genx.mapping.UpdatePreferences(get(), get<place.UserPreferencesQuery>()) }
}
