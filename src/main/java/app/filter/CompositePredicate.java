/*
 * Combines FieldPredicates with logical AND: test is true only when every predicate accepts the
 * value, and it stops at the first rejection. An empty list yields true.
 */
package app.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositePredicate implements FieldPredicate {
    public final List predicates;

    public CompositePredicate(ArrayList<FieldPredicate> cardList) {
        // The given list is stored as is, so later changes to that list change what test returns.
        this.predicates = cardList;
    }

    public final boolean test(Object obj) {
        Iterable iterable = this.predicates;
        boolean ret;
        // An empty collection skips the loop and passes at once.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (true) {
                Object o;
                if (iterator.hasNext()) {
                    o = iterator.next();
                    // The first rejecting predicate ends the scan with false, so in [accepts,
                    // rejects, X] the predicate X is never called.
                    if (!((FieldPredicate) o).test(obj)) {
                        break;
                    }
                    continue;
                } else {
                    // Reached only when the iterator is exhausted and every predicate has
                    // accepted.
                    ret = true;
                    return ret;
                }
            }
            ret = false;
        } else {
            ret = true;
        }
        return ret;
    }
}
