/*
 * Preference source that keeps its repository and a mutable enabled flag, which starts false.
 */
package app.session8;

import app.data2.PreferencesRepository;

import app.contact.prefs.PreferenceSource;

public final class SourceHolder implements PreferenceSource {
    public boolean enabled;
    public final PreferencesRepository source;

    public SourceHolder(PreferencesRepository preferencesRepository) {
        this.source = preferencesRepository;
    }
}
