/*
 * The slow choice among the charging power chips. Its label resource id is fixed in the
 * constructor, and only the selection flag varies.
 */
package app.parking3;


public final class SlowOption extends SpeedOption {
    public final boolean isSelected;

    @Override
    public final boolean isSelected() {
        return this.isSelected;
    }

    public SlowOption(boolean z) {
        super(2131887300);
        this.isSelected = z;
    }

    /**
     * Only isSelected is compared, so any two SlowOption values with the same flag are equal. A
     * FastOption or UltraFastOption is never equal to one, whatever its flag.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlowOption)) {
            return false;
        }
        return this.isSelected == ((SlowOption) obj).isSelected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSelected);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Slow(isSelected=").append(this.isSelected).append(")").toString();
    }
}
