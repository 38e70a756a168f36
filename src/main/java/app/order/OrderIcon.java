/*
 * Immutable value holding an icon resource id and active and done flags. equals compares all three
 * fields, and hashCode is built from the same three.
 */
package app.order;

import app.format.ValueHelpers;


public final class OrderIcon {
    public final int iconResId;
    public final boolean isActive;
    public final boolean isDone;

    public OrderIcon(int iconResId, boolean isActive, boolean isDone) {
        this.iconResId = iconResId;
        this.isActive = isActive;
        this.isDone = isDone;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderIcon)) {
            return false;
        }
        OrderIcon other = (OrderIcon) object;
        if (!(this.iconResId == other.iconResId)) {
            return false;
        }
        if (!(this.isActive == other.isActive)) {
            return false;
        }
        return this.isDone == other.isDone;
    }

    @Override
    public final int hashCode() {
        // Adds isDone's hash to the combination of the id hash times 31 with isActive, so only
        // fields that equals checks feed the hash.
        return Boolean.hashCode(this.isDone) + ValueHelpers.combineBooleanHash(Integer.hashCode(this.iconResId) * 31, 31, isActive);
    }

    @Override
    public final String toString() {
        // Example: id 5, active and not done prints as "OrderIcon(iconResId=5, isActive=true,
        // isDone=false)".
        StringBuilder sb = new StringBuilder("OrderIcon(iconResId=");
        sb.append(this.iconResId);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(", isDone=");
        return sb.append(this.isDone).append(")").toString();
    }
}
