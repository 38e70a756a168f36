/*
 * Joins two Modifier instances into one. Matching needs both to match, and folding runs first and
 * then second, feeding the first result into the second fold.
 */
package filters

class CompositeCollector(val first:Modifier, val second:Modifier):Modifier {

    override fun equals(other: Any?): Boolean {
        return (other is CompositeCollector) && (first == other.first) && (second == other.second)
    }

    override fun matches(predicate: (Item) -> Boolean): Boolean {
        return first.matches(predicate) && second.matches(predicate)
    }

    override fun hashCode(): Int {
        var result1 = first.hashCode()
        // Swapping first and second usually changes this sum, in line with equals, which depends
        // on order.
        result1 += 31 * second.hashCode()
        return result1
    }

    override fun toString(): String {
        // Joins the text of every Item the fold visits with commas, in order. For example, items a
        // then b give "[a, b]", and no items give "[]".
        return fold("", {acc, element -> if (acc.isEmpty()) {"" + element} else {"$acc, $element"}}).let { "[$it]" }
    }

    override fun <R> fold(initial: R, operation: (R, Item) -> R): R {
        return second.fold(first.fold(initial, operation), operation)
    }
}
