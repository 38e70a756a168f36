package app.multicharge.session

/**
 * One request to the charging-session repository of the multi-charge SDK: the session's id and
 * what goes with it. ConsentStateCollector puts it on NetworkClient's input channel; DataLoader
 * hands id and payload to the repository and reports the outcome.
 */
data class ChargingSessionRequest(val id: String, val payload: Any?)
