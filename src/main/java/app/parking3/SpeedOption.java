package app.parking3;

/**
 * One speed filter; labelRes is a string resource id for its label.
 */
public abstract class SpeedOption {
    public final int labelRes;

    public abstract boolean isSelected();

    public SpeedOption(int i) {
        this.labelRes = i;
    }
}
