/*
 * Hosts the coupon flow and its redeemed screen. CouponsFlowScreen builds a navigator tagged
 * "CouponsFlowScreen" and turns the overview, invoice-download and coupons-router destinations
 * into remembered actions. It passes these, a close action and the caller's content to
 * couponsFlowGraph inside a NavHost that starts at "/overview". CouponsViewModelHost gets a
 * CouponsViewModel from Koin, renders CouponsContent from its state and passes start and stop
 * events to the view model. CouponsContent shows a full-screen title, message and button, with an
 * optional player behind them.
 */
@file:JvmName("CouponsNavigation")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalAppColors
import app.theme2.LocalAppTypography
import app.theme2.body
import app.theme2.headline
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import app.navigation.rememberNavigator
import app.ui.components.LifecycleEffects
import app.ui.components.PlayerCompact
import app.screens2.TextButton
import coupons.presentation.CouponsState
import coupons.presentation.CouponsViewModel
import org.koin.androidx.compose.koinViewModel
import app.R

@Composable
fun CouponsFlowScreen(content: @Composable () -> Unit) {
    val navigator = rememberNavigator(
        tag = "CouponsFlowScreen"
    )

    val onBack = navigator.rememberAction { OpenOverview }

    val onDownload = navigator.rememberAction { DownloadInvoice }
    val onAction = navigator.rememberAction { RoutersFactory.CouponsFactory }
    val contentTransform = ::CouponsFlowContentTransform
    // Closing calls the navigator itself instead of going through rememberAction like the other
    // callbacks.
    val onClose = { navigator.close() }
    NavHost(
        navController = navigator.rememberNavController(),
        startDestination = "/overview",
    ) {
        couponsFlowGraph(
            contentTransform = contentTransform,
            onClose = onClose,
            onBack = onBack,
            onDownload = onDownload,
            content = content,
            routersFactory = onAction,
        )
    }
}

@Composable
fun CouponsViewModelHost() {
    val viewModel = koinViewModel<CouponsViewModel>()
    ActiveLifecycleEffect(viewModel)
    // Reading .value here recomposes this host on every new CouponsState.
    val state = viewModel.state.collectAsState().value
    CouponsContent(
        state = state,
        onBack = viewModel::onFinish
    )
    // Passes the view model's onStart and onStop to LifecycleEffects, alongside the
    // ActiveLifecycleEffect call above.
    LifecycleEffects(
        onStart = viewModel::onStart,
        onStop = viewModel::onStop
    )
}

@Composable
fun CouponsContent(
    state: CouponsState,
    onBack: () -> Unit,
) {
    val surfaceColor = LocalAppColors.current.background
    Box(
        modifier = Modifier.fillMaxSize().background(surfaceColor)
    ) {
        // The system back gesture runs the same onBack as the bottom button, so under
        // CouponsViewModelHost both end in the view model's onFinish.
        BackHandler(onBack = onBack)
        // The player is emitted before the Column, so the Box draws it underneath the text and
        // button.
        if (state.isTestDrive) {
            PlayerCompact(
                player = "test_drive_player",
                modifier = Modifier.fillMaxSize()
            )
        }
        // Status and navigation bar padding keep the text and button clear of the system bars.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = LocalDimensions.current.large)
        ) {
            Spacer(Modifier.height(LocalDimensions.current.huge))
            StyledText(
                text = stringResource(R.string.coupon_redeemed_title),
                color = Color.White,
                style = LocalAppTypography.current.headline
            )
            Spacer(Modifier.height(LocalDimensions.current.medium))
            StyledText(
                text = stringResource(R.string.coupon_redeemed_message),
                color = Color(0xFFC4C6C7),
                style = LocalAppTypography.current.body
            )
            // Pushes the button to the bottom of the screen
            Spacer(Modifier.weight(1f))
            // The button label comes from a raw resource id, unlike the named R.string entries
            // above.
            TextButton(
                text = stringResource(2131886795),
                onClick = onBack,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = LocalDimensions.current.extraLarge)
            )
        }
    }
}
