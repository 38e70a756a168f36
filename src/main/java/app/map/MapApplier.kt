package app.map

import androidx.compose.runtime.AbstractApplier
import com.google.android.gms.maps.GoogleMap

/** A node of a map's composition, told when it joins the map and when it leaves it. */
interface MapNode {
    fun onAttached(map: GoogleMap) {}
    fun onRemoved() {}
}

/** The root of a map's composition. */
object MapRootNode : MapNode

/**
 * The applier of a composition drawn on a [GoogleMap]: its nodes (listeners, markers, ...) lie flat under the
 * map's root; each [MapNode] is attached to the map as it is inserted and told when it is removed or cleared.
 */
class MapApplier(val map: GoogleMap) : AbstractApplier<Any>(MapRootNode) {
    private val nodes = mutableListOf<Any>()

    override fun insertTopDown(index: Int, instance: Any) {
        nodes.add(index, instance)
        (instance as? MapNode)?.onAttached(map)
    }

    override fun insertBottomUp(index: Int, instance: Any) {
        // The nodes are flat; inserted top-down.
    }

    override fun remove(index: Int, count: Int) {
        repeat(count) { (nodes.removeAt(index) as? MapNode)?.onRemoved() }
    }

    override fun move(from: Int, to: Int, count: Int) {
        nodes.move(from, to, count)
    }

    override fun onClear() {
        map.clear()
        nodes.forEach { (it as? MapNode)?.onRemoved() }
        nodes.clear()
    }
}
