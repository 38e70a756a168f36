package car.pairing

import java.util.LinkedHashSet

import technology.veltenor.cat.lcclog.logWarn

/**
 * A class for merging multiple [Pairing]s.
 */
internal abstract class PairingMerger {
    companion object {
        /**
         * Merge all [Pairing]s within this set that share the same VIN and the same variant
         * ([OfflinePairing] or not).
         *
         * If two [Pairing]s have conflicting properties, e.g. two different sets of
         * [RemoteCredentials] for the same vehicle, a warning will be logged. A best effort is made
         * to merge the [Pairing]s and prefer the [Pairing] that is later in the set.
         */
        fun mergePairings(pairings: Set<Pairing>): List<Pairing> {
            // Keying on VIN plus the offline flag means an offline and an online pairing for one
            // VIN never merge; groupBy keeps first-seen set order.
            val pairingsByVehicle = pairings.groupBy {
                Pair(it.vin, it is OfflinePairing)
            }
            val mergedPairings =
                pairingsByVehicle.map { (_, pairingsForVehicle) ->
                    if (pairingsForVehicle.size == 1) {
                        // A group with a single pairing is returned as is.
                        pairingsForVehicle.first()
                    } else {
                        // The first pairing seeds the fold and is also folded in as the first
                        // element.
                        val bestPair = pairingsForVehicle.first()
                        pairingsForVehicle.fold(bestPair) { acc, pairingToMerge ->
                            if (pairingToMerge.vehicleCredentials != null && acc.vehicleCredentials != null && pairingToMerge.vehicleCredentials != acc.vehicleCredentials) {
                                pairings.logWarn("Car2PhonePairing", null) {
                                    "Conflicting vehicle credentials while merging pairings for ${acc.vin}"
                                }
                            }
                            if (pairingToMerge.phoneCredentials != null && acc.phoneCredentials != null && pairingToMerge.phoneCredentials != acc.phoneCredentials) {
                                pairings.logWarn("Car2PhonePairing", null) {
                                    "Conflicting phone credentials while merging pairings for ${acc.vin}"
                                }
                            }
                            // Antenna info is compared without a null check, so any difference
                            // warns.
                            if (pairingToMerge.antennaInfo != acc.antennaInfo) {
                                pairings.logWarn("Car2PhonePairing", null) {
                                    "Conflicting antenna info while merging pairings for ${acc.vin}"
                                }
                            }

                            // Merge the pairings. However, prefer the "new" pairing in case of conflicts.
                            acc.withCredentials(
                                vin = bestPair.vin,
                                vehicleCredentials = pairingToMerge.vehicleCredentials
                                    ?: acc.vehicleCredentials,
                                phoneCredentials = pairingToMerge.phoneCredentials
                                    ?: acc.phoneCredentials,
                                beacon = pairingToMerge.antennaInfo,
                            )
                        }
                    }
                }
            return mergedPairings
        }
    }
}
