/*
 * Fieldless value type describing a fixed version and build number. Every instance equals every
 * other FeedbackAppMetadata, shares one constant hash code, and prints the same text, so it
 * behaves as a single value in sets and maps.
 */
package app.feedback2;

public final class FeedbackAppMetadata {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackAppMetadata)) {
            return false;
        }
        if (!"7.8.2".equals("7.8.2")) {
            return false;
        }
        if (!"241127002".equals("241127002")) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -434055674;
    }

    @Override
    public final String toString() {
        return "FeedbackAppMetadata(version=7.8.2, buildNumber=241127002)";
    }
}
