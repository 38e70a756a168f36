/*
 * Base for the charging power chips. It stores the label resource id each subclass passes in, and
 * each subclass supplies isSelected.
 */
package app.parking3;

public abstract class SpeedOption implements ChargingPowerSection.Chip {
    public final int labelRes;

    public abstract boolean isSelected();

    @Override
    public final int getLabelRes() {
        return this.labelRes;
    }

    public SpeedOption(int i) {
        this.labelRes = i;
    }
}
