/*
 * Completion callback for a vehicle sync. Given a GenXError or null, it logs a warning on error,
 * then cancels and drops each pending registration whose VIN and antenna are no longer paired, and
 * publishes the set of VINs from the supplied vehicles to the manager's pairing status state. It
 * resumes the waiting continuation with Unit only after these changes, so the suspended caller
 * sees the pruned registrations and new status.
 */
package car.pairing;

import app.collect.ObservableState;
import app.collections.CollectionUtils2;
import app.collections.ListUtils;
import compose.ComposeErrors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

import logging.BeaconLogger;
import logging.LogLevel;
import logging.LogMessage;

import technology.veltenor.cat.genx.GenXError;
import technology.veltenor.cat.genx.Vehicle;
import technology.veltenor.cat.genx.VehicleManager;
import technology.veltenor.cat.lcclog.LogFunctionsKt;

public final class SyncVehiclesCallback implements Function1 {
    public final Continuation continuation;
    public final List vehicles;
    public final PairingManager manager;

    public SyncVehiclesCallback(PairingManager pairingManager, ArrayList list, SafeContinuation continuation2) {
        this.manager = pairingManager;
        this.vehicles = list;
        this.continuation = continuation2;
    }

    @Override
    public final Object invoke(Object obj) {
        GenXError genXError = (GenXError) obj;
        PairingManager pairingManager = this.manager;
        // An error is only logged; the pruning and status update below still run.
        if (genXError != null) {
            LogFunctionsKt.logWarn(pairingManager, "Car2PhonePairing", null, LogMessages.registerFailure);
        }
        LinkedHashMap map = pairingManager.pendingRegistrations;
        // Unpaired entries are first copied into a separate map so that pendingRegistrations is
        // not modified while it is being iterated, which would throw
        // ConcurrentModificationException.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!pairingManager.isPaired(((Vehicle.Identifier) entry.getKey()).getVin(), ((Vehicle.Identifier) entry.getKey()).getAntenna())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            Vehicle.Identifier identifier = (Vehicle.Identifier) entry.getKey();
            BeaconLogger.INSTANCE.dispatchLog(new LogMessage("Car2PhonePairing", LogLevel.INFO, new RemovedVehicleLogMessage(identifier), null,
                    LogFunctionsKt.correctedClassFromThisDoNotUse(pairingManager), ComposeErrors.checkedName("getName(...)")));
            // remove returns null when the entry is already gone, in which case there is no job to
            // cancel.
            Job job = (Job) pairingManager.pendingRegistrations.remove(identifier);
            if (job != null) {
                job.cancel(null);
            }
        }
        ObservableState pairingStatusState = pairingManager.pairingStatusState;
        Iterable iterable = this.vehicles;
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        Iterator it3 = iterable.iterator();
        while (it3.hasNext()) {
            arrayList.add(((VehicleManager.VehicleInformation) it3.next()).getVin());
        }
        // Duplicate VINs in the vehicle list collapse to a single entry here.
        Set set = ListUtils.toSet(arrayList);
        pairingStatusState.updateState(null, set);
        Unit unit = Unit.INSTANCE;
        // Resumption comes last so the caller observes the updated state; a SafeContinuation
        // rejects a second resume, so this callback must run only once.
        this.continuation.resumeWith(unit);
        return unit;
    }
}
