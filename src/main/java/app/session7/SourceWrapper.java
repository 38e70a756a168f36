/*
 * Adapts a PreferencesRepository to the RootConsentHost type by holding it in a final field.
 */
package app.session7;

import app.consent6.RootConsentHost;
import app.data2.PreferencesRepository;

public final class SourceWrapper implements RootConsentHost {
    public final PreferencesRepository source;

    public SourceWrapper(PreferencesRepository data) {
        this.source = data;
    }

}
