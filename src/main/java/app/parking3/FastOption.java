/*
 * The fast choice among the charging power chips. Its label resource id is fixed in the
 * constructor, and only the selection flag varies.
 */
package app.parking3;


public final class FastOption extends SpeedOption {
    public final boolean isSelected;

    @Override
    public final boolean isSelected() {
        return this.isSelected;
    }

    public FastOption(boolean z) {
        super(2131887299);
        this.isSelected = z;
    }

    /**
     * Only isSelected is compared, so any two FastOption values with the same flag are equal. A
     * SlowOption or UltraFastOption is never equal to one, whatever its flag.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FastOption)) {
            return false;
        }
        return this.isSelected == ((FastOption) obj).isSelected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSelected);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Fast(isSelected=").append(this.isSelected).append(")").toString();
    }
}
