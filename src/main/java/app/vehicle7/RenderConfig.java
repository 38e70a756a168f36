/*
 * Pairs an ApiRequester with a Loader. Both are held in final fields set once by the constructor.
 */
package app.vehicle7;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class RenderConfig {
    public final ApiRequester config;
    public final Loader converter;

    public RenderConfig(ApiRequester apiRequester, Loader loader) {
        this.config = apiRequester;
        this.converter = loader;
    }
}
