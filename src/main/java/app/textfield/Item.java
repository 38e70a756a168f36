package app.textfield;

/**
 * An item carrying an optional label and an optional icon.
 */
public interface Item {

    /**
     * May return null; every implementation shown here does.
     */
    String getLabel();

    mu.a_2 getIcon();
}
