/*
 * Pairs a consent status with a count, giving equality, hashing and text over both fields.
 */
package zensania;

import strings.QueryParamBuilder;
import app.zensania.ObstacleArea;

public final class ZensaniaUserConsent {
    public final int consentCount;
    public final ObstacleArea consentStatus;

    public ZensaniaUserConsent(ObstacleArea obstacleArea, int consentCount) {
        this.consentStatus = obstacleArea;
        this.consentCount = consentCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZensaniaUserConsent)) {
            return false;
        }
        ZensaniaUserConsent zensaniaUserConsent = (ZensaniaUserConsent) obj;
        // consentStatus is compared with ==, so equality needs the same ObstacleArea instance, not
        // merely an equal one.
        return this.consentStatus == zensaniaUserConsent.consentStatus
                && this.consentCount == zensaniaUserConsent.consentCount;
    }

    public final int hashCode() {
        // Needs a non-null consentStatus; for example, count 2 gives 31 times the status hash plus
        // 2.
        return Integer.hashCode(this.consentCount)
                + (this.consentStatus.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ZensaniaUserConsent(consentStatus=");
        sb2.append(this.consentStatus);
        sb2.append(", consentCount=");
        // The count and the closing ")" are passed to QueryParamBuilder.appendIntAndString, which
        // finishes the string.
        return QueryParamBuilder.appendIntAndString(sb2, this.consentCount, ")");
    }
}
