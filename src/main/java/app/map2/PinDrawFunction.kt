/*
 * Holds two draw callbacks in a (item, composer, changed) shape. One casts the item to a Cluster
 * and draws its icon; the other casts it to a ClusterPinResource and draws a pin marker, passing
 * changed masked with 14.
 */
package app.map2

import androidx.compose.runtime.Composer
import com.google.maps.android.clustering.Cluster
import kotlin.jvm.functions.Function3

fun interface PinDrawFunction : Function3<Any?, Any?, Any?, Unit> {
    companion object {
        val ICON_DRAW = PinDrawFunction { pin, composer, changed -> MapComposables.ClusterIcon(pin as Cluster<*>, composer as Composer, (changed as Number).toInt() and 14) }
        val PIN_DRAW = PinDrawFunction { pin, composer, changed -> MapComposables.PinMarker(pin as ClusterPinResource, composer as Composer, (changed as Number).toInt() and 14) }
    }
}
