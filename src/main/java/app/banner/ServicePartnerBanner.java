/*
 * Immutable holder for one postponement timestamp. Equality, hash and text form all come from that
 * single long, so two banners with the same timestamp are equal and hash alike.
 */
package app.banner;

import app.compose3.ComposeNavHelper;

public final class ServicePartnerBanner {
    public final long postponedTimestamp;

    public ServicePartnerBanner(final long postponedTimestamp) {
        this.postponedTimestamp = postponedTimestamp;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServicePartnerBanner)) {
            return false;
        }
        final ServicePartnerBanner servicePartnerBanner = (ServicePartnerBanner)o;
        // Only the timestamp is compared; for example, two instances both holding 1700 are equal.
        return this.postponedTimestamp == servicePartnerBanner.postponedTimestamp;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.postponedTimestamp);
    }

    @Override
    public final String toString() {
        // Starts the builder with the class-and-field prefix and hands the helper the value and
        // the closing parenthesis to finish the text.
        return ComposeNavHelper.appendField(this.postponedTimestamp, ")", new StringBuilder("ServicePartnerBanner(postponedTimestamp="));
    }
}
