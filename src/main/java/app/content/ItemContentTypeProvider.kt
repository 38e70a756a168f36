package app.content

/** The content type of a lazy list's item at an index (the one provider, [app.lists.ContentTypeProvider]). */
typealias ItemContentTypeProvider = app.lists.ContentTypeProvider
