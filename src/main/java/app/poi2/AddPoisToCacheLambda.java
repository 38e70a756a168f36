package app.poi2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.places2.VenueDetails;
import app.ui9.StateUpdater;
import app.logging.FileLogger;
import app.result.Outcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import map.overlay.GeoLocation;

import kotlin.jvm.functions.Function2;

import app.messages.MessageFormatter;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

/**
 * Coroutine body that promotes fetched POIs into the in-memory cache.
 *
 * <p>Merges the supplied {@link List} of {@link VenueDetails} into
 * {@link PlacesRepository#cache}, trims the cache to {@link PlacesRepository#maxCacheSize}
 * using a distance-based {@link MultiComparator}, and publishes the
 * final list to {@link PlacesRepository#placesState}.
 */
public final class AddPoisToCacheLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /** The {@link PlacesRepository} that owns the cache and state. */
    public final PlacesRepository owner;

    /** POIs to merge into the cache. */
    public final List pois;

    /** Geographic location used for distance-based trimming. */
    public final GeoLocation location;

    public AddPoisToCacheLambda(PlacesRepository owner, List pois, GeoLocation location,
                                Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.pois = pois;
        this.location = location;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        List pois = this.pois;
        GeoLocation location = this.location;
        return new AddPoisToCacheLambda(owner, pois, location, completion);
    }

    @Override
    public Object invoke(Object a, Object b) {
        AddPoisToCacheLambda lambda = (AddPoisToCacheLambda) create(a, (Continuation) b);
        // Runs the body directly; the value passed to create is not used.
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Merges the POIs into the cache, evicts excess entries by distance, and
     * updates {@code placesState}.
     */
    @Override
    public Object invokeSuspend(Object arg0) {
        Object coroutineSuspender = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(arg0);

        // Start the stopwatch for MS-tagged log timing.
        final long startTime = app.timing.ElapsedTime.elapsedNanos();

        // Merge all incoming POIs into the in-memory cache.
        final PlacesRepository repoRef = this.owner;
        // The cache is mutated in place, so every holder of this map sees the merge.
        final Map mapRef = repoRef.cache;
        Iterable iterable = (Iterable) this.pois;
        // Sizes the temporary map for the incoming list, with a minimum capacity of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        final Map newCacheMap = new LinkedHashMap(capacity);
        for (Object element : iterable) {
            // Keyed by address: a later POI in the same list replaces an earlier one, and putAll
            // replaces any cached entry with the same address.
            newCacheMap.put(((VenueDetails) element).getAddress(), element);
        }
        mapRef.putAll(newCacheMap);
        LinkedHashMap cacheMap = repoRef.cache;

        // Keep only the entries nearest to the location when the cache exceeds its maximum.
        if (cacheMap.size() > repoRef.maxCacheSize) {
            // Sorted nearest-first relative to this.location.
            Iterable sortedByDistance = (Iterable) CollectionsKt.sortedWith((Iterable) cacheMap.values(), new MultiComparator(this.location, 0));
            Iterable kept = (Iterable) CollectionsKt.take(sortedByDistance, repoRef.maxCacheSize);
            int mapAddition = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(kept, 10));
            if (mapAddition < 16) {
                mapAddition = 16;
            }
            LinkedHashMap<Object, Object> addCacheMap = new LinkedHashMap<>(mapAddition);
            for (Object item : kept) {
                addCacheMap.put(((VenueDetails) item).getAddress(), item);
            }
            // Clearing and refilling keeps the same map object and leaves it ordered
            // nearest-first.
            cacheMap.clear();
            cacheMap.putAll(addCacheMap);
        }

        // Publish the final cached set to the state flow.
        List finalList = CollectionsKt.toList((Iterable) cacheMap.values());
        MutableStateFlow stateRef = repoRef.placesState;
        stateRef.getClass();
        stateRef.setValue(finalList);

        // Log elapsed time with MS tag.
        final long elapsedTime = (app.timing.ElapsedTime.elapsedNanos() - startTime) << 1; // a Duration's raw long, in ns
        String msLog = "*MS:".concat(StateUpdater.tagFor(repoRef));
        String logMsg = MessageFormatter.format("add Nearby Pois to cache takes: ".concat(app.ui.layout.ComposeJava.durationString(elapsedTime)));
        FileLogger.writeLog(msLog, 2, logMsg);

        return Unit.INSTANCE;
    }
}
