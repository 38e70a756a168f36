package car.version

/**
 * The pilot-park (PiloPa) protocol version the car reports in its static info response
 * (major.minor), or the state standing in for it: none received yet ([UNDEFINED]), a debug
 * diagnostic, or a version the app has no decoding for ([PiloPaVersionNumbered]).
 *
 * BaseCarConnection and ManeuverController name the same seven kinds: the versions with a message
 * layout ([PiloPaVersionAvailable]: 1.0, 1.1, 2.2, 3.0), 1.2 ([PiloPaVersionCompat]), any other
 * major.minor ([PiloPaVersionNumbered]), and four states without a version. ManeuverController
 * matches them by the object names below; BaseCarConnection by the names in the companion and
 * [DiagnosticUnknown].
 */
sealed interface PiloPaVersion {
    companion object {
        /** No version received from the car yet (the state a connection starts in). */
        val UNDEFINED: PiloPaVersion = PiloPaVersionMissing
        /** The version the static and continuous pedestrian-key debug modes report. */
        val PEDESTRIAN_KEY: PiloPaVersion = PiloPaVersionUnsupported
        /** The version the static and continuous command-error debug modes report. */
        val COMMAND_ERROR: PiloPaVersion = PiloPaVersionFailed
    }
}

/** A version with a message layout; [version] is major * 10 + minor (10, 11, 22, 30). */
sealed class PiloPaVersionAvailable(val version: Int) : PiloPaVersion

data object PiloPaVersion10 : PiloPaVersionAvailable(10)
data object PiloPaVersion11 : PiloPaVersionAvailable(11)
data object PiloPaVersion22 : PiloPaVersionAvailable(22)
data object PiloPaVersion30 : PiloPaVersionAvailable(30)

/** Version 1.2. */
data object PiloPaVersionCompat : PiloPaVersion

/** A major.minor the app knows no layout for; the connection raises UnsupportedRpaVersionError. */
data class PiloPaVersionNumbered(val major: Int, val minor: Int, val patch: Int = 0) : PiloPaVersion

/** [PiloPaVersion.UNDEFINED]. */
data object PiloPaVersionMissing : PiloPaVersion

/** [DiagnosticUnknown]. */
data object PiloPaVersionPending : PiloPaVersion

/** [PiloPaVersion.PEDESTRIAN_KEY]. */
data object PiloPaVersionUnsupported : PiloPaVersion

/** [PiloPaVersion.COMMAND_ERROR]. */
data object PiloPaVersionFailed : PiloPaVersion

/**
 * The default debug diagnostic: no diagnostic overrides the version the car reports, and the
 * DEFAULT_DIAGNOSTIC debug mode reports it as the version.
 */
val DiagnosticUnknown: PiloPaVersion = PiloPaVersionPending
