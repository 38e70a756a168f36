package app.compose3

/**
 * The callback that opens a link (a web page, a PDF of terms) given as its address; screens and
 * view models take it to open the links they show. UrlCallbackHandler, the url callback that the
 * detail view models' initializer gets as its onNavigate, is one: it takes the address as its
 * argument, as any Function1 does.
 */
interface UrlLauncherLambda : (Any?) -> Any?
