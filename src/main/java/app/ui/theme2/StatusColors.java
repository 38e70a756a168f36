package app.ui.theme2;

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
        // Equality is field by field as packed colour values, matching the fields used in hashCode.
        if (this.success != that.success) return false;
        return this.alert == that.alert;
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
        return QueryParamBuilder.joinFields("Status(success=", TokenText.colorText(this.success),
                ", alert=", TokenText.colorText(this.alert), ")");
    }
}
