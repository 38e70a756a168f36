/*
 * Removes from the owner's list of pairs every entry whose first component, read as an int, equals
 * the given id, and writes a filtered copy back to the owner's MutableStateFlow.
 */
package app.route.importer;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.route.ListStateHolder;

import app.action3.Producer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class ItemRemover implements Producer {

    public final StateOwner owner;

    public final void removeItemWithId(int id) {
        MutableStateFlow flow = ((ListStateHolder) this.owner).pairs;
        Object e2;
        ArrayList result;
        // The loop repeats until compareAndSet succeeds, so a concurrent change is not
        // overwritten; the filter runs again on the newer list.
        do {
            e2 = flow.getValue();
            List distances = (List) e2;
            // remove item with given id
            if (distances != null) {
                Iterable iter = (Iterable) distances;
                result = new ArrayList<>();
                for (Object element : iter) {
                    Pair it = (Pair) element;
                    // Every match is dropped, not just the first: the ids 5, 7, 5 filtered with id
                    // 5 leave only 7. When nothing matches, the copy holds the same entries as
                    // before.
                    if (((Number) it.getFirst()).intValue() != id) {
                        result.add(element);
                    }
                }
            } else {
                // When no list is loaded, the value stays null.
                result = null;
            }
        } while (!flow.compareAndSet(e2, result));
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        removeItemWithId(((Number) (Object) unit).intValue());
        return unit;
    }

    public ItemRemover(StateOwner owner) {
        this.owner = owner;
    }
}
