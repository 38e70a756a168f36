package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.R
import app.bugreport.BugReport
import app.resources2.FeedbackState
import app.resources2.FeedbackViewModel
import app.places2.AuthMethod
import app.places2.ChargingStatus
import app.places2.ConnectorType
import app.places2.CurrentType
import app.places2.PaymentMethod
import app.screens2.ThemeUtils
import androidx.compose.ui.res.stringResource
import app.ui10.ActiveLifecycleEffect
import app.ui10.ErrorScreens
import app.ui10.showError
import app.textfield.BackItem
import app.textfield.OutlinedTextField
import app.textfield.TextField
import app.textfield.ToolbarAction
import app.textfield.ToolbarKt
import app.textfield.Toolbar
import app.fuel.form.PriceRefreshJob as ScopedRunner
import org.koin.androidx.compose.koinViewModel
import components.LifecycleHandler as LifecycleEvents

/**
 * Wraps ricercoContent in an AnimatedBox. ChargerContent passes its onContinue as goBack, so this
 * block triggers the continue action rather than navigation back.
 */
@Composable
fun EvseScaffold(
    modifier: Modifier,
    state: FeedbackState,
    goBack: () -> Unit
) {
    AnimatedBox(content = {
        ricercoContent(state, modifier, goBack)
    })
}

@Composable
fun ChargerRoute(modifier: Modifier = Modifier,) {
    // Composition fails with IllegalStateException when no ViewModelStoreOwner is in scope, so
    // this route must be hosted under an owner such as an activity, fragment or navigation entry.
    val requireView: ViewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The FeedbackViewModel is scoped to that owner, so the same instance is returned on every
    // recomposition for as long as the owner lives.
    val rememberKoinViewModel: FeedbackViewModel = koinViewModel(viewModelStoreOwner = requireView)
    // The ViewModel is passed into ActiveLifecycleEffect together with false.
    ActiveLifecycleEffect(rememberKoinViewModel, false)

    // collectAsState subscribes to readState, and each new FeedbackState it emits recomposes
    // ChargerContent with that value.
    val state: FeedbackState = rememberKoinViewModel.readState.collectAsState().value

    // Every callback only forwards to the ViewModel. ChargerContent keeps no state of its own
    // besides scroll position and the measured height, so it can be driven by any FeedbackState.
    ChargerContent(state = state, modifier = modifier, onOpenDebugger = { rememberKoinViewModel.onOpenDebugger() }, onGoBack = { rememberKoinViewModel.onGoBack() }, onNameChange = {
        s ->
        rememberKoinViewModel.onNameChange(s)
    }, onSurnameChange = {
        s ->
        rememberKoinViewModel.onSurnameChange(s)
    }, onEmailChange = { s ->
            rememberKoinViewModel.onEmailChange(s)

    }, onVinChange = { s ->
        rememberKoinViewModel.onVinChange(s)
    }, onDescriptionChange = {
            s ->
        rememberKoinViewModel.onDescriptionChange(s)
    }, onPersonalInfoLink = { s ->
        rememberKoinViewModel.onPersonalInfoLink(s)

    }, onContinue = { rememberKoinViewModel.onContinue() }, onErrorConsumed = { rememberKoinViewModel.onErrorConsumed() }, onCloseSuccessScreen = { rememberKoinViewModel.onCloseSuccessScreen() })
    // Start and stop events reach the ViewModel through LifecycleEvents, separately from the
    // effect registered above.
    LifecycleEvents(
        onStart = { rememberKoinViewModel.onStart() },
        onStop = { rememberKoinViewModel.onStop() }
    )

}

/**
 * Renders one of three outcomes from a single FeedbackState, checked in order: the error screen
 * when error is set, the success screen when isSendingSuccess is true, otherwise the editable
 * report form.
 */
