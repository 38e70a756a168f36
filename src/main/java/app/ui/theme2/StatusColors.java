package app.ui.theme2;

import M0.s_2;
import app.strings.QueryParamBuilder;

/**
 * Status colour tokens (success / alert).
 * 2 fields: success, alert
 */
public final class StatusColors {
    public final long success;
    public final long alert;

    public StatusColors(long success, long alert) {
        this.success = success;
        this.alert = alert;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StatusColors)) return false;
        StatusColors that = (StatusColors) other;
        // Equality is field by field via s_2.c, matching the fields used in hashCode.
        if (!s_2.c(this.success, that.success)) return false;
        return s_2.c(this.alert, that.alert);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.success);
        // This is the standard 31-multiplier hash over success then alert. The order is
        // significant.
        return Long.hashCode(this.alert) + result * 31;
    }

    @Override
    public final String toString() {
        return QueryParamBuilder.joinFields("Status(success=", s_2.i(this.success),
                ", alert=", s_2.i(this.alert), ")");
    }
}
