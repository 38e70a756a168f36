package app.charging4

import app.action3.FlowHelper
import app.charging9.CertificateProvider

/*
 * The plug-and-charge screen's actions (LanveZoScreen calls them on its view model), as the merged callbacks of the
 * station screen do them (app/batterycharging/CallbackAction.kt, ids 4 to 8) over this view model's state.
 */

/** Back to the previous screen. */
fun ChargingStationViewModel.onBack() {
    settingsRepository.invoke()
}

/**
 * A certificate picked (as the release's dispatcher does it, app/batterycharging/ActionDispatcher.kt case 2): one
 * ordered at Zensania asks whether to open the Zensania app; any other is selected in the certificates' store and
 * its certificate screen (route Certificate) opens.
 */
fun ChargingStationViewModel.onCertificateItem(item: CertificateItem) {
    val certificate = (stations as List<app.charging9.Certificate2>?)?.firstOrNull { it.id == item.id } ?: return
    if (certificate.provider == CertificateProvider.Zensania && certificate.state == app.charging9.CertificateStatus.Ordered) {
        setState(currentState().copy(isZensaniaOpenAppDialogVisible = true))
    } else {
        (stationRepository.store as app.charging8.ChargingViewModel).selectedEntryState.value = certificate
        (settingsRepository.listener as app.flags3.Navigator).navigate(app.analytics3.ActionKind.Certificate)
    }
}

/** The error closed: the data-unavailable notice takes its place. */
fun ChargingStationViewModel.onCloseError() {
    setState(currentState().copy(error = null, isDataUnavailableVisible = true))
}

/** The open-app dialog confirmed: it closes and the open-app interactor opens the Zensania app. */
fun ChargingStationViewModel.onOpenZensaniaApp() {
    setState(currentState().copy(isZensaniaOpenAppDialogVisible = false))
    launch { ZensaniaCoroutine(this@onOpenZensaniaApp).run() }
}

/** The open-app dialog dismissed or cancelled: it closes. */
fun ChargingStationViewModel.onZensaniaOpenAppDialogDismiss() {
    setState(currentState().copy(isZensaniaOpenAppDialogVisible = false))
}

/**
 * A pull to refresh: the refresh indicator shows and the station's stream ([ChargingStationViewModel.stationRepository],
 * which feeds its results to the view model) is collected again; its first result ends the refresh.
 */
fun ChargingStationViewModel.onRefresh() {
    setState(currentState().copy(isRefreshing = true))
    launch {
        FlowHelper.toFlow(stationRepository).collect {
            setState(currentState().copy(isRefreshing = false))
        }
    }
}
