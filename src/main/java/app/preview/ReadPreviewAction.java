/*
 * Reads back the preview parameters the holder currently stores and returns them as they are,
 * including null when nothing has been stored.
 */
package app.preview;

import app.action3.Producer;
import app.holder.SettingsContainer;
import app.preview3.PreviewParams;

/**
 * Returns the {@link PreviewParams} currently stored in {@link SettingsContainer#settings}.
 */
public final class ReadPreviewAction implements Producer<PreviewParams> {

    public final SettingsContainer holder;

    public ReadPreviewAction(SettingsContainer holder) {
        this.holder = holder;
    }

    @Override
    public PreviewParams invoke() {
        return holder.settings;
    }
}
