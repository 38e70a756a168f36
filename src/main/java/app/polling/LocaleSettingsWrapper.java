/*
 * Holds one LocaleHost given at construction; the class adds no behavior.
 */
package app.polling;

import app.locale.LocaleHost;

public final class LocaleSettingsWrapper {

    public final LocaleHost settings;

    public LocaleSettingsWrapper(LocaleHost settings) {
        this.settings = settings;
    }
}
