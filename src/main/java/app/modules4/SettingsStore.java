/*
 * A suspend handler that ignores its argument and never suspends. It returns a list of the four
 * AccountMode values in the order Mod1, Mod2, Mod3, Mod4.
 */
package app.modules4;

import app.action3.SuspendHandler;
import kotlin.collections.CollectionsKt;
import app.vehicle.delivery.AccountMode;

import kotlin.coroutines.Continuation;

public final class SettingsStore implements SuspendHandler {

    @Override
    public final Object handle(Object p1, Continuation continuation) {
        return CollectionsKt.listOf(new AccountMode[]{AccountMode.Mod1, AccountMode.Mod2, AccountMode.Mod3, AccountMode.Mod4});
    }

}
