/*
 * Pairs a Resources object with a string key; equals and hashCode are not overridden, so two keys
 * compare by identity.
 */
package app.battery;

import android.content.res.Resources;

public final class ResourceKey {
    public final Resources resources;
    public final String key;

    public ResourceKey(Resources resources, String key) {
        this.resources = resources;
        this.key = key;
    }
}
