/*
 * Value object carrying one flag; two instances are equal exactly when their flags match, so they
 * can be used as map keys or compared.
 */
package app.actions3;


public final class ParamsData {
    public final boolean isNotifySilentLoading;

    public ParamsData(boolean z) {
        this.isNotifySilentLoading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParamsData)) {
            return false;
        }
        // Only the flag is compared, so ParamsData(true) never equals ParamsData(false).
        return this.isNotifySilentLoading == ((ParamsData) obj).isNotifySilentLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isNotifySilentLoading);
    }

    @Override
    public final String toString() {
        // For example ParamsData(true) prints as Params(isNotifySilentLoading=true).
        return "Params(isNotifySilentLoading=" + this.isNotifySilentLoading + ")";
    }
}
