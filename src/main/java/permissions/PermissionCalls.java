package permissions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The camera permission's composables for callers that pass the composer themselves. */
public final class PermissionCalls {
    private PermissionCalls() {
    }

    /** rememberPermissionHelper(CAMERA) in the caller's composition. */
    public static PermissionHelper rememberCamera(Composer composer) {
        return PermissionHelperKt.rememberPermissionHelper("android.permission.CAMERA", composer, 0);
    }

    /** PermissionGate in the caller's composition. */
    public static void gate(PermissionStatus status, Function0<Unit> onDenied, Function0<Unit> onDeniedPermanently, Function0<Unit> onDeniedAfterSettingsResult, Function0<Unit> onShowRationale, ComposableLambda content, Composer composer, int changed) {
        PermissionHelperKt.PermissionGate(status, onDenied, onDeniedPermanently, onDeniedAfterSettingsResult, onShowRationale, content, composer, 0);
    }
}
