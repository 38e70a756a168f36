package app.compose3

/**
 * The composable destinations' argument check ([ComposeNavHelper.checkComposableArgs]) under the name the Java
 * destinations call it by (UrlScreen).
 */
object ParameterChecks {
    @JvmStatic
    fun checkParameters(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) =
        ComposeNavHelper.checkComposableArgs(changed, scope, scopeName, entry, entryName)
}
