/*
 * Builds a Compose terms screen for the loyalty program: termsScreen gets LoyaltyViewModel through
 * Koin, collects its readState and passes the state, plus one callback per view-model action, to
 * termsScreenContent. That function shows the shared error screen when the state carries an error.
 * Otherwise it hosts a modal bottom sheet around a column holding a referral link, a header from
 * errorContent and buttons from bottomSheetContent. Both helpers switch on isConsentCheckRequired
 * to pick one of two layouts. The state's showBottomSheet and hideBottomSheet flags drive the
 * sheet, and each one is reported back to the view model once the sheet is told to move.
 */
@file:JvmName("TermsScreens")
package app.ui10

import app.ui10.ErrorScreens.showError
import app.screens2.loadPainter
import app.theme2.spacingLarge
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import app.screens2.StyledText
import androidx.compose.foundation.Image
import app.account.LoyaltyViewModel
import app.account.GradientSpec as TermsUiState
import androidx.compose.ui.res.painterResource
import app.screens2.GuestUserScreens.stringResourceWithArgs
import androidx.compose.ui.res.stringResource
import app.screens2.OutlinedIconTextButton
import app.screens2.TextLinkButton
import app.screens2.ElevatedTextButton
import app.screens2.ThemeUtils
import app.screens2.BottomSheetUtils.BottomSheetContainer
import app.ui9.LinkText
import app.ui9.BackHandler
import app.theme2.SurfaceStyle
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.R

/**
 * Draws the action area under the header. The flag is compared with == false and == true, so if it
 * is null neither block is drawn and the column stays empty.
 */
@Composable
fun bottomSheetContent(
    uiState: TermsUiState,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onOutlinedClick: () -> Unit,
    onLinkClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ThemeUtils.getSpacing().padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (uiState.isConsentCheckRequired == false) {
            // Link text built from a resource with the single argument "tc". A tap on the link
            // calls onLinkClick, which termsScreenContent wires to onTermsClicked.
            LinkText(
                stringResourceWithArgs(
                    resId = 2131888961,
                    args = arrayOf("tc")
                ),
                { onLinkClick() },
                textStyle = ThemeUtils.getTypography().bodyMedium.copy(
                    color = ThemeUtils.currentColors().tertiary,
                    textAlign = TextAlign.Center
                ),
                linkStyle = ThemeUtils.getTypography().bodyMedium.copy(
                    color = ThemeUtils.currentColors().tertiary
                )
            )
            Spacer(modifier = Modifier.height(ThemeUtils.getSpacing().spacingLarge))
            // Fires onOutlinedClick, which termsScreenContent fills with onSignUpClicked, leading
            // to viewModel.onJoinNow.
            ElevatedTextButton(
                text = stringResource(2131888475),
                onClick = onOutlinedClick
            )
            Spacer(modifier = Modifier.height(ThemeUtils.getSpacing().spacingMedium))
            // Fires onClick, which is filled with onBack, leading to viewModel.onGoBack.
            OutlinedIconTextButton(
                text = stringResource(2131888964),
                onClick = onClick
            )
        }
        // Consent variant: link text and a single button instead of two.
        if (uiState.isConsentCheckRequired == true) {
            LinkText(
                stringResource(2131888411),
                { onLinkClick() },
                textStyle = ThemeUtils.getTypography().bodyMedium.copy(
                    color = ThemeUtils.currentColors().tertiary,
                    textAlign = TextAlign.Center
                ),
                linkStyle = ThemeUtils.getTypography().bodyMedium.copy(
                    color = ThemeUtils.currentColors().tertiary
                )
            )
            Spacer(modifier = Modifier.height(ThemeUtils.getSpacing().spacingLarge))
            // Fires onSecondaryClick, which is filled with onSubmit, so this button leads to
            // viewModel.onAcceptTermsOfUse.
            ElevatedTextButton(
                text = stringResource(2131886775),
                onClick = onSecondaryClick
            )
        }
    }
}

/**
 * Draws the header above the buttons. It uses the same true/false split as bottomSheetContent, so
 * both show the matching variant, and a null flag draws nothing here either.
 */
@Composable
fun errorContent(
    uiState: TermsUiState,
) {
    if (uiState.isConsentCheckRequired == false) {
        Image(
            painter = loadPainter(2131231235),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(SurfaceStyle.style.current.spacingLarge))
        StyledText(
            text = stringResource(2131888963),
            style = TypographyDefaults.style.current.displayMedium
        )
        Spacer(modifier = Modifier.height(SurfaceStyle.style.current.spacingSmall))
        // Body text formatted with the state's loyaltyProgramTitle as its one argument.
        StyledText(
            text = stringResourceWithArgs(
                resId = 2131888962,
                args = arrayOf(uiState.loyaltyProgramTitle)
            ),
            style = TypographyDefaults.style.current.bodyMedium,
            color = SemanticColorDefaults.style.current.onTertiary
        )
    }
    if (uiState.isConsentCheckRequired == true) {
        StyledText(
            text = stringResource(2131888412),
            style = TypographyDefaults.style.current.displayMedium
        )
        Spacer(modifier = Modifier.height(SurfaceStyle.style.current.spacingSmall))
        StyledText(
            text = stringResource(2131888410),
            style = TypographyDefaults.style.current.bodyMedium,
            color = SemanticColorDefaults.style.current.onTertiary
        )
    }
}

