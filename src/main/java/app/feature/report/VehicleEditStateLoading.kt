package app.feature.report

/** Whether the vehicle is still loading ([VehicleEditState.isLoading]), as the edit form reads it. */
val VehicleEditState.loading: Boolean
    get() = isLoading
