/*
 * Returns the current enabled flag of the settings object, read as a SourceHolder; it only reads
 * and changes nothing.
 */
package app.contact.prefs;

import app.action3.Producer;

import app.session8.SourceHolder;

public final class ContactUsEnabledGetter implements Producer {

    public final BraveLinViewModel settings;

    public ContactUsEnabledGetter(BraveLinViewModel settings) {
        this.settings = settings;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        return ((SourceHolder) this.settings).enabled;
    }
}
