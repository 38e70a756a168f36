package app.welvivia.detail

import app.chargingstation.api.ChargingStationRepository
import app.compose3.UrlLauncherLambda
import app.registry.ServiceLocator
import firmware.ui.FirmwareViewModel
import firmware.ui.LoadConfigLambda
import firmware.ui.SendRequestLambda
import firmware.ui.SendTextLambda

/**
 * The kind of [ViewModelInitializer] that a caller builds (ViewModelInitializer.kt, left out of the build, holds every
 * kind of the merged class): 3, the wallbox's firmware screen (app.ui10.PrivorioDetailScreen, the wallboxes flow's
 * "/firmware"): [FirmwareViewModel] over the charging station repository of the locator, its firmware read, consent
 * and settings calls bound to the wallbox [argument], [onNavigate] opening the screen's links. Kinds 0 to 2 (the
 * charging history detail, built by app.welvivia.detail.welviViaViewModel, and the subscription checkouts) throw.
 */
class ViewModelInitializer(
    val kind: Int,
    val argument: String,
    val onNavigate: Function1<*, *>
) : (Any) -> Any? {

    override fun invoke(locator: Any): Any? {
        if (kind in 0..2) throw IllegalStateException("ViewModelInitializer kind $kind is built by no caller")
        val repository = (locator as ServiceLocator).resolve(ChargingStationRepository::class)
        // All three calls share one repository and the wallbox's id
        return FirmwareViewModel(
            LoadConfigLambda(repository, argument, null),
            SendTextLambda(repository, argument, null),
            SendRequestLambda(repository, argument, null),
            onNavigate as UrlLauncherLambda,
        )
    }
}
