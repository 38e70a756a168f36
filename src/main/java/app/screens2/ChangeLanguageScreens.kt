@file:JvmName("ChangeLanguageScreens")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.consent2.LegalState
import app.consent2.SessionViewModel
import app.consent2.onConsentToggle
import app.textfield.BackItem
import app.textfield.ListHeaderData
import app.textfield.ListItemData
import app.textfield.ResourceIcon
import app.textfield.SearchField
import app.textfield.SearchIcon
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.BindToLifecycle
import app.viewmodel4.ChangeLanguageState
import app.viewmodel4.FeatureViewModel
import locale.Language
import org.koin.androidx.compose.koinViewModel
import app.theme2.title

@Composable
fun ChangeLanguageScreen() {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // Composition needs a ViewModelStoreOwner to scope the view model; failing fast here gives a
    // clear message instead of a failure inside Koin.
    checkNotNull(viewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val changeLanguageViewModel = koinViewModel<FeatureViewModel>(
        viewModelStoreOwner = viewModelStoreOwner
    )
    // Ties the view model to the lifecycle of the hosting screen before its state is read.
    changeLanguageViewModel.BindToLifecycle()
    val changeLanguageState =
        changeLanguageViewModel.readState.collectAsState().value

    // Remembering the method reference keyed on the view model keeps the lambda identity stable,
    // so the content is not recomposed for a new callback on every pass.
    val onGoBack = remember(changeLanguageViewModel) {
        changeLanguageViewModel::onGoBack
    }

    val onSelectLanguage = remember(changeLanguageViewModel) {
        changeLanguageViewModel::onSelectLanguage
    }

    val onSearchChanged = remember(changeLanguageViewModel) {
        changeLanguageViewModel::onSearchChanged
    }

    val onSearchClear = remember(changeLanguageViewModel) {
        changeLanguageViewModel::onSearchClear
    }

    ChangeLanguageContent(
        state = changeLanguageState,
        onGoBack = onGoBack,
        onSelectLanguage = onSelectLanguage,
        onSearchChanged = onSearchChanged,
        onSearchClear = onSearchClear
    )
}

@Composable
fun ChangeLanguageContent(
    state: ChangeLanguageState,
    onGoBack: () -> Unit,
    onSelectLanguage: (Language) -> Unit,
    onSearchChanged: (String) -> Unit,
    onSearchClear: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSemanticColors.current.background)
    ) {
        Toolbar(
            title = stringResource(2131886222),
            navigation = BackItem(onClick = onGoBack)
        )

        Box(
            modifier = Modifier.padding(
                start = LocalDimensions.current.large,
                top = LocalDimensions.current.small,
                end = LocalDimensions.current.large,
                bottom = LocalDimensions.current.large
            )
        ) {
            SearchField(
                value = state.query,
                label = stringResource(2131886227),
                onValueChange = onSearchChanged,
                leadingIcon = SearchIcon,
                trailingIcon = clearIcon(onSearchClear)
            )
        }

        // An empty language list shows a single message instead of the search results, whether or
        // not a query is set.
        if (state.languages.isEmpty()) {
            StyledText(
                text = stringResource(2131886226),
                style = LocalTypography.current.bodyMedium,
                modifier = Modifier
                    .padding(top = LocalDimensions.current.medium)
                    .align(Alignment.CenterHorizontally)
            )
        } else {
            // Without a search query the current language is listed above all languages
            val items = if (state.query.isEmpty()) {
                // The list mixes header and item data, so it is typed as Any and the section
                // decides how to render each entry.
                buildList<Any> {
                    add(ListHeaderData(title = stringResource(2131886228)))
                    // The current language entry carries no click handler, so it cannot be
                    // selected again.
                    add(ListItemData(title = state.title, icon = ResourceIcon(2131231438)))
                } + buildLanguageItems(
                    languages = state.languages,
                    onSelect = onSelectLanguage,
                    withHeader = true
                )
            } else {
                // While searching, the results are shown without the section header so only
                // matches appear.
                buildLanguageItems(
                    languages = state.languages,
                    onSelect = onSelectLanguage,
                    withHeader = false
                )
            }
            ItemListSection(items = items)
        }
    }
}

@Composable
@JvmName("ConsentScreen")
fun SessionConsentScreen() {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    checkNotNull(viewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val sessionViewModel = koinViewModel<SessionViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    sessionViewModel.BindToLifecycle()
    // Reading the value here recomposes the screen on every new consent state.
    val consentState = sessionViewModel.readState.collectAsState().value as LegalState

    val onToggle = remember(sessionViewModel) {
        sessionViewModel::onConsentToggle
    }

    ConsentContent(
        state = consentState,
        onConsentToggle = onToggle
    )
}

@Composable
fun ConsentContent(
    state: LegalState,
    onConsentToggle: () -> Unit
) {
    // The description joins two strings with a blank line; the second is formatted with the terms
    // and privacy links in that order.
    ConsentScreenContent(
        errorInfo = state.error,
        isLoading = state.isLoading,
        isProcessing = state.isProcessing,
        isConsented = state.isConsented,
        description = stringResource(
            2131887037
        ) + "\n\n" + stringResource(
            2131887036,
            state.termsAndConditionsUrl,
            state.dataPrivacyLink
        ),
        buttonLabel = stringResource(
            2131887035
        ),
        titleRes = 2131887038,
        onConsentToggle = onConsentToggle
    )
}

@Composable
fun buildLanguageItems(
    languages: List<Language>,
    onSelect: (Language) -> Unit,
    withHeader: Boolean
): List<Any> {
    // With a header, the result holds one more entry than the languages list; for example 3
    // languages give 4 entries.
    return buildList {
        if (withHeader) {
            add(
                ListHeaderData(
                    title = stringResource(2131886223)
                )
            )
        }
        addAll(
            languages.map {
                ListItemData(
                    title = it.displayLanguage,
                    onClick = { onSelect(it) }
                )
            }
        )
    }
}

fun checkRadix(radix: Int) {
    // Accepts only bases 2 through 36; 1 or 37 throws.
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

// Compares two characters, optionally ignoring case via both upper- and lower-case forms
fun charsEqual(char: Char, other: Char, ignoreCase: Boolean): Boolean {
    if (char == other) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Some characters only match after a round trip through both cases, so both upper- and
    // lower-case forms are compared.
    val upper = Character.toUpperCase(char)
    val otherUpper = Character.toUpperCase(other)
    return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
}

fun isWhitespaceChar(char: Char): Boolean {
    // Counts both Java whitespace and Unicode space characters, so no-break spaces also match.
    return Character.isWhitespace(char) || Character.isSpaceChar(char)
}
