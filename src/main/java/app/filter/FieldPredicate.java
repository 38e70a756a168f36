/*
 * Single-method test on a value; CompositePredicate and AlwaysTruePredicate implement it.
 */
package app.filter;

public interface FieldPredicate {
    boolean test(Object value);
}
