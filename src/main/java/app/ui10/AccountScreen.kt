/*
 * Shows the account settings screen. AccountScreen resolves a SettingsViewModel for the current
 * ViewModelStoreOwner through Koin, collects its state, and passes that state and the model's
 * navigation handlers to AccountContent. AccountContent then shows exactly one of three things,
 * checked in order: an error view, the loaded Scaffold with its toolbar and sheet, or a loading
 * section.
 */
package app.ui10

import app.ui10.ErrorScreens.showError
import app.R
import androidx.compose.foundation.background
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.quaralix.SheetContentLambda
import app.dispatch5.EvraNexState
import app.dispatch5.SettingsViewModel
import app.dispatch5.onOpenServicesCoverage
import app.dispatch5.onGoBack
import app.dispatch5.onOpenAccountDetails
import app.dispatch5.onOpenConsent
import app.dispatch5.onOpenHistory
import app.screens2.WelviViaList.ListItemDetails
import app.textfield.ResourceIcon
import app.theme2.SemanticColorDefaults
import app.ui9.createViewModel
import app.ui9.resolveViewModel
import app.ui9.renderTitledSection
import app.ui9.viewModelCreationExtras
import org.koin.compose.currentKoinScope
import app.textfield.Toolbar
import app.textfield.BackItem
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.screens2.StyledText
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource


@Composable
fun AccountScreen() {
    // Throws IllegalStateException when the composition provides no owner, because the view model
    // must be stored in that owner's viewModelStore.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = viewModelCreationExtras(owner)
    // The result is cast, so if the resolver returns any other type this throws
    // ClassCastException.
    val viewModel = resolveViewModel(
        key = null,
        extras = extras,
        scope = currentKoinScope(),
        parameters = null,
        viewModelStore = owner.viewModelStore,
        vmClass = SettingsViewModel::class,
        qualifier = null
    ) as SettingsViewModel
    ActiveLifecycleEffect(viewModel = viewModel)
    // collectAsState recomposes this function on each new readState value, so AccountContent
    // always receives the latest state.
    val state = viewModel.readState.collectAsState()
    // The handlers are positional, so their order must match AccountContent's parameters: details,
    // consent, coverage, back, history, then state.
    AccountContent(null, viewModel::onOpenAccountDetails, viewModel::onOpenConsent, viewModel::onOpenServicesCoverage, viewModel::onGoBack, viewModel::onOpenHistory, state.value)
}

@Composable
fun AccountContent(
    onLoadState: (() -> Unit)?,
    onOpenAccountDetails: () -> Unit,
    onOpenConsent: () -> Unit,
    onOpenServicesCoverage: () -> Unit,
    onGoBack: () -> Unit,
    onOpenHistory: () -> Unit,
    state: EvraNexState,
) {
    // The passed callback is not used; a remembered no-op stands in for it
    val onCheckLocationPermission = remember { {} }
    // An error takes precedence over both loading and content: when errorState is set, only
    // showError is drawn.
    val error = state.errorState
    if (error != null) {
        // The remembered wrapper keeps the same lambda instance across recompositions for as long
        // as the no-op stays the same.
        showError(error, remember(onCheckLocationPermission) { { onCheckLocationPermission() } })
        return
    }
    // Content appears only once loading is false; while isLoading is true, control falls through
    // to the placeholder below.
    if (!state.isLoading) {
        Scaffold(topBar = {
            AccountTopBar(state = state, onGoBack = onGoBack)
        }) { paddingValues ->
            SheetContentLambda(entity = state, onOpenConsent = onOpenConsent, onOpenHistory = onOpenHistory, onOpenServicesCoverage = onOpenServicesCoverage, onOpenAccountDetails = onOpenAccountDetails, bottomPadding = paddingValues)
        }
        return
    }
    // Loading placeholder, drawn on the theme's onSurface colour.
    renderTitledSection(modifier = Modifier.Companion
        .background(SemanticColorDefaults.style.current.onSurface))
}

/**
 * Hands the title and onClick to ListItemDetails with a fixed x_circle trailing icon.
 */
@Composable
fun ActionRow(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    ListItemDetails(
        modifier = modifier,
        title = title,
        onClick = onClick,
        trailing = ResourceIcon(R.drawable.x_circle)
    )
}

/**
 * Checks only the first count entries. For example, count 2 with [a, null, null] throws at index
 * 1, and count 0 never throws. A count above elements.size throws ArrayIndexOutOfBoundsException.
 */
fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}

/**
 * The title comes straight from state.title, and the back item runs onGoBack.
 */
@Composable
private fun AccountTopBar(state: EvraNexState, onGoBack: () -> Unit) {
    Toolbar(title = state.title, navigation = BackItem(onClick = onGoBack))
}
