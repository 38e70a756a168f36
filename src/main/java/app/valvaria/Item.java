/*
 * Abstract list item with a code and enabled flag, both fixed at construction. Subclasses supply
 * the title, and getCode returns the code unchanged.
 */
package app.valvaria;

public abstract class Item {
    public final boolean enabled;
    public final int code;

    public Item(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    public abstract String getTitle();

    public int getCode() {
        return code;
    }
}
