package app.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * A tappable row of the settings list ({@link SettingsMenuItems#SettingsMenuItem}): kind 0
 * services backups, 1 reach out, 2 notifications, 3 automatic wake-up, 4 legal documents; a tap runs
 * onClick. The settings list ({@link ScreenContentLambda}, kind 0) adds it as a lazy list item.
 */
public final class ClickableItemContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final int kind;
    public final Function0<?> onClick;

    public ClickableItemContent(int kind, Function0<?> onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        // Nothing changed and the composer may skip: the row stays as it is.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SettingsMenuItems.SettingsMenuItem(kind, onClick, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
