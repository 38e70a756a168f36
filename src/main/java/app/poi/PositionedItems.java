package app.poi;

import java.util.Collection;
import java.util.List;

public abstract class PositionedItems {
    public int position;

    public abstract List getItems();

    public abstract String getTitle();

    public abstract boolean isSelectable();

    /**
     * Returns a one-based "n/total" label, so position 0 of 3 gives "1/3"; with zero or one item
     * it returns null.
     */
    public final String getPositionLabel() {
        if (getItems().size() <= 1) {
            return null;
        }
        return (this.position + 1) + "/" + ((Collection) getItems()).size();
    }
}
