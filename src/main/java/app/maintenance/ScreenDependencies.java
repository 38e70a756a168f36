/*
 * Immutable holder that pairs an ApiRequester, kept in screen, with a Loader, kept in repository,
 * both set once in the constructor.
 */
package app.maintenance;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class ScreenDependencies {
    public final ApiRequester screen;
    public final Loader repository;

    public ScreenDependencies(ApiRequester screen2, Loader repository2) {
        this.screen = screen2;
        this.repository = repository2;
    }
}
