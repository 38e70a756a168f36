package app.charging4

import app.analytics3.ActionKind
import app.flags3.Navigator
import org.koin.java.KoinJavaComponent

/**
 * Opens the charging profiles screen from the charging session screen, through the app's navigator as the other
 * open-screen actions do (navigate(ActionKind.X)). The view model's constructor takes no navigator (di18 definition 8),
 * so the Koin single is looked up here.
 */
fun ChargingSessionViewModel.onOpenChargingProfiles() {
    KoinJavaComponent.get<Navigator>(Navigator::class.java).navigate(ActionKind.ChargingProfiles)
}
