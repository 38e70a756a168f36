package app.poi

/** The link to open: the full URL, else the display form (empty when the site has neither). */
val WebsiteState.url: String get() = fullUrl ?: web.orEmpty()
