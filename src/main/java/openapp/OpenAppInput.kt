/*
 * Pairs the app to open with optional data, which may be null.
 */
package openapp

data class OpenAppInput(
    val app: AppInfo,
    val data: String?
)
