/*
 * The ultra-fast choice among the charging power chips. Its label resource id is fixed in the
 * constructor, and only the selection flag varies.
 */
package app.parking3;


public final class UltraFastOption extends SpeedOption {
    public final boolean isSelected;

    public UltraFastOption(boolean z) {
        super(2131887301);
        this.isSelected = z;
    }

    @Override // app.parking3.SpeedOption
    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Only isSelected is compared, so any two UltraFastOption values with the same flag are equal.
     * A FastOption or SlowOption is never equal to one, whatever its flag.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UltraFastOption)) {
            return false;
        }
        return this.isSelected == ((UltraFastOption) obj).isSelected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSelected);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UltraFast(isSelected=").append(this.isSelected).append(")").toString();
    }
}
