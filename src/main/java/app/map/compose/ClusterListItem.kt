package app.map.compose

import heatmap.Cluster

/** Item for a map cluster. */
data class ClusterListItem(val cluster: Cluster) : CommissionSpec() {
    /**
     * Overrides the generated data-class toString to give a short, type-tagged label.
     */
    override fun toString() = "Cluster(cluster=$cluster)"
}
