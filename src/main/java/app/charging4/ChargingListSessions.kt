package app.charging4

/** The charging sessions of the list: the history collector fills it with [HistoryChargingSessionLog]s. */
val ChargingListState.sessions: List<HistoryChargingSessionLog>
    get() = chargingList.filterIsInstance<HistoryChargingSessionLog>()
