/*
 * Turns a chosen dealer into a searched-partner state with its id and coordinates, emits it
 * through the store, then asks the map search to open the detail screen.
 */
package app.dealer

import app.action3.Producer
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.places.StateEmitAction
import app.places2.SearchedServicePartner
import dealer.Dealer
import map.overlay.GeoLocation

class MapDetailAction(
  val mapSearch: DealerSource,
  val store: StateEmitAction
) : (Dealer) -> Unit {
  /**
   * Copies latitude and longitude field by field into a map-overlay GeoLocation.
   */
  private fun Dealer.sendMapDetail() {
    store.emitState(
      SearchedServicePartner(
        id = id,
        location = GeoLocation(
          latitude = location.latitude,
          longitude = location.longitude
        )
      )
    )

    mapSearch.navigateTo(ActionKind.MapSearchDetail)
  }

  override fun invoke(input: Dealer) {
    input.sendMapDetail()
  }
}
