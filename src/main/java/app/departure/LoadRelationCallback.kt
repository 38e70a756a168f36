package app.departure

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray

/**
 * Kind 0 loads the timers of a vin map, any other kind loads the charging times of a timer id map.
 */
class LoadRelationCallback(
    val owner: DepartureTimerDao,
    val kind: Int,
) : Function1<Any, Unit> {
    /**
     * The argument is cast unchecked by kind, so a map of the wrong type only fails here at
     * runtime with a ClassCastException.
     */
    override operator fun invoke(p: Any) {
        when (kind) {
            0 -> owner.loadTimers(p as ArrayMap<String, ArrayList<DepartureTimerWithChargingTimesEntity>>)
            else -> owner.loadChargingTimes(p as LongSparseArray<ArrayList<DepartureChargingTimeEntity>>)
        }
    }
}
