package viewmodels

/** A charging profile's row on the charging profiles screen ([app.charging4.QuadaRia2]). */
typealias ChargingProfile = app.charging4.QuadaRia2

/** The charging profiles screen's view model ([app.charging4.ChargingViewModel3], whose state is ProfilesState). */
internal typealias ChargingProfilesViewModel = app.charging4.ChargingViewModel3
