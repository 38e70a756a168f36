package app.ui.compose4;

import app.notifications.settings.NotificationSettingsState;

import app.ui10.PushNotificationsContentKt;

import mu.a_2;
import mu.l_2;
import mu.p_2;

import u0.e_2;
import u0.o_2;

import Xt.D_2;

public final class ScreenContentLambda implements p_2 {
    public final int mode;
    public final NotificationSettingsState state;
    public final a_2 onAction;
    public final l_2 onBack;
    public final a_2 onSave;
    public final a_2 onSelect;
    public final a_2 onRefresh;
    public final a_2 onDismiss;
    public final int flags;

    public ScreenContentLambda(NotificationSettingsState state, a_2 onAction, l_2 onBack, a_2 onSave,
                               a_2 onSelect, a_2 onRefresh, a_2 onDismiss, int flags, int mode) {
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
                o_2 c0 = (o_2) composer;
                ((Integer) flags).getClass();
                o_2 c = c0;
                // Setting bit 0 forces the content to recompose with these arguments, whatever
                // change flags were captured.
                int n1 = e_2.e0(this.flags | 0b1);
                ScreenContentLambda screenContentLambda = this;
                NotificationSettingsState team = screenContentLambda.state;
                a_2 onAction = screenContentLambda.onAction;
                l_2 onBack = screenContentLambda.onBack;
                a_2 onSave = screenContentLambda.onSave;
                a_2 onSelect = screenContentLambda.onSelect;
                a_2 onRefresh = screenContentLambda.onRefresh;
                a_2 onDismiss = screenContentLambda.onDismiss;
                int changes = n1;
                // Captured fields are passed unchanged, so a recomposition shows exactly the state
                // and callbacks held when this lambda was built.
                PushNotificationsContentKt.PushNotificationsContent(team, onAction, onBack, onSave, onSelect, onRefresh, onDismiss, c, changes);
                return D_2.a;
            }
            case 1 -> {
                o_2 c = (o_2) composer;
                ((Integer) flags).getClass();
                int changes = e_2.e0(this.flags | 0b1);
                {
                    ScreenContentLambda screenContentLambda = this;
                    NotificationSettingsState team = screenContentLambda.state;
                    a_2 onAction = screenContentLambda.onAction;
                    l_2 onBack = screenContentLambda.onBack;
                    a_2 onSave = screenContentLambda.onSave;
                    a_2 onSelect = screenContentLambda.onSelect;
                    a_2 onRefresh = screenContentLambda.onRefresh;
                    a_2 onDismiss = screenContentLambda.onDismiss;
                    PushNotificationsContentKt.PushNotificationsContent(team, onAction, onBack, onSave, onSelect, onRefresh, onDismiss, c, changes);
                    return D_2.a;
                }
            }
            default -> {
                o_2 c = (o_2) composer;
                ((Integer) flags).getClass();
                int changes = e_2.e0(this.flags | 0b1);
                {
                    ScreenContentLambda screenContentLambda = this;
                    NotificationSettingsState team = screenContentLambda.state;
                    a_2 onAction = screenContentLambda.onAction;
                    l_2 onBack = screenContentLambda.onBack;
                    a_2 onSave = screenContentLambda.onSave;
                    a_2 onSelect = screenContentLambda.onSelect;
                    a_2 onRefresh = screenContentLambda.onRefresh;
                    a_2 onDismiss = screenContentLambda.onDismiss;
                    PushNotificationsContentKt.PushNotificationsContent(team, onAction, onBack, onSave, onSelect, onRefresh, onDismiss, c, changes);
                    return D_2.a;
                }
            }
        }
    }
}
