/*
 * Singleton subclass of b_2 with value-like behavior: any ZensaniaConsentNone equals any other,
 * all share one constant hash code so equal instances hash alike, and toString gives "None".
 */
package zensania;

import android.support.v4.media.session.b_2;

public final class ZensaniaConsentNone extends b_2 {
    public static final ZensaniaConsentNone INSTANCE = new ZensaniaConsentNone();

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZensaniaConsentNone) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 487264833;
    }

    public final String toString() {
        return "None";
    }
}