/**
 * Takes no parameters and wires each view-model action to a lambda. termsScreenContent takes state
 * and lambdas directly, so it can be called with a fixed state and no view model.
 */
@Composable
fun termsScreen() {
    val viewModel: LoyaltyViewModel = koinViewModel()

    ActiveLifecycleEffect(viewModel)

    // Each new readState value recomposes the screen; the delegate unwraps the State, so uiState
    // is the plain value.
    val uiState by viewModel.readState.collectAsState()

    termsScreenContent(
        uiState = uiState,
        onBack = { viewModel.onGoBack() },
        onProfilePictureClicked = { viewModel.onOpenUserProfile() },
        onReferralClicked = { viewModel.onOpenReferralEntry() },
        onSubmit = { viewModel.onAcceptTermsOfUse() },
        onSignUpClicked = { viewModel.onJoinNow() },
        onTermsClicked = { viewModel.onOpenTermsAndConditions() },
        onLinkClicked = { url -> viewModel.onOpenTermsAndConditionsLink(url) },
        onDismiss = { viewModel.onHideBottomSheet() },
        onShowBottomSheet = { viewModel.onBottomSheetShown() },
        onHideBottomSheet = { viewModel.onBottomSheetHidden() },
        onErrorConsumed = { viewModel.onErrorConsumed() }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun termsScreenContent(
    uiState: TermsUiState,
    onBack: () -> Unit,
    onProfilePictureClicked: () -> Unit,
    onReferralClicked: () -> Unit,
    onSubmit: () -> Unit,
    onSignUpClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onLinkClicked: (String) -> Unit,
    onDismiss: () -> Unit,
    onShowBottomSheet: () -> Unit,
    onHideBottomSheet: () -> Unit,
    onErrorConsumed: () -> Unit,
) {
    // A non-null error replaces the whole screen with showError. The sheet state and effects below
    // are then never created, so after the error clears the sheet starts Hidden again.
    uiState.error?.let { error ->
        showError(error, { onErrorConsumed() })
    } ?: run {

        // With skipHalfExpanded, show() opens the sheet fully instead of stopping halfway.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        val scope = rememberCoroutineScope()

        // Keyed on the flag, so the effect reruns only when showBottomSheet changes. show() runs
        // on the remembered scope, so onShowBottomSheet is called at once, before the animation
        // ends. The animation also survives if that call changes the key and restarts this effect.
        LaunchedEffect(uiState.showBottomSheet) {
            if (uiState.showBottomSheet == true) {
                scope.launch { sheetState.show() }
                onShowBottomSheet()
            }
        }

        // Mirrors the show effect: a true hideBottomSheet starts hide() and immediately reports
        // back through onHideBottomSheet.
        LaunchedEffect(uiState.hideBottomSheet) {
            if (uiState.hideBottomSheet == true) {
                scope.launch { sheetState.hide() }
                onHideBottomSheet()
            }
        }

        // Back is intercepted only while the sheet is visible, and then calls onDismiss, which is
        // viewModel.onHideBottomSheet. While the sheet is hidden this handler is disabled.
        BackHandler(enabled = sheetState.isVisible, onBack = onDismiss)

        // The sheet shows TermsSheetContent with the state and onLinkClicked; the column below is
        // the content behind it.
        BottomSheetContainer(
            sheetState = sheetState,
            sheetContent = {
                TermsSheetContent(uiState, onLinkClicked)
            },
            content = {
                Column {
                    // The referral entry (a friend's code to join with), the link the scaffold's content shows
                    TextLinkButton(stringResource(R.string.rewards_learn_more), onReferralClicked)
                    // Here errorContent draws the header; actual errors already took the showError
                    // branch above.
                    errorContent(uiState)
                    // The positional arguments map onBack to onClick, onSubmit to
                    // onSecondaryClick, onSignUpClicked to onOutlinedClick and onTermsClicked to
                    // onLinkClick. Reordering either parameter list changes which action each
                    // button triggers.
                    bottomSheetContent(
                        uiState,
                        onBack,
                        onSubmit,
                        onSignUpClicked,
                        onTermsClicked)
                }
            }
        )
    }
}

