package app.checkout

import app.subscriptions.flow.SearchState

/**
 * Holds the shop's view state holder for the product list screen.
 */
class SelectionWriter(val searchState: SearchState)
