/*
 * Compose screens for a legal-documents confirm dialog and a test-drive dealer picker, each split
 * into a stateful entry point and stateless content. DialogScreen and TestDriveDealerScreen get
 * their view model from Koin, bind it through ViewModelBinder, collect its readState flow as
 * Compose state and pass the view model's handlers down as lambdas. The content functions only
 * read the state they are given and report user actions back up through those lambdas, so state
 * flows down and events flow up. Shared pieces such as TitledSection, LoadingIndicator and the two
 * placeholders build the alternative bodies of the dealer sheet.
 */
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.koin.androidx.compose.koinViewModel
import app.contact.DealerItem
import app.contact.DealerViewModel
import app.contact.SearchState
import app.contact.dealersBottomSheet
import app.contact.onBack
import app.contact.onClose
import app.contact.onCreate
import app.contact.onOpenPermissionSettings
import app.contact.onResume
import app.contact.onSearchTextChanged
import app.contact.onStart
import app.contact.onStop
import app.dialog.DialogUiState
import app.dialog.ErrorHolder
import app.screens2.LargeProgress
import app.screens2.OutlinedIconLabelButton
import app.ui9.LifecycleEffect
import app.ui9.TextComposables.isAccessibilityEnabled

/**
 * Because the composables are members of this object, calls between them inside it resolve to
 * these members before any top-level function with the same name.
 */
object ComposeScreens {
    /**
     * Hands the dialog state to ConfirmDialog: the title and both button labels are turned into
     * strings with toString, while the primary and secondary texts pass through as they are.
     */
    @Composable
    fun DialogContent(
        state: DialogUiState,
        onOpenUrl: (String) -> Unit,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) {
        PrivorioOnboardingDialogs.ConfirmDialog(
            state.title.toString(),
            state.buttonPositive.toString(),
            state.buttonNegative.toString(),
            state.textPrimary,
            state.textSecondary,
            onOpenUrl = onOpenUrl,
            onPositive = onPositive,
            onNegative = onNegative,
        )
    }

