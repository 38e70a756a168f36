package app.charging4

/** Whether the status is still loading ([ChargingStatusState.isLoading]), as the charging screen reads it. */
val ChargingStatusState.loading: Boolean
    get() = isLoading
