/*
 * Compose lambda that draws the push notification settings screen. When invoked with a Composer
 * and an Integer, it calls PushNotificationsContent with the captured state, the six callbacks and
 * change flags rebuilt from the captured ones. Every mode branch makes the same call with the same
 * arguments, so mode does not change what is drawn; any mode other than 0 or 1 takes the default
 * branch. It returns Unit.
 */
package app.ui.compose4;

import app.notifications.settings.NotificationSettingsState;

import app.ui10.PushNotificationsContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    public final int mode;
    public final NotificationSettingsState state;
    public final Function0 onAction;
    /**
     * The only callback that takes an argument; it goes through unchanged as
     * PushNotificationsContent's third argument.
     */
    public final Function1 onBack;
    public final Function0 onSave;
    public final Function0 onSelect;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    /**
     * Captured change flags; invoke builds the flags it passes on from these, not from its own
     * Integer argument.
     */
    public final int flags;

    public ScreenContentLambda(NotificationSettingsState state, Function0 onAction, Function1 onBack, Function0 onSave,
                               Function0 onSelect, Function0 onRefresh, Function0 onDismiss, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (mode) {
            case 0 -> {
                // Takes the Composer, then checks that the second argument is a non-null Integer,
                // throwing ClassCastException or NullPointerException otherwise; its value is
                // never read.
                Composer c0 = (Composer) composer;
                ((Integer) flags).getClass();
                Composer c = c0;
                // Sets bit 0 of the captured flags before updateChangedFlags adjusts them:
                // captured 0b110 goes in as 0b111, and 0b111 stays 0b111.
                int n1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b1);
                ScreenContentLambda screenContentLambda = this;
                NotificationSettingsState team = screenContentLambda.state;
                Function0 onAction = screenContentLambda.onAction;
                Function1 onBack = screenContentLambda.onBack;
                Function0 onSave = screenContentLambda.onSave;
                Function0 onSelect = screenContentLambda.onSelect;
                Function0 onRefresh = screenContentLambda.onRefresh;
                Function0 onDismiss = screenContentLambda.onDismiss;
                int changes = n1;
                PushNotificationsContentKt.PushNotificationsContent(team, onAction, onBack, onSave, onSelect, onRefresh, onDismiss, c, changes);
                return Unit.INSTANCE;
            }
            case 1 -> {
                // Same check and call as mode 0; the flags are computed once, before the captured
                // values are read.
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                int changes = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b1);
                {
                    ScreenContentLambda screenContentLambda = this;
                    NotificationSettingsState team = screenContentLambda.state;
                    Function0 onAction = screenContentLambda.onAction;
                    Function1 onBack = screenContentLambda.onBack;
                    Function0 onSave = screenContentLambda.onSave;
                    Function0 onSelect = screenContentLambda.onSelect;
                    Function0 onRefresh = screenContentLambda.onRefresh;
                    Function0 onDismiss = screenContentLambda.onDismiss;
                    PushNotificationsContentKt.PushNotificationsContent(team, onAction, onBack, onSave, onSelect, onRefresh, onDismiss, c, changes);
                    return Unit.INSTANCE;
                }
            }
            default -> {
                // The default branch repeats the mode 1 steps exactly.
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                int changes = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b1);
                {
                    ScreenContentLambda screenContentLambda = this;
                    NotificationSettingsState team = screenContentLambda.state;
                    Function0 onAction = screenContentLambda.onAction;
                    Function1 onBack = screenContentLambda.onBack;
                    Function0 onSave = screenContentLambda.onSave;
                    Function0 onSelect = screenContentLambda.onSelect;
                    Function0 onRefresh = screenContentLambda.onRefresh;
                    Function0 onDismiss = screenContentLambda.onDismiss;
                    PushNotificationsContentKt.PushNotificationsContent(team, onAction, onBack, onSave, onSelect, onRefresh, onDismiss, c, changes);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
