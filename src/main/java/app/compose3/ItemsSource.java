package app.compose3;

import java.util.List;

/**
 * Supplies the list handed to Registry.execute.
 */
public abstract class ItemsSource {
    public abstract List getItems();
}
