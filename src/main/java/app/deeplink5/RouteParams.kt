/*
 * Bundles the nullable route and the parsed query parameters that DeepLinkHandler passes to its
 * route loader.
 */
package app.deeplink5

import app.analytics3.ActionKind

internal data class Params(
    val route: ActionKind?,
    val queryParameters: Map<String, String>,
)
