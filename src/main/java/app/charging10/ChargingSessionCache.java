package app.charging10;

import app.flow15.TripStatisticsReset;
import app.trip.stats.FuelPrice;
import app.trip.stats.StatusType;
import app.trip.stats.VehicleType;

import callbacks.SuspendCallback;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Caches one ChargingDataSource for each StatusType, along with filter, sorting, count and range
 * selections.
 */
public final class ChargingSessionCache implements TripStatisticsReset, SuspendCallback, app.flow15.CarStatusRepository {
    public final LinkedHashMap entries;
    public FuelPrice filter;
    public StatusType sorting;
    public Integer selectedCount;
    public VehicleType range;

    public ChargingSessionCache() {
        // A LinkedHashMap keeps entries in insertion order.
        this.entries = new LinkedHashMap();
    }

    @Override
    public final Object reset(Continuation continuation) {
        this.entries.clear();
        this.filter = null;
        this.sorting = null;
        this.selectedCount = null;
        this.range = null;
        return Unit.INSTANCE;
    }

    // Sign-out drops the cached sessions and selections the same way.
    @Override
    public final Object execute(Continuation continuation) {
        return reset(continuation);
    }

    /**
     * Lazily creates and stores a source per status type; this get-then-put is not atomic, so
     * concurrent callers could each create one.
     */
    public final ChargingDataSource getOrCreateEntry(StatusType statusType) {
        ChargingDataSource object;
        LinkedHashMap linkedHashMap = this.entries;
        if ((object = (ChargingDataSource)linkedHashMap.get(statusType)) == null) {
            object = new ChargingDataSource();
            linkedHashMap.put(statusType, object);
        }
        return object;
    }
}
