package app.services2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import app.booking3.ObstacleArea;
import app.cache2.AppContext;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import app.cache2.ValidityTracker;
import app.testdrive.ContactDetails;
import app.testdrive.TestDriveDealer;
import app.testdrive.TestDriveVehicle;

import app.flow3.Loading;

import kotlin.collections.EmptyList;

/**
 * Holds test drive draft data; the selections stay null until the user sets them.
 */
public final class TripStore implements ObstacleArea {
    public final AppContext source;
    public final MutableStateFlow sharedFlow;
    public final StateFlow flowCollector;
    public final CoroutineScope clock;
    /** Serialises the form's loads (booking3's ValidityCollector): one fetch at a time for this draft. */
    public final Mutex mutex = MutexKt.Mutex(false);
    public List items;
    public ContactDetails draft;
    public LocalDate date;
    public LocalTime time;
    public TestDriveDealer route;
    public TestDriveVehicle slot;

    public TripStore(AppContext source) {
        this.source = source;
        // Readers see Loading until a first value is emitted.
        this.sharedFlow = FlowUtils.mutableStateFlow(Loading.INSTANCE);
        // Exposes the mutable flow read-only so only this class emits.
        this.flowCollector = FlowKt.asStateFlow(this.sharedFlow);
        // Owns its own job, so work started here is cancelled independently of callers.
        this.clock = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        // Starts with an empty list rather than null, so readers need no null check.
        this.items = EmptyList.INSTANCE;
    }

    /**
     * Whether the loaded form definition is still valid: the validity tracker that FormStateUpdater stamps on each
     * successful load (ValidityCollector reads it by this name).
     */
    public final boolean isDataValid() {
        return ((ValidityTracker) this.source).isValid();
    }
}
