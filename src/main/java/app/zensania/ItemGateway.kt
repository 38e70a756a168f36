package app.zensania

/**
 * The navigator as the zensania screens hold it: it opens the zensania flow.
 */
interface ItemGateway {
    fun navigateToZensania()
}
