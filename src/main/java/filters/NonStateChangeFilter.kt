/*
 * Predicate that keeps any Item that is not a StateChange.
 */
package filters

val NonStateChangeFilter: (Item) -> Boolean = { it !is StateChange }
