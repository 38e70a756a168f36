/*
 * Preview content for the guest users screen: it renders GuestUsersContent with a fixed sample
 * state built from true, UserRole.Primary and the label "3 guests".
 */
package app.ui.screens2;

import kotlin.Unit;

import app.screens2.GuestUsersScreenKt;
import app.session6.AvailabilityState;
import app.session6.UserRole;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class GuestsPreview implements Function2 {
    public static final GuestsPreview INSTANCE = new GuestsPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip the content when nothing changed and the composer is skipping
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Only the state is supplied; the other arguments are null or false, and the composer
            // comes last.
            GuestUsersScreenKt.GuestUsersContent(new AvailabilityState(true, UserRole.Primary, "3 guests"), null, false, null, null, composer, 0, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
