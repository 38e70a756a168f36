/*
 * A closed range over two Integers kept in order, with value equality and a lazily built, cached
 * hash and text form.
 */
package app.util;

import app.alerts.AlertUtil;

import java.io.Serializable;
import java.util.Comparator;

public final class ClosedIntRange implements Serializable {
    public transient int cachedHash;
    public transient String cachedString;
    public final Comparator comparator = NaturalOrder.INSTANCE;
    public final Object lower;
    public final Object upper;

    public ClosedIntRange(Integer num, Integer num2) {
        // A result below 1 means the first value is not greater, so (2, 5) and (5, 2) both give
        // lower 2 and upper 5. A null bound throws from NaturalOrder. The comparator field is
        // initialized before this body runs.
        if (comparator.compare(num, num2) < 1) {
            this.lower = num;
            this.upper = num2;
        } else {
            this.lower = num2;
            this.upper = num;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null && obj.getClass() == ClosedIntRange.class) {
            ClosedIntRange closedIntRange = (ClosedIntRange) obj;
            return this.lower.equals(closedIntRange.lower) && this.upper.equals(
                    closedIntRange.upper);
        }
        return false;
    }

    public final int hashCode() {
        int i = this.cachedHash;
        // Zero means "not yet computed", so a hash that comes out as 0 is recomputed on every
        // call. Both caches are transient and start empty again after deserialization.
        if (i != 0) {
            return i;
        }
        int hashCode = ((this.lower.hashCode() + ((ClosedIntRange.class.hashCode() + 629) * 37))
                * 37) + this.upper.hashCode();
        this.cachedHash = hashCode;
        return hashCode;
    }

    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = AlertUtil.appendAndBuild(
                    new StringBuilder("[").append(this.lower).append(".."), this.upper, "]");
        }
        return this.cachedString;
    }
}
