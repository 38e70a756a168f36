/*
 * Lazily builds a log line tracing one step of checkPermissionAndRequestIfMissing for a
 * permission, choosing the step text by its kind code. The permission is embedded through its
 * string form, not through getName.
 */
package car.pairing;

import kotlin.jvm.functions.Function0;

public final class PermissionMessage implements Function0 {
    public final Permission permission;
    public final int kind;

    public PermissionMessage(Permission permission2, int kind2) {
        this.kind = kind2;
        this.permission = permission2;
    }

    @Override
    public final Object invoke() {
        // Kinds 3 and 5 produce the same 'denied' text, so the log alone cannot tell them apart;
        // any kind outside 0 to 5, including negatives, yields 'granted'.
        switch (this.kind) {
            case 0:
                return "checkPermissionAndRequestIfMissing(): '" + this.permission + "' not granted -> Request permission";
            case 1:
                return "checkPermissionAndRequestIfMissing(): '" + this.permission + "' requires explanation";
            case 2:
                return "checkPermissionAndRequestIfMissing(): '" + this.permission + "' educational accepted -> Request permission";
            case 3:
                return "checkPermissionAndRequestIfMissing(): '" + this.permission + "' denied";
            case 4:
                return "checkPermissionAndRequestIfMissing(): '" + this.permission + "' explanation declined";
            case 5:
                return "checkPermissionAndRequestIfMissing(): '" + this.permission + "' denied";
            default:
                return "checkPermissionAndRequestIfMissing(): '" + this.permission + "' granted";
        }
    }
}
