/*
 * Pairs an ApiRequester with a Loader. Both are held in final fields assigned once in the
 * constructor.
 */
package app.vehicle7;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class RenderSettings {
    public final ApiRequester config;
    public final Loader converter;

    public RenderSettings(ApiRequester apiRequester, Loader loader) {
        this.config = apiRequester;
        this.converter = loader;
    }
}
