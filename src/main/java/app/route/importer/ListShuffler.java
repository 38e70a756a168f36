package app.route.importer;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.route.ListStateHolder;
import app.route2.Waypoint;

import app.action3.Producer;

import kotlin.collections.CollectionsKt;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Adds a waypoint to the owner's list of (id, waypoint) pairs under a freshly drawn id and
 * publishes the longer list through the owner's MutableStateFlow in a compare-and-set loop.
 */
public final class ListShuffler implements Producer {

    public final StateOwner owner;

    // Appends the waypoint to the list under a random id.
    public final void shuffleItems(Waypoint waypoint) {
        ListStateHolder marker = (ListStateHolder) this.owner;
        MutableStateFlow flow;
        Object current;
        ArrayList result;
        do {
            // The flow is read again on every pass, so a retry works on the latest list.
            flow = marker.pairs;
            current = flow.getValue();
            List randomState = (List) current;
            if (randomState != null) {
                Collection items = (Collection) randomState;
                // The id can be any int, including negatives, and is not checked against ids
                // already in the list. On a repeat, ItemRemover would drop both entries that share
                // it.
                Integer rng = new SecureRandom().nextInt();
                // plus returns a new list with the pair at the end, which leaves the old list
                // intact for the compareAndSet comparison.
                result = (ArrayList) CollectionsKt.plus(items, new Pair(rng, waypoint));
            } else {
                // When no list is loaded, nothing is added and the value stays null.
                result = null;
            }
        } while (!flow.compareAndSet(current, result));
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        shuffleItems((Waypoint) (Object) unit);
        return unit;
    }

    public ListShuffler(StateOwner owner) {
        this.owner = owner;
    }
}
