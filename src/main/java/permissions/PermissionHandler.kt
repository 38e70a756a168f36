package permissions

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import permissionevents.PermissionCheckRequested
import permissionevents.PermissionEvents
import permissionevents.PermissionRequested
import permissiontypes.AppPermission

/**
 * Checks and requests runtime permissions for the whole app through the activity it is attached
 * to; [granted] holds the last known state of every [AppPermission].
 */
class PermissionHandler {
    var activityReference: WeakReference<AppCompatActivity>? = null
    lateinit var permissionRequestLauncher: ActivityResultLauncher<Array<String>>
    var permissionJob: Job? = null
    val permissionEvents = PermissionEvents()

    private val grantedState = MutableStateFlow<Map<AppPermission, Boolean>>(emptyMap())
    val granted: StateFlow<Map<AppPermission, Boolean>> = grantedState.asStateFlow()

    /** Results of a request: a permission counts as granted when any of its platform permissions is. */
    val permissionCallback = ActivityResultCallback<Map<String, Boolean>> { results ->
        val answered = AppPermission.entries.filter { permission -> permission.permissions.any { it in results } }
        grantedState.value = grantedState.value + answered.associateWith { permission ->
            permission.permissions.any { results[it] == true }
        }
    }

    suspend fun observePermissionRequests() {
        permissionEvents.events.filterIsInstance<PermissionRequested>().collect { request ->
            permissionRequestLauncher.launch(request.permission.permissions.toTypedArray())
        }
    }

    suspend fun observePermissionResults(activity: Activity) {
        permissionEvents.events.filterIsInstance<PermissionCheckRequested>().collect { check ->
            val isGranted = check.permission.permissions.any {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }
            grantedState.value = grantedState.value + (check.permission to isGranted)
        }
    }
}
