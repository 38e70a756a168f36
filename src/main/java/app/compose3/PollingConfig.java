package app.compose3;

import app.ui.layout.ComposeJava;

/**
 * Polling limits; maxRetries is fixed at 3 and not stored.
 */
public final class PollingConfig {

    public final int maxRequests;

    public final long delay;

    public PollingConfig(int i, long j) {
        this.maxRequests = i;
        this.delay = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollingConfig)) {
            return false;
        }
        PollingConfig pollingConfig = (PollingConfig) obj;
        if (this.maxRequests != pollingConfig.maxRequests) {
            return false;
        }
        return this.delay == pollingConfig.delay;
    }

    @Override
    public final int hashCode() {
        // The constant 3 stands in for the fixed retry count in the hash, keeping it consistent
        // with toString.
        int y = (Integer.hashCode(3) + Integer.hashCode(this.maxRequests) * 31) * 31;
        return Long.hashCode(this.delay) + y;
    }

    @Override
    public final String toString() {
        // The delay is formatted by the duration helper rather than printed as a raw long.
        String o = ComposeJava.durationString(this.delay);
        return "PollingConfig(maxRequests=" + this.maxRequests + ", maxRetries=3, delay=" + o + ")";
    }
}
