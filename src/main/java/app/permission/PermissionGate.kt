package app.permission

import app.action3.SuspendHandler
import app.client.Processor
import app.permissions.PermissionChecker

/**
 * Checks the camera permission required by the app and requests it when it is not granted.
 *
 * @property permissions Provides access to check permission states
 * @property settings Provides access to request permissions from the user
 */
class PermissionGate constructor(
  private val permissions: PermissionChecker,
  private val settings: Processor
) : SuspendHandler<Unit, Boolean> {

  /**
   * Checks if the camera permission is granted, requesting it if needed.
   *
   * @return true if the camera permission is granted, false otherwise
   */
  override suspend fun handle(input: Unit): Boolean = checkAllPermissions()

  /**
   * Checks if camera permission is granted.
   *
   * @return true if camera permission is granted, false otherwise
   */
  suspend fun checkCameraPermission(): Boolean {
    // Despite the AudioPermission type, the value checked is Camera; the result is read only
    // through its granted flag.
    return permissions.check(AudioPermission.Camera).granted
  }

  /**
   * Checks the camera permission and requests it when it is not granted.
   *
   * @return true if the camera permission is granted, false otherwise
   */
  suspend fun checkAllPermissions(): Boolean {
    // Check camera permission first
    if (checkCameraPermission()) {
      // An already granted permission returns early so the user is not prompted again.
      return true
    }

    // Request camera permission if not granted
    return requestCameraPermission()
  }

  /**
   * Requests camera permission from the user.
   *
   * @return true if the user granted the permission, false otherwise
   */
  suspend fun requestCameraPermission(): Boolean {
    // The request result is returned as is; a denial yields false and nothing retries.
    return settings.requestPermission(AudioPermission.Camera).granted
  }
}
