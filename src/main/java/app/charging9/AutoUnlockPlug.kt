package app.charging9

/**
 * When the charging plug unlocks: never on its own (Off) or as soon as charging ends (Permanent).
 */
enum class AutoUnlockPlug {
    Off,
    Permanent,
}

/** The plug unlock setting under the names that its mappers use. */
typealias PlugUnlock = AutoUnlockPlug
typealias ChargingPlugUnlock = AutoUnlockPlug
