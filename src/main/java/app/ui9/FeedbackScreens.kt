package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.billing.session.QuadaRiaScreens
import app.bravelin.EnabledStateUpdater
import app.bravelin.FeedbackState
import app.bravelin.FeedbackViewModel
import app.textfield.BackItem
import app.textfield.Switch
import app.textfield.Toolbar
import app.ui10.ViewModelBinder
import org.koin.androidx.compose.koinViewModel

/**
 * The contact-us screen (the route contactUs: the settings' reach-out row, a phone shake through
 * ContactUsConsentAction) over app.bravelin.FeedbackViewModel, as the release's restart lambdas call its parts
 * (app.compose2.ComposeLambda case 0: the body; DispatchFunction cases 0 and 1: the banner and the shake row).
 */
object FeedbackScreens {
    /** The route: the view model's state and its actions in the body's order. */
    @JvmStatic
    @Composable
    fun FeedbackScreen() {
        val viewModel = koinViewModel<FeedbackViewModel>()
        ViewModelBinder.BindLifecycle(viewModel)
        FeedbackScreen(
            viewModel.readState.collectAsState().value as FeedbackState,
            { viewModel.analytics.invoke() },
            { viewModel.settingsRepository.invoke() },
            { viewModel.shakeSensor.invoke() },
            { viewModel.vehicleFeedback.invoke() },
            { enabled -> viewModel.launch(EnabledStateUpdater(viewModel, enabled)) },
        )
    }

    /**
     * The body: the toolbar's back ([onBack]: ListenerInvoker pops the route), the vehicle feedback banner
     * ([onVehicleFeedback]), the assistance call where the user's country has a roadside assistance number
     * ([onAssistanceCall]: ContactDetailsAction, the contactDetails route), the bug report ([onBugReport]:
     * BugReportAction, the form of the link prinenix://app/settings/contact-us/issue-reporting) and the
     * shake-for-contact-us setting ([onShakeSettingsChange]).
     */
    @JvmStatic
    @Composable
    fun FeedbackScreen(
        state: FeedbackState,
        onBack: () -> Unit,
        onVehicleFeedback: () -> Unit,
        onAssistanceCall: () -> Unit,
        onBugReport: () -> Unit,
        onShakeSettingsChange: (Boolean) -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Toolbar(title = stringResource(R.string.consents_contact_support), onBack = BackItem(onClick = onBack))
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                FeedbackBanner(state, onVehicleFeedback)
                if (state.isBreakdownCallVisible) {
                    QuadaRiaScreens.showMenuEntry(titleRes = R.string.roadside_assistance, onClick = onAssistanceCall, testTag = "contact_us_call")
                }
                QuadaRiaScreens.showMenuEntry(titleRes = R.string.bug_report_header_title, onClick = onBugReport, testTag = "contact_us_bug_report")
                ShakeSettingsRow(state, onShakeSettingsChange)
            }
        }
    }

    /** The vehicle feedback entry, shown while the car offers it (its BraveLin capability). */
    @JvmStatic
    @Composable
    fun FeedbackBanner(state: FeedbackState, onClick: () -> Unit) {
        if (state.isVehicleFeedbackVisible) {
            QuadaRiaScreens.showMenuEntry(titleRes = R.string.car_feedback_title, onClick = onClick, testTag = "contact_us_vehicle_feedback")
        }
    }

    /**
     * The shake-for-contact-us switch, checked as the stored setting holds it. No string resource names it yet: the
     * label is written here until one exists.
     */
    @JvmStatic
    @Composable
    fun ShakeSettingsRow(state: FeedbackState, onCheckedChange: (Boolean) -> Unit) {
        val checked = state.isShakeSettingsChecked
        Switch(stringResource(R.string.contact_us_shake), checked, { onCheckedChange(!checked) }, onCheckedChange, Modifier.testTag("contact_us_shake"), true)
    }
}
