package app.meldenor.flow;

import app.action3.SuspendHandler;
import app.velmetro.prefs.LatestFuelingSessionLoader;
import app.velmetro.prefs.Settings2;
import app.koin2.KoinModuleLambda;
import kotlin.coroutines.Continuation;

/**
 * Handler that asks the settings' store to load the latest velmetro session.
 */
public final class CardSessionFlow implements SuspendHandler {
    public final Settings2 sessionHolder;

    public CardSessionFlow(Settings2 settings2) {
        this.sessionHolder = settings2;
    }

    @Override // app.action3.SuspendHandler
    public final Object handle(Object obj, Continuation continuation) {
        Settings2 settings2 = this.sessionHolder;
        // Runs the latest-session loader through the settings' store with two callbacks
        LatestFuelingSessionLoader loader = new LatestFuelingSessionLoader(settings2, null);
        KoinModuleLambda first = new KoinModuleLambda(14);
        KoinModuleLambda second = new KoinModuleLambda(15);
        // The result of the store request is returned as is, so callers receive whatever request
        // produces.
        return settings2.store.request(loader, first, second);
    }
}
