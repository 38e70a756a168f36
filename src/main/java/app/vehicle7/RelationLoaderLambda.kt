package app.vehicle7

import androidx.collection.ArrayMap

/**
 * Loads one chunk of a relation map: mode 0 loads capability errors, any other mode loads capabilities.
 */
class RelationLoaderLambda(val dao: VehicleDetailDao, val mode: Int) : (ArrayMap<String, *>) -> Unit {
    /**
     * Only mode 0 loads errors; every other value, including negative ones, falls through to
     * capabilities.
     */
    override fun invoke(map: ArrayMap<String, *>) {
        when (mode) {
            0 -> dao.loadCapabilityErrors(map)
            else -> dao.loadCapabilities(map)
        }
    }
}
