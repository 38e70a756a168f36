/*
 * Handles map marker callbacks. A click finds the cluster for the clicked marker, collects the pin
 * of each item in it and passes that list to the owner's presenter. Change and event callbacks do
 * nothing.
 */
package app.itemlist

import heatmap.Cluster
import app.schedule.MarkerActionListener
import app.schedule.MarkerListener
import app.schedule.MarkerSelectionListener
import maps.MapMarker

class ItemListCallback(
    @JvmField val owner: Battery
) : MarkerListener, MarkerActionListener, MarkerSelectionListener {
    override fun onMarkerEvent(item: MapMarker) {}

    override fun onMarkerChanged(item: MapMarker) {}

    override fun onMarkerClick(item: MapMarker): Boolean {
        val presenter = owner.presenter
        if (presenter != null) {
            // A marker with no cluster entry fails this cast and throws.
            val cluster = owner.markers.clusterByMarker[item] as Cluster
            val pins = ArrayList<Any?>()
            for (clusterItem in cluster.items) {
                pins.add(clusterItem.pin)
            }
            presenter.onItemsSelected.invoke(pins)
            // True marks the click as handled; without a presenter the click is reported
            // unhandled.
            return true
        }
        return false
    }
}
