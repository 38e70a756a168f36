package app.preview;

import app.action3.Producer;
import app.holder.SettingsContainer;
import app.preview3.PreviewParams;

import kotlin.Unit;

/**
 * Stores a value into {@link SettingsContainer#settings} and returns {@link Unit}.
 *
 * <p>This is a pure state store — no navigation side-effects.
 */
public final class SetPreviewAction implements Producer<Unit> {

    public final SettingsContainer holder;

    public SetPreviewAction(SettingsContainer holder) {
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        Unit params = Unit.INSTANCE;
        SettingsContainer container = holder;
        // Fails fast with a NullPointerException if the holder is missing.
        container.getClass();
        container.settings = (PreviewParams) (Object) params;
        return Unit.INSTANCE;
    }
}
