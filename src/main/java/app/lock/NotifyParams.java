/*
 * Value object holding one isNotifySilentLoading flag, which is passed to
 * VehicleStatusRepository.observeStatus. Equality and hash code depend only on that flag.
 */
package app.lock;


public final class NotifyParams {
    public final boolean isNotifySilentLoading;

    public NotifyParams(boolean isNotifySilentLoading) {
        this.isNotifySilentLoading = isNotifySilentLoading;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof NotifyParams) && this.isNotifySilentLoading == ((NotifyParams) o).isNotifySilentLoading;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isNotifySilentLoading);
    }

    public final String toString() {
        // Prints under the name Params, for example Params(isNotifySilentLoading=true).
        return new StringBuilder("Params(isNotifySilentLoading=").append(this.isNotifySilentLoading).append(")").toString();
    }
}
