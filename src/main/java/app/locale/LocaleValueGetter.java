/*
 * Returns the host's current shared-state value; the host must also be a StateHolder, or invoke
 * throws.
 */
package app.locale;

import app.action3.Producer;
import app.localization.StateHolder;

public final class LocaleValueGetter implements Producer {
    public final LocaleHost owner;

    public LocaleValueGetter(LocaleHost localeHost) {
        this.owner = localeHost;
    }

    @Override
    public final Object invoke() {
        LocaleHost localeHost = this.owner;
        return ((StateHolder) localeHost).sharedState.getValue();
    }
}
