/*
 * A value type with no fields: equals is true for any two ConsentDecision objects, hashCode is
 * always Boolean.hashCode(true), and toString is fixed text.
 */
package agent2;

public final class ConsentDecision {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentDecision)) {
            return false;
        }
        ((ConsentDecision) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ConsentDecision(consented=true)";
    }
}
