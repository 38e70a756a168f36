/*
 * Value holder for three market feature flags, with equality, hashing and text built from all
 * three fields.
 */
package zensania;

import app.format.ValueHelpers;

public final class ZensaniaMarketConfiguration {
    /**
     * The fields are final and set only in the constructor, so two equal instances stay equal.
     */
    public final boolean isCouponsEnabled;
    public final boolean isHomeChargingEnabled;
    public final boolean isPublicChargingEnabled;

    public ZensaniaMarketConfiguration(
            boolean isCouponsEnabled, boolean isHomeChargingEnabled, boolean isPublicChargingEnabled) {
        this.isCouponsEnabled = isCouponsEnabled;
        this.isHomeChargingEnabled = isHomeChargingEnabled;
        this.isPublicChargingEnabled = isPublicChargingEnabled;
    }

    /**
     * Equal only to another ZensaniaMarketConfiguration holding the same three flags.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZensaniaMarketConfiguration)) {
            return false;
        }
        ZensaniaMarketConfiguration zensaniaMarketConfiguration = (ZensaniaMarketConfiguration) obj;
        return this.isCouponsEnabled == zensaniaMarketConfiguration.isCouponsEnabled
                && this.isHomeChargingEnabled == zensaniaMarketConfiguration.isHomeChargingEnabled
                && this.isPublicChargingEnabled == zensaniaMarketConfiguration.isPublicChargingEnabled;
    }

    /**
     * combineHash receives the coupons hash times 31 and the home flag, and the public flag's hash
     * is added on top. Boolean.hashCode gives 1231 for true and 1237 for false, so coupons set to
     * true start at 38161.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.isPublicChargingEnabled)
                + ValueHelpers.combineHash(
                        Boolean.hashCode(this.isCouponsEnabled) * 31, 31, this.isHomeChargingEnabled);
    }

    /**
     * Example output: ZensaniaMarketConfiguration(isCouponsEnabled=true,
     * isHomeChargingEnabled=false, isPublicChargingEnabled=true).
     */
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ZensaniaMarketConfiguration(isCouponsEnabled=");
        sb2.append(this.isCouponsEnabled);
        sb2.append(", isHomeChargingEnabled=");
        sb2.append(this.isHomeChargingEnabled);
        sb2.append(", isPublicChargingEnabled=");
        return sb2.append(this.isPublicChargingEnabled).append(")").toString();
    }
}
