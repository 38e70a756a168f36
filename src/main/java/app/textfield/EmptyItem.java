package app.textfield;

/**
 * The absence of an item: label null, icon null.
 */
public final class EmptyItem implements Item {

    /**
     * Always null; set once in the constructor.
     */
    public final String label;

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final mu.a_2 getIcon() {
        return null;
    }

    public EmptyItem() {
        super();
        this.label = null;
    }
}
