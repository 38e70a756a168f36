package permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util.findActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Where a runtime permission stands for a screen that needs it. */
enum class PermissionStatus {
    /** Not granted and not asked yet on this screen. */
    NOT_REQUESTED,
    GRANTED,
    /** Refused in the system dialog; the app may still ask again. */
    DENIED,
    /** Refused before: the app should explain why it asks before asking again. */
    SHOW_RATIONALE,
    /** Refused with "don't ask again": only the app's settings page can grant it. */
    DENIED_PERMANENTLY,
    /** Still refused after the user came back from the app's settings page. */
    DENIED_AFTER_SETTINGS_RESULT,
}

/**
 * Asks for one runtime permission (the camera by default) and follows its [status]: the system
 * request goes through [permissionLauncher], the app's settings page through [settingsLauncher].
 */
class PermissionHelper(@JvmField val context: Context, @JvmField val permission: String = android.Manifest.permission.CAMERA) {
    @JvmField var permissionLauncher: ActivityResultLauncher<String>? = null
    @JvmField var settingsLauncher: ActivityResultLauncher<Intent>? = null

    private val mutableStatus = MutableStateFlow(if (isGranted()) PermissionStatus.GRANTED else if (shouldShowRationale()) PermissionStatus.SHOW_RATIONALE else PermissionStatus.NOT_REQUESTED)
    val status: StateFlow<PermissionStatus> = mutableStatus.asStateFlow()

    fun isGranted(): Boolean = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun shouldShowRationale(): Boolean =
        context.findActivity()?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } ?: false

    /** Shows the system permission dialog. */
    fun request() {
        permissionLauncher?.launch(permission)
    }

    /** The answer of the system permission dialog. */
    fun onPermissionResult(granted: Boolean) {
        mutableStatus.value = when {
            granted -> PermissionStatus.GRANTED
            shouldShowRationale() -> PermissionStatus.DENIED
            else -> PermissionStatus.DENIED_PERMANENTLY
        }
    }

    /** The user is back from the app's settings page. */
    fun onSettingsResult() {
        mutableStatus.value = if (isGranted()) PermissionStatus.GRANTED else PermissionStatus.DENIED_AFTER_SETTINGS_RESULT
    }
}

/**
 * A [PermissionHelper] kept for this composition, with its request and settings launchers
 * registered; the permission is asked for once when it is not granted yet.
 */
@Composable
fun rememberPermissionHelper(permission: String): PermissionHelper {
    val context = LocalContext.current
    val helper = remember(context, permission) { PermissionHelper(context, permission) }
    helper.permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { helper.onPermissionResult(it) }
    helper.settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { helper.onSettingsResult() }
    LaunchedEffect(helper) {
        if (helper.status.value == PermissionStatus.NOT_REQUESTED) helper.request()
    }
    return helper
}

/**
 * Shows [content] once the permission is granted; for every other [status] it calls the matching
 * handler once (a missing [onDeniedPermanently] falls back to [onDenied], a missing
 * [onShowRationale] asks nothing).
 */
@Composable
fun PermissionGate(
    status: PermissionStatus,
    onDenied: () -> Unit,
    onDeniedPermanently: (() -> Unit)?,
    onDeniedAfterSettingsResult: () -> Unit,
    onShowRationale: (() -> Unit)?,
    content: ComposableLambda,
) {
    if (status == PermissionStatus.GRANTED) {
        content.invoke(currentComposer, 0)
    } else {
        LaunchedEffect(status) {
            when (status) {
                PermissionStatus.DENIED -> onDenied()
                PermissionStatus.DENIED_PERMANENTLY -> (onDeniedPermanently ?: onDenied)()
                PermissionStatus.DENIED_AFTER_SETTINGS_RESULT -> onDeniedAfterSettingsResult()
                PermissionStatus.SHOW_RATIONALE -> onShowRationale?.invoke()
                else -> Unit
            }
        }
    }
}
