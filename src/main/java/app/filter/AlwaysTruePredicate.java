/*
 * Predicate that accepts every value, shared through the ALWAYS_TRUE instance.
 */
package app.filter;

public final class AlwaysTruePredicate implements FieldPredicate {
    public static final AlwaysTruePredicate ALWAYS_TRUE = new AlwaysTruePredicate();

    public final boolean test(Object obj) {
        return true;
    }
}
