/*
 * Holds a list of definitions and an insertion-ordered map of entries.
 */
package app.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class CacheHolder {
    public final ArrayList definitions = new ArrayList<>();

    public final LinkedHashMap entries = new LinkedHashMap<>();
}
