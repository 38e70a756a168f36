/*
 * A value holder for the single silent-loading flag passed to LoadFlowProvider.createLoadFlow.
 * Equality, hashing and text all depend only on that flag, so two instances with the same flag
 * compare equal and hash alike.
 */
package app.climate2;


public final class SilentLoadingParams {

    public final boolean isNotifySilentLoading;

    public SilentLoadingParams(boolean isNotifySilentLoading) {
        super();
        this.isNotifySilentLoading = isNotifySilentLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SilentLoadingParams)) {
            return false;
        }

        return this.isNotifySilentLoading == ((SilentLoadingParams) other).isNotifySilentLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isNotifySilentLoading);
    }

    @Override
    public final String toString() {
        // Produces, for example, Params(isNotifySilentLoading=true).
        return new StringBuilder("Params(isNotifySilentLoading=").append(this.isNotifySilentLoading).append(")").toString();
    }
}
