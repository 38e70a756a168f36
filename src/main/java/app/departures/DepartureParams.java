/*
 * Value object holding one flag, isNotifySilentLoading, which callers pass into the departure
 * stream; equality and hashing depend only on that flag, so two instances with the same value are
 * interchangeable as map keys.
 */
package app.departures;


public final class DepartureParams {

    public DepartureParams(boolean z) {
        this.isNotifySilentLoading = z;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DepartureParams)) {
            return false;
        }

        boolean z = this.isNotifySilentLoading;
        boolean z2 = ((DepartureParams) obj).isNotifySilentLoading;
        return z == z2;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isNotifySilentLoading);
    }

    @Override
    public final String toString() {
        // Prints with the short name, for example Params(isNotifySilentLoading=true).
        return new StringBuilder("Params(isNotifySilentLoading=").append(this.isNotifySilentLoading).append(")").toString();
    }

    public final boolean isNotifySilentLoading;
}
