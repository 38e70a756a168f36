/*
 * Moves one entry of the owner's list of pairs from one index to another and publishes a modified
 * copy of the whole list through the owner's MutableStateFlow.
 */
package app.route.importer;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.route.ListStateHolder;

import app.action3.Producer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class ItemMover implements Producer {

    public final StateOwner owner;

    public final void moveItem(Pair move) {
        int startIndex = ((Number) move.getFirst()).intValue();
        int endIndex = ((Number) move.getSecond()).intValue();

        MutableStateFlow flow = ((ListStateHolder) this.owner).pairs;
        Object e2;
        ArrayList list;
        // Compare-and-set loop: if another writer replaces the list between the read and the
        // write, compareAndSet fails and the move is redone on the newer list.
        do {
            e2 = flow.getValue();
            List distances = (List) e2;
            if (distances != null) {
                list = (ArrayList) CollectionsKt.toMutableList((Collection) distances);
                // The entry is removed first and then inserted. Moving index 0 to 2 in [a,b,c]
                // gives [b,c] and then [b,c,a]. An index out of range throws
                // IndexOutOfBoundsException.
                list.add(endIndex, (Pair) list.remove(startIndex));
            } else {
                // When no list is loaded, the value stays null and the move does nothing.
                list = null;
            }
        } while (!flow.compareAndSet(e2, list));
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        moveItem((Pair) (Object) unit);
        return unit;
    }

    public ItemMover(StateOwner owner) {
        this.owner = owner;
    }
}
