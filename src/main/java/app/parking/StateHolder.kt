package app.parking

/**
 * The state holder the parking flow providers are given; [Refreshable] holders (such as
 * [app.auth3.TokenRefresher], which CombinedFlowProvider casts it to) are state holders.
 */
interface StateHolder
