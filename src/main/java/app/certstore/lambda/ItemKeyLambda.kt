package app.certstore.lambda

/** The content type of a lazy list's item at an index (the one provider, [app.lists.ContentTypeProvider]). */
typealias ItemKeyLambda = app.lists.ContentTypeProvider
