/*
 * Wraps a single PreferencesRepository, set once at construction in a final field.
 */
package toggle;

import app.data2.PreferencesRepository;

public final class ToggleHolder {

    public final PreferencesRepository toggle;

    public ToggleHolder(PreferencesRepository toggle) {
        this.toggle = toggle;
    }
}
