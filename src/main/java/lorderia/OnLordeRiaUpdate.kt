/*
 * Event carrying newly typed name text, which onEvent passes to updateName.
 */
package lorderia

data class OnLordeRiaUpdate(val name: String) : MessageViewModelCoroutine()
