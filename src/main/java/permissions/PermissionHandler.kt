package permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import permission.PermissionManager
import permission.ProcessorBase
import permission2.ActivityHolder
import permission2.PermissionFlowCollector
import permission2.PermissionRequestCollector

/**
 * The activity's permission handler is the permission manager's activity holder; the members below
 * give the activity's names for the holder's own.
 */
typealias PermissionHandler = ActivityHolder

@Suppress("UNCHECKED_CAST")
var PermissionHandler.activityReference: WeakReference<AppCompatActivity>?
    get() = activityRef as WeakReference<AppCompatActivity>?
    set(value) {
        activityRef = value
    }

@Suppress("UNCHECKED_CAST")
var PermissionHandler.permissionRequestLauncher: ActivityResultLauncher<Array<String>>
    get() = launcher as ActivityResultLauncher<Array<String>>
    set(value) {
        launcher = value
    }

/** Reports the answer of a permission request to the manager. */
@Suppress("UNCHECKED_CAST")
val PermissionHandler.permissionCallback: ActivityResultCallback<Map<String, Boolean>>
    get() = lazyValue.value as ActivityResultCallback<Map<String, Boolean>>

var PermissionHandler.permissionJob: Job?
    get() = task
    set(value) {
        task = value
    }

/** The manager, through whose requests the activity is asked to check or request permissions. */
val PermissionHandler.permissionEvents: PermissionManager
    get() = manager

val PermissionManager.events: MutableSharedFlow<ProcessorBase>
    get() = requests

/** Follows the permission results that the manager holds. */
suspend fun PermissionHandler.observePermissionRequests() = PermissionFlowCollector(this).collect()

/** Checks or requests, in [activity], each permission that the manager is asked for. */
suspend fun PermissionHandler.observePermissionResults(activity: ComponentActivity) = PermissionRequestCollector(this, activity).collect()
