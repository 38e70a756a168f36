package app.status

/**
 * A wallbox's reported state as its status row names it (the label of each value, in this order:
 * locked, unlocked, deactivating, activating, locking, unlocking, not available; its texts are the vehicle status
 * header's lock texts and those of the lock switch, R.string.privorio_status_activating to R.string.lock_status_unlocking).
 */
enum class StatusType {
    LOCKED,
    UNLOCKED,
    DEACTIVATING,
    ACTIVATING,
    LOCKING,
    UNLOCKING,
    NOT_AVAILABLE,
}

/**
 * What a status entry reports: the device's own state ([STATE], a message for every level), an
 * alert ([ALERT], a message from the information level up) or a plain value without a message
 * ([VALUE]).
 */
enum class StatusKind {
    STATE,
    ALERT,
    VALUE,
}

/** How serious a status entry is, from none to critical. */
enum class StatusLevel {
    NONE,
    INFO,
    WARNING,
    ALERT,
    CRITICAL,
}

/** One status entry of the wallbox: its kind and its level (the message shown depends on both). */
data class StatusInfo(
    val kind: StatusKind,
    val level: StatusLevel,
)
