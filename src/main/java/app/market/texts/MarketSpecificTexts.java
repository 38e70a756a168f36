/*
 * Immutable pair of two int ids, title and body, compared field by field and printed as
 * MarketSpecificTexts(titleResId=…, bodyResId=…).
 */
package app.market.texts;



public final class MarketSpecificTexts {
    public final int titleResId;
    public final int bodyResId;

    public MarketSpecificTexts(int titleResId, int bodyResId) {
        this.titleResId = titleResId;
        this.bodyResId = bodyResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketSpecificTexts)) {
            return false;
        }
        MarketSpecificTexts other = (MarketSpecificTexts) obj;
        return this.titleResId == other.titleResId && this.bodyResId == other.bodyResId;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * title + body, because Integer.hashCode returns the int itself. Title 2 and
        // body 3 give 65, which stays consistent with equals comparing both fields.
        return Integer.hashCode(this.bodyResId) + (Integer.hashCode(this.titleResId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MarketSpecificTexts(titleResId=");
        sb.append(this.titleResId);
        sb.append(", bodyResId=");
        return sb.append(this.bodyResId).append(")").toString();
    }
}
