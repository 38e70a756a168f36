package app.textfield;

/**
 * Item carrying an action and an icon; label is always null.
 */
public final class IconItem implements Item {

    public final String label;

    public final ItemAction action;

    public final mu.a_2 icon;

    @Override
    public final String getLabel() {
        return this.label;
    }

    /**
     * The label is never set from an argument here.
     */
    public IconItem(ItemAction action, mu.a_2 icon) {
        super();
        this.action = action;
        this.icon = icon;
        this.label = null;
    }

    @Override
    public final mu.a_2 getIcon() {
        return this.icon;
    }
}
