package map.poi

/**
 * The POI channel coordinator as the map's POI actions hold it (FlowProvider reads its handler flow,
 * ResetAction clears its state, SaveCoordinator writes a scanned code into it). It is the type
 * [poi.PoiCoordinator] extends, so app.pairing.ChannelCoordinator (the one implementation) is what
 * they cast it to.
 */
interface CoordinatorHolder
