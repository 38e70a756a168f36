package app.map.compose

import app.map2.ClusterPinResource

/** Item for a single map item. */
data class ItemListItem(val item: ClusterPinResource) : CommissionSpec() {
    /**
     * Overrides the generated data-class toString to give a short, type-tagged label.
     */
    override fun toString() = "Item(item=$item)"
}
