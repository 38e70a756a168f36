package app.ui9

/**
 * A site built from a URI's parts, as the contact mappers name them: [label] is the display form
 * (the host), [url] the full link.
 */
fun WebsiteState(label: String?, url: String?): app.poi.WebsiteState =
    app.poi.WebsiteState(web = label, fullUrl = url)
