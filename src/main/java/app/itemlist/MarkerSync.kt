/*
 * Renders one cluster on the map, either as separate item markers or as one cluster marker,
 * depending on renderer.minClusterSize. Existing markers are reused from the renderer's item or
 * cluster caches. New markers are added through a clusterManager collection and recorded in both
 * lookup maps of the cache. When a start position is given, new markers are placed there and an
 * animation toward their real position is queued on availability under its lock. Every marker
 * handled, new or reused, is added to items.
 */
package app.itemlist

import com.google.android.gms.maps.model.LatLng
import heatmap.Cluster
import heatmap.ClusterManager
import map.overlay.Standard
import markers.PinOptions

class MarkerSync(
    val renderer: Battery,
    val cluster: Cluster<Commission>,
    val items: MutableSet<CommissionWithSpecs>,
    val position: LatLng?,
) {

    companion object {

        @JvmStatic
        fun updateMarkers(
            task: MarkerSync,
            availability: CustomDriveAvailability
        ) {
            val renderer = task.renderer
            val cluster = task.cluster

            // For example, with a minimum size of 4, a cluster of 3 draws three item markers,
            // while a cluster of 4 draws one cluster marker.
            val renderAsCluster = cluster.size >= renderer.minClusterSize
            val clusterManager: ClusterManager<Commission> = renderer.clusterManager
            val renderedMarkers = task.items
            val animateFrom = task.position

            if (!renderAsCluster) {
                for (item in cluster.items) {
                    val markerCache = renderer.markerCache
                    val marker = markerCache.itemToMarker[item] ?: null
                    val markerWithPosition: CommissionWithSpecs
                    if (marker == null) {
                        val options = PinOptions()
                        // With an animation start, the marker begins there and no zIndex is set.
                        // Without one, it is placed directly at the item, and primary pins get
                        // zIndex 1 so they sit above the others.
                        if (animateFrom != null) {
                            options.position = animateFrom
                        } else {
                            options.position = item.latLng
                            // primary pins are drawn above the others
                            options.zIndex = if ((item.pin as? Standard)?.isPrimary == true) 1.0F else 0.0F
                        }
                        // The renderer may change the options before the marker is created.
                        renderer.beforeItemRendered(item, options)
                        val collection = clusterManager.cacheOld
                        val newMarker = collection.mapManager.map.addMarker(
                            options
                        )
                        // Recording the marker in its collection and in the object manager's
                        // lookup lets the collection be found from the marker later.
                        collection.markers.add(newMarker)
                        collection.objectManager.collectionByMarker.put(newMarker, collection)
                        markerWithPosition = CommissionWithSpecs(newMarker)
                        // These two-way entries let the next update reuse this marker instead of
                        // adding a duplicate.
                        markerCache.itemToMarker[item] = newMarker
                        markerCache.markerToItem[newMarker] = item

                        if (animateFrom != null) {
                            val target = item.latLng
                            val lock = availability.lock
                            // The lock guards animationTasks, which is shared with availability's
                            // renderer.
                            lock.lock()
                            availability.animationTasks.add(
                                CarStatus(
                                    availability.renderer,
                                    markerWithPosition,
                                    animateFrom,
                                    target
                                )
                            )
                            lock.unlock()
                        }
                    } else {
                        markerWithPosition = CommissionWithSpecs(marker)
                        // An existing marker is moved only when its position changed. If its info
                        // window is open, showInfoWindow is called again to refresh it at the new
                        // position.
                        if (marker.getPosition() != item.latLng) {
                            marker.setPosition(item.latLng)
                            marker.setZIndex(if ((item.pin as? Standard)?.isPrimary == true) 1.0F else 0.0F)
                            if (marker.isInfoWindowShown()) {
                                marker.showInfoWindow()
                            }
                        }
                    }
                    renderedMarkers.add(markerWithPosition)
                }
            } else {
                val clusterMarkerCache = renderer.clusterMarkerCache
                val marker = clusterMarkerCache.itemToMarker[cluster] ?: null
                val markerWithPosition: CommissionWithSpecs
                if (marker == null) {
                    val options = PinOptions()
                    // The position is the animation start when one is given, otherwise the cluster
                    // position. When both are null, an IllegalArgumentException is thrown.
                    val latLng = animateFrom ?: cluster.position ?: throw IllegalArgumentException("latlng cannot be null - a position is required.")
                    options.position = latLng
                    options.icon = renderer.clusterIcon(cluster)
                    // Cluster markers go into cacheNew, while item markers go into cacheOld.
                    val collection = clusterManager.cacheNew
                    val newMarker = collection.mapManager.map.addMarker(
                        options
                    )
                    collection.markers.add(newMarker)
                    collection.objectManager.collectionByMarker.put(newMarker, collection)
                    clusterMarkerCache.itemToMarker[cluster] = newMarker
                    clusterMarkerCache.markerToItem[newMarker] = cluster
                    markerWithPosition = CommissionWithSpecs(newMarker)
                    if (animateFrom != null) {
                        val target = cluster.position
                        val lock = availability.lock
                        lock.lock()
                        availability.animationTasks.add(
                            CarStatus(
                                availability.renderer,
                                markerWithPosition,
                                animateFrom,
                                target
                            )
                        )
                        lock.unlock()
                    }
                } else {
                    markerWithPosition = CommissionWithSpecs(marker)
                    // A reused cluster marker keeps its position; only its icon is redrawn from
                    // the current cluster.
                    marker.setIcon(renderer.clusterIcon(cluster))
                }
                renderedMarkers.add(markerWithPosition)
            }
        }
    }
}
