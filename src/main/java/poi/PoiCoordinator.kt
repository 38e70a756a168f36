package poi

/**
 * The coordinator of a POI screen's channel state, as the app's Koin modules hand it out
 * (app.pairing.ChannelCoordinator is the one implementation: its state flow and the handler flow that
 * switches over it). Callers reach the implementation's members, so the type declares none.
 */
interface PoiCoordinator : map.poi.CoordinatorHolder