@Composable
fun ChargerContent(
    state: FeedbackState,
    modifier: Modifier,
    onOpenDebugger: () -> Unit,
    onGoBack: () -> Unit,
    onNameChange: (String) -> Unit,
    onSurnameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onVinChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onPersonalInfoLink: (String) -> Unit,
    onContinue: () -> Unit,
    onErrorConsumed: () -> Unit,
    onCloseSuccessScreen: () -> Unit

) {

    // Returning early means nothing else composes while error is non-null. The form only comes
    // back once a later state has no error.
    state.error?.let { error ->
        ErrorScreens.showError(error) { onErrorConsumed() }
        return
    }


    // The debugger action is attached to the toolbar only when state.isSendable is true; otherwise
    // the toolbar gets an empty list.
    val actions = listOf(
        ToolbarAction(R.drawable.ic_text_config, 6, onOpenDebugger, false)
    )
    // All fields are controlled by this snapshot. Typed text is sent out through the callbacks and
    // appears only after the ViewModel emits a new bugReport.
    val bugReport: BugReport = state.bugReport;
    Column(modifier = Modifier.fillMaxSize()) {
        // CASO DI INVIO SUCCESSO

        if (state.isSendingSuccess) {
            // Success view with an empty subtitle; closing it calls onCloseSuccessScreen.
            reportHeader(
                title = stringResource(R.string.title_feedback_send_success),
                subtitle = "",
                message = stringResource(R.string.text_feedback_send_success),
                onClose = onCloseSuccessScreen,
                closeActionLabel = R.string.text_feedback_send_success
            )

        } else {
            // Remembered inside the else branch, so showing the success screen drops this state.
            // Returning to the form then starts again at scroll 0 and height 0f.
            val scrollState = rememberScrollState()
            // Stato per mantenere l'altezza calcolata tra una composizione e l'altra
            var calculatedHeight by remember { mutableFloatStateOf(0f) }
            Toolbar(
                title = stringResource(R.string.sender_title),
                navigation = BackItem(false, onGoBack, 3),
                actions = if (state.isSendable) actions else emptyList())

            // The caller's modifier is applied here, not to the outer Column. Because
            // verticalScroll comes before background and padding, both of them scroll with the
            // content.
            Column(
                modifier = modifier.fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(ThemeUtils.currentColors().background, RectangleShape)
                    .padding(ThemeUtils.getSpacing().padding)
            ) {
                StatusText(
                    text = stringResource(R.string.bug_report_header_title),
                    style = ThemeUtils.getTypography().headlineMedium
                )
                StatusText(
                    text = stringResource(R.string.bug_report_header_text),
                    style = ThemeUtils.getTypography().bodyMedium,
                    modifier = Modifier.padding(top = ThemeUtils.getSpacing().small)
                )
                // Name, surname, email and VIN are each limited to 100 characters. Each field is
                // tagged with its own label resource through fieldTag.
                TextField(
                    value = bugReport.name,
                    label = stringResource(R.string.name),
                    onValueChanged = onNameChange,
                    modifier = Modifier.fieldTag(R.string.name)
                        .padding(top = ThemeUtils.getSpacing().small),
                    maxLength = 100
                )

                TextField(
                    value = bugReport.surname,
                    label = stringResource(R.string.surname),
                    onValueChanged = onSurnameChange,
                    modifier = Modifier.fieldTag(R.string.surname)
                        .padding(top = ThemeUtils.getSpacing().padding),
                    maxLength = 100
                )
                // Email is the only field here that always shows a validation message
                // (emailErrorMessage) and requests the email keyboard.
                TextField(
                    value = bugReport.email,
                    label = stringResource(R.string.email),
                    onValueChanged = onEmailChange,
                    modifier = Modifier.fieldTag(R.string.email)
                        .padding(top = ThemeUtils.getSpacing().padding),
                    errorValue = state.emailErrorMessage,
                    maxLength = 100,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                )
                // The VIN field is composed only when isVinVisible is true. When it is visible but
                // isVinEnabled is false, it is shown disabled.
                if (state.isVinVisible) {
                    // orEmpty turns a null vin into an empty string for the field.
                    TextField(
                        value = bugReport.vin.orEmpty(),
                        label = stringResource(R.string.vin_code_label),
                        onValueChanged = onVinChange,
                        modifier = Modifier.fieldTag(R.string.vin_code_label)
                            .padding(top = ThemeUtils.getSpacing().padding),
                        enabled = state.isVinEnabled,
                        errorValue = state.vinErrorMessage,
                        maxLength = 100
                    )
                }

                // The description allows up to 500 characters over at least 5 lines and shows a
                // character counter.
                OutlinedTextField(
                    value = bugReport.description,
                    label = stringResource(R.string.description_label),
                    onValueChanged = onDescriptionChange,
                    modifier = Modifier.fieldTag(R.string.description_label)
                        .padding(top = ThemeUtils.getSpacing().padding),
                    minLines = 5,
                    maxLength = 500,
                    showCharacterCount = true
                )
                StatusText(
                    text = stringResource(R.string.bug_report_disclaimer_text),
                    style = ThemeUtils.getTypography().labelSmall,
                    modifier = Modifier.padding(top = ThemeUtils.getSpacing().large)
                )
                // personalInfoLink is formatted into the disclaimer string, and clicks on the link
                // are passed to onPersonalInfoLink with a string argument.
                ChargerRoute2.Disclaimer(
                    text = stringResource(R.string.bug_report_personal_info, state.personalInfoLink),
                    onClickLink = onPersonalInfoLink,
                    modifier = Modifier.linkTag(R.string.bug_report_personal_info)
                        .padding(vertical = ThemeUtils.getSpacing().padding),
                )

                // Misura l'altezza del contenuto per la logica di scorrimento
                EvseScaffold(
                    modifier = Modifier.onGloballyPositioned { calculatedHeight = it.size.height.toFloat() },
                    state = state,
                    goBack = onContinue
                )
            }

            // The effect restarts each time state.scrollRequest changes to an unequal value. It
            // reads whatever calculatedHeight was stored last, which is 0f before the first
            // measurement.
            LaunchedEffect(state.scrollRequest) {
                // Chiamiamo la logica reattiva passando l'altezza misurata
                ScopedRunner.run(
                    state = state,
                    scrollState = scrollState,
                    currentContentHeight = calculatedHeight,
                )
            }
        }



    }
}

/**
 * Orders nullable values with null first. For example, (null, "a") gives -1, ("a", null) gives 1,
 * and the same reference, including two nulls, gives 0.
 */
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // The cast removes the type check, so a and b must be comparable to each other, or compareTo
    // can throw ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * On a tie, a is returned: maxValue(3, 3) evaluates 3 < 3 as false and yields a.
 */
fun <T : Comparable<T>> maxValue(a: T, b: T): T = if (a < b) b else a

/**
 * On a tie, a is also returned, because a > b is false.
 */
fun <T : Comparable<T>> minValue(a: T, b: T): T = if (a > b) b else a

/** The route's call form (ScreenSingletons' chargerRoute passes no modifier: null is the default one). */
@Composable
@JvmName("ChargerRoute")
fun ChargerRouteOrDefault(modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier companion.
    ChargerRoute(modifier ?: Modifier)
}
