package app.charging4

/**
 * The battery gauge's enabled state under the name its readers use (the charging view model, its
 * state emitter, the limit-change dispatcher case and the screen): it is [Enabled].
 */
typealias EnabledState = Enabled
