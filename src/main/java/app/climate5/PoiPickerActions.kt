package app.climate5

import app.action3.ListenerInvoker

/*
 * The POI picker screen's (app/map3/PoiPickerScreen.kt) names for its view model (ClimateViewModel, the POI picker
 * map's view model: di41 definition 24 builds it from the "poi_picker_map" bindings) and its state (ConnectorState).
 */

/** The sheet of places shows while the map has places of the picked category. */
val ConnectorState.showSheet: Boolean get() = pickerVisible

/** The search field's text. */
val ConnectorState.value: String get() = query

/**
 * Back to the previous screen: the view model's userPreferences slot holds the ListenerInvoker (di41 definition 24
 * resolves a ListenerInvoker there), which pops the back stack.
 */
fun ClimateViewModel.onGoBack() {
    (userPreferences as ListenerInvoker).invoke()
}
