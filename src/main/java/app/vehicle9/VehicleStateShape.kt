package app.vehicle9

/**
 * Whether the vehicle name is drawn clipped to the placeholder shape (the enrollment title bar's
 * `clipWithDefaultShape(state.shape)`): while the vehicle is (re)loading.
 */
val VehicleState.shape: Boolean get() = isRefreshing
