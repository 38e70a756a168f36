/*
 * Draws the overview from the view model's state flow and sends every tap outward through the
 * passed lambdas. The loading-content wrapper decides what fills the scaffold. The content is one
 * scrolling column: the active tariff block with its time card, an optional upgrade header or
 * follow-up block, the auto-renewal text and the cancel button. Only the cancel tap does two
 * things: it first writes an event into the shared flow, then opens the link.
 */
package app.subscription2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.LambdaDispatcher
import app.compose3.UrlLauncherLambda
import app.ui9.TimeRemainingCard
import kotlinx.coroutines.flow.MutableStateFlow
import tordelin.connection.ActionTask
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.wrappedComposable

/**
 * The payment flow's "/overview": the subscription of the flow's tariff as [viewModel] loads it (the running tariff
 * with its fee, description, condition sections, time left and legal notes; a booked follow-up with its start and
 * its contact; the auto-renewal status), with the flow's exits that the graph hands in: [onUpgrade] (the upgrade or
 * follow-up flow, "/tariff_upgrade_or_follow_flow", shown when the answer offers one), [onOpenPdf] (the tariff's
 * PDF, "/pdfDownload?id=") and [onOpenLink] (the cancellation page, opened in a browser tab). Each user event goes
 * into [events], the view model's source, which reloads the overview on it (after the cancellation page the
 * subscription may have changed). An error shows the load's error text with a retry ([viewModel]'s refresh).
 */
@Composable
fun SubscriptionOverviewScreen(
    viewModel: SubscriptionOverviewViewModel,
    events: MutableStateFlow<SubscriptionOverviewEvent?>,
    onUpgrade: ActionTask,
    onOpenPdf: LambdaDispatcher,
    onOpenLink: UrlLauncherLambda,
) {
    // Delegating to collectAsState makes every new value from the view model recompose this
    // screen.
    val state: LoadingContentState by viewModel.uiStateFlow.collectAsState()
    // The root tag lets UI tests find the screen itself, apart from the tags set on its parts.
    Scaffold(modifier = Modifier.testTag("subscription_overview")) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The state picks one lambda. Loading shows a 16dp-padded spinner, empty draws
            // nothing, and content gets the state cast to SubscriptionOverviewUiState. onRetry
            // calls the view model's refresh and does not touch the events flow.
            state.wrappedComposable<SubscriptionOverviewUiState>(
                loading = { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) },
                empty = {},
                content = { uiState ->
                    SubscriptionOverviewContent(
                        uiState,
                        onUpgrade = { onUpgrade.invoke() },
                        onOpenPdf = { tariffId -> onOpenPdf.invoke(tariffId) },
                        onCancel = { url ->
                            events.value = OnCancelClick(url)
                            onOpenLink.invoke(url)
                        },
                    )
                },
                onRetry = { viewModel.refresh() },
            )
        }
    }
}

/**
 * Holds the layout of a loaded overview. All callbacks are plain lambdas, so this composable knows
 * nothing of the navigation types.
 */
