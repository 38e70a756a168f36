package app.auth2

import androidx.lifecycle.viewModelScope
import app.core.handlers.TokenType
import app.status.ui.HomeViewModel
import app.status.ui.ResolveStatusLambda
import kotlinx.coroutines.launch

/**
 * Resolves the given token types in the view model scope.
 */
fun HomeViewModel.resolveTokenTypes(tokenType: Array<TokenType> ) {
    // This returns at once, and resolution is cancelled when the view model scope is cancelled.
    viewModelScope.launch {
        ResolveStatusLambda(statuses = tokenType).invoke()
    }
}
