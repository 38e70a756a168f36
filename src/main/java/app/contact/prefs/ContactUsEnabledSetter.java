package app.contact.prefs;

import kotlin.Unit;

import app.action3.SuspendHandler;

import app.session8.SourceHolder;

import kotlin.coroutines.Continuation;

public final class ContactUsEnabledSetter implements SuspendHandler {

    public final BraveLinViewModel settings;

    public ContactUsEnabledSetter(BraveLinViewModel settings) {
        this.settings = settings;
    }

    @Override // app.action3.SuspendHandler
    public final Object handle(Object obj, Continuation continuation) {
        // The argument must be Unit; any other value throws ClassCastException before the write
        // happens.
        Unit unit = (Unit) obj;
        // Reads the stored flag under this key, true when none is stored; the result may be a
        // suspension marker from the continuation.
        return ((SourceHolder) this.settings).source.getBoolean(true, "PREF_SHAKE_FOR_CONTACT_US_ENABLED", continuation);
    }
}
