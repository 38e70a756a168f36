package app.compose3

/**
 * The callback that opens a link (a web page, a PDF of terms) given as its address; screens and
 * view models take it to open the links they show.
 */
interface UrlLauncherLambda : (String) -> Unit
