/*
 * An immutable value holding one flag: whether a plan load should give the silent-loading notice.
 * ActivateSilentLoadLambda passes true and DeactivateSilentLoadLambda passes false.
 */
package app.coroutine;


public final class LoadingParams {
    public final boolean notifySilentLoading;

    public LoadingParams(boolean notifySilentLoading) {
        this.notifySilentLoading = notifySilentLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingParams)) {
            return false;
        }
        // Equality and the hash depend only on the flag, so any two instances with the same flag
        // compare equal.
        return this.notifySilentLoading == ((LoadingParams) obj).notifySilentLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.notifySilentLoading);
    }

    @Override
    public final String toString() {
        return "Params(isNotifySilentLoading=" + this.notifySilentLoading + ")";
    }
}
