package app.search

/**
 * A remote source that runs its requests through the app's ApiRequester (see
 * app.garage2.ConvertingSource, which pairs the requester with the loader of its API); it declares
 * no members of its own.
 */
interface SearchSource
