package app.firebase

/**
 * Firebase installation id
 *
 * information about Firebase metadata for the associated device or application instance.
 *
 * @property fid A Firebase installation identifier (FID) is an identifier that uniquely identifies an app installation
 * @property authToken contain information that can be used by the server to authenticate the device.
 */
data class FirebaseInstallationId(val fid: String?, val authToken: String?)
