/*
 * Hosts one pairing step and a place-detail layout. PairingStep obtains its view model through
 * Koin and collects its state. It passes that state to a remembered pairing screen, which sends UI
 * events back to the view model. It also passes the state to LaunchUiEffect, which turns success
 * and onboarding-callback effects into the step's navigation lambdas. DetailContent stacks a
 * place's photos and fields in a column, adding each optional row only when its value is non-null
 * and reporting taps through callbacks.
 */
package app.ui9

import app.theme2.LocalDimensions
import app.theme2.LocalSpacing
import T1.e_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.screens2.PrimaryButton
import app.screens2.VerticalSpacer
import common.formattedPhoneNumber
import resources.localizedString
import common.rememberPairingScreen
import gallery.onboardingPhotoUi
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pairing.WallboxPairingEffect
import app.zenredor.effects.PrivorioPairingUiState
import app.zenredor.effects.PrivorioPairingViewModel
import app.poi.PlaceDetail
import app.screens2.StyledText
import app.theme2.LocalTypography
import androidx.compose.ui.res.stringResource
import app.R

@Composable
fun PairingStep(isNextEnabled: Boolean, goToNextStep: (Boolean) -> Unit, goToPreviousStep: () -> Unit) {
    // Koin hands isNextEnabled to the view model only when it is first created; a cached instance
    // keeps its original value.
    val viewModel = koinViewModel<PrivorioPairingViewModel>(parameters = { parametersOf(isNextEnabled) })
    // State is collected only while the lifecycle is at least STARTED.
    val uiState = viewModel.state.collectAsStateWithLifecycle()

    LaunchUiEffect(
        goToNextStep = goToNextStep,
        goToPreviousStep = goToPreviousStep,
        uiState = uiState.value,
    )

    val pairingScreen = rememberPairingScreen()
    pairingScreen.Content(uiState.value, viewModel::onUiEvent)

    // Back goes to the view model; goToPreviousStep runs only when an OnboardingCallback effect
    // arrives.
    PairingBackHandler(onBack = { viewModel.onBack() })
}

@Composable
fun LaunchUiEffect(
    goToNextStep: (Boolean) -> Unit,
    goToPreviousStep: () -> Unit,
    uiState: PrivorioPairingUiState,
) {
    // Wrapping the callbacks lets the running effect call the newest lambdas without restarting
    // when the caller passes new ones.
    val onFinishedUpdated = rememberUpdatedState(goToNextStep)
    val onboardingCallbackUpdated = rememberUpdatedState(goToPreviousStep)
    // Keyed on uiState, so each new state value cancels the previous coroutine and handles that
    // state's effect afresh.
    LaunchedEffect(uiState) {
        // OnSuccess forwards missingCircleServices to goToNextStep; every other effect type is
        // ignored.
        uiState.takeEffect { effect ->
            when (effect) {
                is WallboxPairingEffect.OnboardingCallback ->
                    onboardingCallbackUpdated.value()

                is WallboxPairingEffect.OnSuccess ->
                    onFinishedUpdated.value(effect.missingCircleServices)

                else -> Unit
            }
        }
    }
}

@Composable
fun DetailContent(
    detail: PlaceDetail,
    photoState: State<Int>,
    modifier: Modifier,
    onPhotoClick: (Int) -> Unit,
    onRouteClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onWebsiteClick: (String) -> Unit,
    onReviewClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        val photos = detail.photos

        // The photo strip is skipped for an empty list, and coverPhoto is handed over as its
        // fallback.
        if (photos.isNotEmpty()) {
            onboardingPhotoUi(
                tokens = photos,
                fallbackPhoto = detail.coverPhoto,
                onClick = onPhotoClick,
            )
        }

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalSpacing.current.medium, horizontal = LocalSpacing.current.large),
        ) {
            // Three nulls are passed positionally after the name, so the argument order must match
            // DetailFields' parameters exactly.
            DetailFields(
                detail.name,
                null,
                null,
                null,
                detail.address,
                detail.openingStatus,
                photoState,
                detail.openingHours,
                detail.generativeSummary,
                onRouteClick = onRouteClick,
                onReviewClick = onReviewClick,
            )

            // Opening hours appear only when both isOpen and openingTimes are non-null.
            detail.isOpen?.let { isOpen ->
                detail.openingTimes?.let { openingTimes ->
                    OpeningHoursSection(isOpen = isOpen, openingTimes = openingTimes)
                }
            }

            detail.phone?.let { phone ->
                DetailText(label = R.string.poi_phone, value = formattedPhoneNumber(phone.number))
            }

            // Labels are string resource ids that stringResource resolves inside DetailText;
            // tapping the row passes the website to onWebsiteClick.
            detail.website?.let { link ->
                DetailText(
                    label = 2131887270,
                    value = link,
                    modifier = Modifier.clickable { onWebsiteClick(link) },
                    textDecoration = TextDecoration.Underline,
                )
            }

            // The row shows the action's label but sends its url to onLinkClick.
            detail.phoneAction?.let { link ->
                DetailText(
                    label = 2131887278,
                    value = link.label,
                    modifier = Modifier.clickable { onLinkClick(link.url) },
                    textDecoration = TextDecoration.Underline,
                )
            }

            detail.mainReview?.let { review ->
                reviewComponents(review = review)
            }

            // The call-to-action needs a ctaUrl; ctaText is localized for the button text and also
            // tags its modifier.
            detail.ctaUrl?.let { url ->
                val textRes = detail.ctaText
                val text = localizedString(textRes)
                PrimaryButton(
                    text = text,
                    onClick = { onLinkClick(url) },
                    modifier = Modifier.ctaTag(textRes),
                )
                // The gap follows the button only, so none is left when there is no
                // call-to-action.
                VerticalSpacer(Modifier.height(LocalSpacing.current.large))
            }
        }
    }
}

/**
 * Maps a, b, c, d to start, top, end, bottom in dp; for a=16, b=8, c=16, d=0 this gives 16.dp,
 * 8.dp, 16.dp, 0.dp.
 */
fun innerPadding(insets: e_2): PaddingValues =
    PaddingValues(
        start = insets.a.dp,
        top = insets.b.dp,
        end = insets.c.dp,
        bottom = insets.d.dp,
    )

/** A detail of a place: its label above its value. */
@Composable
internal fun DetailText(
    label: Int,
    value: String,
    modifier: Modifier = Modifier,
    textDecoration: TextDecoration? = null,
) {
    // The caller's modifier, such as a click handler, is kept, and the small vertical padding is
    // appended after it.
    Column(modifier = modifier.padding(vertical = LocalDimensions.current.small)) {
        StyledText(stringResource(label), style = LocalTypography.current.labelMedium)
        StyledText(value, style = LocalTypography.current.bodyMedium.copy(textDecoration = textDecoration))
    }
}