@Composable
private fun SubscriptionOverviewContent(
    uiState: SubscriptionOverviewUiState,
    onUpgrade: () -> Unit,
    onOpenPdf: (String) -> Unit,
    onCancel: (String) -> Unit,
) {
    // The bottom padding comes after verticalScroll, so it sits inside the scrolled content and
    // the last button can scroll clear of the edge.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 32.dp)) {
        val active = uiState.active
        // The "active_" prefix keeps this block's test tags apart from the follow-up block's,
        // which uses "followUp_".
        TariffBlock(active.tariff, "active_", onOpenPdf)
        val time = active.tariff.timeRemaining
        // The active card takes the time's own label and description. The follow-up card below
        // gets a fixed badge text and a null description instead.
        TimeRemainingCard("active_", time.localizedLabel, time.text, time.expiresSoon, true, time.description)

        // The upgrade button shows only when no follow-up is booked. With a follow-up, this
        // headline sits above the follow-up block instead of above the button.
        if (uiState.isUpgradeOrFollowUpHeaderVisible) {
            Text(
                text = stringResource(R.string.follow_up_headline),
                modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
            )
            if (!uiState.isFollowUpVisible) {
                Button(
                    onClick = onUpgrade,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp).testTag("upgrade_cta"),
                ) { Text(stringResource(R.string.follow_up_upgrade)) }
            }
        }
        // This is checked apart from the header flag, so a follow-up block can show even when the
        // headline is hidden.
        if (uiState.isFollowUpVisible) {
            val followUp = uiState.followUp
            TariffBlock(followUp.tariff, "followUp_", onOpenPdf)
            val followUpTime = followUp.tariff.timeRemaining
            TimeRemainingCard("followUp_", stringResource(R.string.follow_up_badge), followUpTime.text, followUpTime.expiresSoon, false, null)
            // The outer flag gates the cancellation text and both contact lines. The inner flags
            // then choose e-mail, phone, both or neither.
            if (followUp.isCancellationOrEmailVisible) {
                Text(
                    text = stringResource(R.string.follow_up_cancellation_text),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                )
                if (followUp.isCancellationEmailVisible) {
                    // The line is built as label, colon, space and value. If the flag is on but
                    // the address is empty, only the label and colon show.
                    Text(
                        text = stringResource(R.string.follow_up_cancellation_email) + ": " + followUp.cancellationEmail,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp).testTag("followUp_email"),
                    )
                }
                if (followUp.isCancellationPhoneVisible) {
                    Text(
                        text = stringResource(R.string.follow_up_cancellation_phone) + ": " + followUp.cancellationPhone,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp).testTag("followUp_phone"),
                    )
                }
            }
        }

        // Keeps a fixed 24dp gap between the tariff sections and the renewal and cancel controls.
        Spacer(modifier = Modifier.height(24.dp))
        if (active.isAutoRenewalCtaVisible) {
            // The enabled flag only picks which of two texts to show. The text has no click
            // action.
            Text(
                text = stringResource(if (active.isAutoRenewalCtaEnabled) R.string.auto_renewal_enabled else R.string.auto_renewal_disabled),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag("auto_renewal_cta"),
            )
        }
        // One shared modifier gives the filled and outlined buttons the same width, padding and
        // test tag, so tests find either one under "cancellation_cta".
        val cancelModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("cancellation_cta")
        if (active.isCancellationCtaPrimary) {
            // Both button styles call onCancel with the active tariff's URL. That call records the
            // event and then opens the link.
            Button(onClick = { onCancel(active.cancellationUrl) }, modifier = cancelModifier) { Text(stringResource(R.string.cancel)) }
        } else {
            OutlinedButton(onClick = { onCancel(active.cancellationUrl) }, modifier = cancelModifier) { Text(stringResource(R.string.cancel)) }
        }
    }
}

/** A tariff's name, monthly fee, description, condition sections, legal notes and PDF link. */
@Composable
private fun TariffBlock(tariff: Tariff, testTagPrefix: String, onOpenPdf: (String) -> Unit) {
    Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
        Text(text = tariff.tariffName, modifier = Modifier.testTag(testTagPrefix + "tariff_name"))
        // The fee's value and unit are joined with one space, so "9.99" and "EUR" show as "9.99
        // EUR".
        Text(
            text = tariff.monthlyFeeValue + " " + tariff.monthlyFeeUnit,
            modifier = Modifier.padding(top = 4.dp).testTag(testTagPrefix + "monthly_fee"),
        )
        // The flag decides visibility. orEmpty only keeps a null description from reaching Text.
        if (tariff.isTariffDescriptionVisible) {
            Text(text = tariff.tariffDescription.orEmpty(), modifier = Modifier.padding(top = 8.dp))
        }
        // A null list draws nothing, the same as an empty one. Each group shows only its title
        // text.
        tariff.conditionGroups?.forEach { group ->
            Text(text = group, modifier = Modifier.padding(top = 8.dp))
        }
        tariff.legalDisclaimers.forEach { disclaimer ->
            Text(text = disclaimer, modifier = Modifier.padding(top = 8.dp))
        }
        // The link shows only when its label is non-empty. A tap passes this tariff's id, so the
        // follow-up block opens its own PDF.
        if (tariff.localizedPdfLinkLabel.isNotEmpty()) {
            TextButton(onClick = { onOpenPdf(tariff.tariffId) }, modifier = Modifier.testTag(testTagPrefix + "pdf_link")) {
                Text(tariff.localizedPdfLinkLabel)
            }
        }
    }
}