    /**
     * One dealer row in which the whole row is the click target, so a tap anywhere on it reports
     * this item to onChooseDealer.
     */
    @Composable
    fun DealerItem(item: DealerItem, onChooseDealer: (DealerItem) -> Unit) {
        Row(
            modifier = Modifier.clickable { onChooseDealer(item) },
        ) {
            // Weight 1f gives the text column all of the row's width, so name, address and
            // distance are laid out within it, stacked top to bottom.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                StyledText(item.name, style = LocalTypography.current.bodyMedium)
                StyledText(item.address, style = LocalTypography.current.labelLarge)
                StyledText(item.distance, style = LocalTypography.current.labelLarge)
            }
        }
    }

    /**
     * Composes rows lazily as they scroll into view; an empty list draws nothing, with no
     * empty-state message.
     */
    @Composable
    fun DealerList(items: List<DealerItem>, onChooseDealer: (DealerItem) -> Unit) {
        LazyColumn {
            items(items = items) { item ->
                DealerItem(item, onChooseDealer)
            }
        }
    }

    /**
     * A full-width column with the dealer-loading string centred horizontally and padded by the
     * mediumLarge dimension.
     */
    @Composable
    fun CenteredMessage() {
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
        ) {
            StyledText(
                text = stringResource(R.string.testdrive_dealer_loading),
                style = LocalTypography.current.bodyMedium,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(LocalDimensions.current.mediumLarge),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * A header block with a title, body text and an optional outlined button. The button and its
     * spacer appear only when buttonText is non-null, so without it onButtonClick is never
     * reachable.
     */
    @Composable
    fun TitledSection(title: String, text: String, buttonText: String? = null, onButtonClick: () -> Unit = {}) {
        val c = LocalDimensions.current
        // This gap sits outside the padded column, so it adds to the column's vertical padding
        // rather than replacing it.
        Spacer(modifier = Modifier.height(c.extraLarge))
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(horizontal = c.medium, vertical = c.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(
                text = title,
                style = LocalTypography.current.headlineMedium,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(c.small))
            StyledText(
                text = text,
                style = LocalTypography.current.bodyMedium,
                textAlign = TextAlign.Center,
            )
            if (buttonText != null) {
                Spacer(modifier = Modifier.height(c.mediumLarge))
                OutlinedIconLabelButton(
                    text = buttonText,
                    onClick = onButtonClick,
                )
            }
        }
    }

    @Composable
    fun DialogScreen() {
        if (isAccessibilityEnabled()) {
            DialogScreen()
            return
        }
        // Koin supplies the ErrorHolder scoped to the current ViewModelStoreOwner, so the same
        // instance survives recomposition.
        val viewModel = koinViewModel<ErrorHolder>()
        ViewModelBinder.bind(viewModel)
        // collectAsState recomposes the screen each time readState emits a new DialogUiState.
        val state by viewModel.readState.collectAsState()
        DialogBody(
            state = state,
            onOpenUrl = viewModel::onOpenUrl,
            onPositive = viewModel::onPositive,
            onNegative = viewModel::onNegative,
            onErrorUnderstood = viewModel::onErrorUnderstood,
        )
        // The constant null key starts observeEvents once when the screen enters composition and
        // never restarts it on recomposition. The coroutine is cancelled when the screen leaves
        // composition.
        LaunchedEffect(null) {
            viewModel.observeEvents()
        }
    }

    /**
     * Chooses exactly one body, with the error checked first: when error is set, the error dialog
     * shows even while isLoading is true. Loading alone shows nothing, and otherwise the confirm
     * dialog is drawn.
     */
    @Composable
    @JvmStatic
    fun DialogBody(state: DialogUiState, onOpenUrl: (String) -> Unit, onPositive: () -> Unit,
                   onNegative: () -> Unit, onErrorUnderstood: () -> Unit) {
        val error = state.error
        when {
            error != null -> {
                    ErrorDialog(
                        error = error,
                        onErrorCancel = { onErrorUnderstood() },
                    )
            }
            state.isLoading -> {
            }
            else -> {
                    DialogContent(
                        state = state,
                        onOpenUrl = onOpenUrl,
                        onPositive = onPositive,
                        onNegative = onNegative,
                    )
            }
        }
    }

    /**
     * Centres the large progress indicator across the full available width.
     */
    @Composable
    fun LoadingIndicator() {
        Box(modifier = Modifier.fillMaxWidth(fraction = 1f), contentAlignment = Alignment.Center) {
            LargeProgress()
        }
    }

    /**
     * The location-access explanation, with no action.
     */
    @Composable
    fun Placeholder() {
        TitledSection(
            title = stringResource(R.string.privorio_onboarding_locationAccess_title),
            text = stringResource(R.string.privorio_onboarding_locationAccess_text),
        )
    }

    /**
     * The same text as Placeholder plus a settings button that calls onAction; the dealer sheet
     * passes onShowPermissionDialog here.
     */
    @Composable
    fun PlaceholderWithAction(onAction: () -> Unit) {
        TitledSection(
            title = stringResource(R.string.privorio_onboarding_locationAccess_title),
            text = stringResource(R.string.privorio_onboarding_locationAccess_text),
            buttonText = stringResource(R.string.core_button_settings),
            onButtonClick = onAction,
        )
    }

    @Composable
    fun TestDriveDealerScreen() {
        val viewModel = koinViewModel<DealerViewModel>()
        ViewModelBinder.bind(viewModel)
        val state by viewModel.readState.collectAsState()
        // Forwards the screen's create, start, resume and stop lifecycle events to the matching
        // view model handlers.
        LifecycleEffect(
            onCreate = viewModel::onCreate,
            onStart = viewModel::onStart,
            onResume = viewModel::onResume,
            onStop = viewModel::onStop,
        )
        TestDriveDealerContent(
            state = state,
            onBack = viewModel::onBack,
            onClose = viewModel::onClose,
            onChooseDealer = viewModel::onChooseDealer,
            onOpenPermissionSettings = viewModel::onOpenPermissionSettings,
            onPermissionDialogDismiss = viewModel::onPermissionDialogDismiss,
            onShowPermissionDialog = viewModel::onShowPermissionDialog,
            onSearchValueChanged = viewModel::onSearchTextChanged,
        )
    }

    /**
     * A stateless scaffold: the top bar receives back and close, and every other handler passes
     * straight through to the sheet.
     */
    @Composable
    fun TestDriveDealerContent(
        state: SearchState,
        onBack: () -> Unit,
        onClose: () -> Unit,
        onChooseDealer: (DealerItem) -> Unit,
        onOpenPermissionSettings: () -> Unit,
        onPermissionDialogDismiss: () -> Unit,
        onShowPermissionDialog: () -> Unit,
        onSearchValueChanged: (String) -> Unit,
    ) {
        Scaffold(
            topBar = {
                DealerTopBar(
                    onBackClick = onBack,
                    onCloseClick = onClose,
                )
            },
            content = { paddings ->
                ModalBottomSheet(
                    modifier = Modifier.padding(paddingValues = paddings),
                    state = state.dealersBottomSheet,
                    onPermissionDialogDismiss = onPermissionDialogDismiss,
                    onOpenPermissionSettings = onOpenPermissionSettings,
                    onSearchValueChanged = onSearchValueChanged,
                    onShowPermissionDialog = onShowPermissionDialog,
                    onChooseDealer = onChooseDealer,
                )
            },
        )
    }

    /** The error dialog of the legal documents' dialog: either of its buttons reports [onErrorCancel]. */
    @Composable
    private fun ErrorDialog(error: app.state5.ErrorInfo, onErrorCancel: () -> Unit) {
        // This call is qualified with the package so it reaches the top-level ErrorDialog rather
        // than this member of the same name.
        app.ui10.ErrorDialog(error) { onErrorCancel() }
    }

    /** The dealer selection's top bar: back to the previous step, close leaves the test drive booking. */
    @Composable
    fun DealerTopBar(onBackClick: () -> Unit, onCloseClick: () -> Unit) {
        // Back goes in the navigation slot, and close is the only trailing action.
        app.textfield.Toolbar(
            navigation = app.textfield.BackItem(onClick = onBackClick),
            actions = listOf(app.textfield.ToolbarAction(R.drawable.ic_x, testTag = "toolbar_close", onClick = onCloseClick)),
        )
    }

    /**
     * The dealer selection's sheet: the search field, then the location access section while the permission is not
     * granted and nothing is searched (its button asks for the permission dialog), the loading indicator, or the
     * dealers (a tap chooses one); the permission dialog opens the system settings or is dismissed.
     */
    @Composable
    fun ModalBottomSheet(
        modifier: Modifier,
        state: SearchState,
        onPermissionDialogDismiss: () -> Unit,
        onOpenPermissionSettings: () -> Unit,
        onSearchValueChanged: (String) -> Unit,
        onShowPermissionDialog: () -> Unit,
        onChooseDealer: (DealerItem) -> Unit,
    ) {
        // The column takes the caller's modifier, which carries the scaffold padding, and then
        // fills the width.
        Column(modifier.fillMaxWidth()) {
            // A single-line field bound to state.searchValue. Each edit goes to
            // onSearchValueChanged and only appears once the state comes back with the new value.
            androidx.compose.material3.OutlinedTextField(
                value = state.searchValue,
                onValueChange = onSearchValueChanged,
                modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
                singleLine = true,
            )
            // Branches are tried in order, so the permission placeholder wins over loading and
            // loading wins over the list. A null dealers list is drawn as an empty one.
            when {
                // Comparing with false keeps a null permission status out of the placeholder, and
                // typing any text skips it even without permission. For example, a null status
                // with isLoading true gives the loading indicator, while a false status with
                // search "ab" and isLoading false gives the dealer list.
                state.isLocationPermissionGranted == false && state.searchValue.isEmpty() -> PlaceholderWithAction(onShowPermissionDialog)
                state.isLoading -> LoadingIndicator()
                else -> DealerList(state.dealers.orEmpty(), onChooseDealer)
            }
        }
        // The dialog is composed after the column, outside it, and stays up until the state clears
        // isPermissionDialogVisible. A dismiss request and the cancel button both call
        // onPermissionDialogDismiss.
        if (state.isPermissionDialogVisible) {
            app.ui9.AlertDialog(
                title = stringResource(R.string.privorio_onboarding_locationAccess_title),
                text = stringResource(R.string.privorio_onboarding_locationAccess_text),
                onDismissRequest = onPermissionDialogDismiss,
                confirmText = stringResource(R.string.core_button_settings),
                onConfirm = onOpenPermissionSettings,
                dismissText = stringResource(R.string.button_cancel),
                onDismiss = onPermissionDialogDismiss,
            )
        }
    }
}
