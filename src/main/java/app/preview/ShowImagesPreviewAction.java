/*
 * Stores a value in the settings container reached through the preview action, then navigates the
 * host to the images preview; the host must be a Navigator.
 */
package app.preview;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import app.holder.SettingsContainer;
import app.preview3.PreviewParams;

import kotlin.Unit;

/**
 * Stores a value into {@link SettingsContainer#settings} and navigates to the
 * {@link ActionKind#ImagesPreview} screen through {@link Navigator#navigate(ActionKind)}.
 */
public final class ShowImagesPreviewAction implements Producer<Unit> {

    public final PreviewHost host;
    public final SetPreviewAction preview;

    public ShowImagesPreviewAction(PreviewHost host, SetPreviewAction preview) {
        this.host = host;
        this.preview = preview;
    }

    @Override
    public Unit invoke() {
        Unit params = Unit.INSTANCE;
        SettingsContainer container = preview.holder;
        // getClass acts as a null check, failing with NullPointerException before the store.
        container.getClass();
        container.settings = (PreviewParams) (Object) params;
        Navigator navigator = (Navigator) host;
        navigator.getClass();
        // Navigation comes after the store, so the stored value is already in place when
        // navigation starts.
        navigator.navigate(ActionKind.ImagesPreview);
        return Unit.INSTANCE;
    }
}
