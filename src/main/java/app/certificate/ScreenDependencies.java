/*
 * Bundles an ApiRequester, a Loader and a MessageProvider into one immutable holder, so a screen
 * can receive all three collaborators as a single constructor argument.
 */
package app.certificate;

import app.data.remote.ApiRequester;
import app.data.remote.MessageProvider;
import app.loader.Loader;

public final class ScreenDependencies {
    public final ApiRequester navigator;
    public final Loader analytics;
    public final MessageProvider settings;

    public ScreenDependencies(ApiRequester navigator,
                              Loader analytics,
                              MessageProvider settings) {
        this.navigator = navigator;
        this.analytics = analytics;
        this.settings = settings;
    }
}
