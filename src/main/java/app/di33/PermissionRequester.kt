/*
 * Bridges the pairing library's PermissionPrompter calls to whichever activity PermissionHandler
 * currently holds. Each suspending call either registers a one-shot activity result launcher or
 * shows a dialog, then resumes the coroutine with the user's answer. Permissions that stay denied
 * are pushed into a shared flow for the pairing screen. Every call reads the activity afresh, so
 * an activity must be attached when a call starts.
 */
package app.di33

import android.app.AlertDialog
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.R
import car.pairing.Permission
import car.pairing.PermissionPrompter
import car.pairing.PermissionRequestResult
import car.pairing.RationaleResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import permissions.PermissionHandler
import permissions.activityReference
import kotlin.coroutines.resume

/**
 * Asks the user for the runtime permissions that the car pairing needs, through the activity that
 * the app's [PermissionHandler] is attached to. The pairing calls it on the main thread.
 */
class PermissionRequester : KoinComponent, PermissionPrompter {
    /**
     * Resolved from Koin lazily, on the first access to activity.
     */
    private val permissionHandler: PermissionHandler by inject()

    /** The permissions that stayed denied, for the pairing screen to show. */
    val deniedPermissions = MutableSharedFlow<Permission>(extraBufferCapacity = 1)

    /**
     * Read again on every access, so a recreated activity is used; when no activity is held,
     * requireNotNull throws IllegalArgumentException with this message.
     */
    private val activity: AppCompatActivity
        get() = requireNotNull(permissionHandler.activityReference?.get()) { "No activity to ask for permissions" }

    override suspend fun requestPermission(permission: Permission): PermissionRequestResult =
        suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<String>? = null
            // Registering on the registry directly, rather than through registerForActivityResult,
            // allows this after the activity has started; the key is built from the permission
            // name.
            launcher = activity.activityResultRegistry.register(
                "pairing-permission-" + permission.name,
                ActivityResultContracts.RequestPermission(),
            ) { granted ->
                launcher?.unregister()
                // The launcher unregisters itself before resuming, so each answered request leaves
                // no registration behind.
                continuation.resume(if (granted) PermissionRequestResult.GRANTED else PermissionRequestResult.DENIED)
            }
            launcher.launch(permission.name)
            // A cancelled caller also unregisters the launcher, so a late result never reaches the
            // finished coroutine.
            continuation.invokeOnCancellation { launcher?.unregister() }
        }

    override fun shouldShowRationale(permission: Permission): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.name)

    /**
     * Dismissing with back or a tap outside counts as DECLINED, the same as the cancel button.
     */
    override suspend fun showRationale(permission: Permission): RationaleResult =
        suspendCancellableCoroutine { continuation ->
            AlertDialog.Builder(activity)
                .setTitle(R.string.bluetooth_permission_title)
                .setMessage(R.string.bluetooth_permission_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> continuation.resume(RationaleResult.ACCEPTED) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> continuation.resume(RationaleResult.DECLINED) }
                .setOnCancelListener { continuation.resume(RationaleResult.DECLINED) }
                .show()
        }

    override fun onPermissionDenied(permission: Permission) {
        // tryEmit never suspends: with nobody collecting, or with the single buffer slot full,
        // this permission is dropped.
        deniedPermissions.tryEmit(permission)
    }
}
