/*
 * Pairs an ApiRequester with a Loader as a SearchSource. Both are fixed at construction and
 * exposed as public final fields.
 */
package app.garage2;

import app.data.remote.ApiRequester;

import app.loader.Loader;

import app.search.SearchSource;

public final class ConvertingSource implements SearchSource {
    public final ApiRequester source;
    public final Loader converter;

    public ConvertingSource(ApiRequester source, Loader converter) {
        this.source = source;
        this.converter = converter;
    }
}
