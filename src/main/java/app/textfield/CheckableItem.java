package app.textfield;

/**
 * Item paired with a boolean checked state.
 */
public final class CheckableItem implements Item {

    /**
     * Label is always null; only checked and icon come from the constructor.
     */
    public final String label;

    public final boolean checked;

    public final mu.a_2 icon;

    @Override
    public final String getLabel() {
        return this.label;
    }

    public CheckableItem(boolean checked, mu.a_2 icon) {
        super();
        this.checked = checked;
        this.icon = icon;
        this.label = null;
    }

    @Override
    public final mu.a_2 getIcon() {
        return this.icon;
    }
}
