package pairs

/**
 * Whether [pair] holds [first] and [second], in that order: the warning tables of the range screen look up
 * the (primary, secondary) tank levels with it.
 */
fun matches(first: Any?, second: Any?, pair: Pair<*, *>): Boolean {
    return pair.first == first && pair.second == second
}
