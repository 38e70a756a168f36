package app.places3;

/**
 * Base chip with a display label and an optional icon resource, which may be null.
 */
public abstract class ChipItem {
    public final String label;
    public final Integer iconRes;

    public ChipItem(String str, Integer num) {
        this.label = str;
        this.iconRes = num;
    }

    public String getLabel() {
        return this.label;
    }
}
