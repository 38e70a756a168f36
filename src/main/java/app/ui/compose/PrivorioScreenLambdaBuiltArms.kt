package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.R
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * The body of [PrivorioScreenLambda] that the start builds (PrivorioScreenLambda.kt, R8's merged constraint layout,
 * transition and date picker bodies over made-up library names, is left out of the build; see README): kind 2, the
 * signed-out start screen that app.screens2.ChargingHomeScreen draws in its ConstraintLayout. In the original order:
 * the background image over the whole screen, the logo (half the width, tinted white) at the top, the title under
 * the logo, and at the bottom the login (primary) and demo onboarding (secondary) buttons. The original also played
 * an intro video over the background ("intro_player"); no video player exists in the app, so none is drawn.
 */
@Composable
fun ConstraintLayoutScope.PrivorioScreenLambda(
    onLoginPressed: () -> Unit,
    onDemoOnboardingPressed: () -> Unit,
) {
    val dimens = LocalDimensions.current
    // Five references in order: background, player (not drawn), logo, title, buttons.
    val (backgroundRef, _, logoRef, titleRef, buttonsRef) = createRefs()
    Image(
        painter = painterResource(R.drawable.img_privorio_background),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(backgroundRef) {
                linkTo(parent.start, parent.top, parent.end, parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
    Image(
        painter = painterResource(R.drawable.img_privorio_logo),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(logoRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
            .fillMaxWidth(0.5f)
            .padding(start = dimens.medium, top = dimens.large),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(Color.White, BlendMode.SrcIn),
    )
    Text(
        text = stringResource(R.string.privorio_title),
        modifier = Modifier
            .constrainAs(titleRef) {
                start.linkTo(parent.start)
                top.linkTo(logoRef.bottom)
            }
            .fillMaxWidth()
            .padding(start = dimens.medium, top = dimens.medium, end = dimens.medium),
        color = Color.White,
        style = LocalTypography.current.headlineMedium,
    )
    Column(
        modifier = Modifier.constrainAs(buttonsRef) {
            linkTo(parent.start, parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }.padding(horizontal = dimens.medium),
    ) {
        PrimaryButton(
            fillMaxWidth = true,
            text = stringResource(R.string.privorio_primary_action),
            onClick = onLoginPressed,
            modifier = Modifier.testTag("privorio_primary_action"),
        )
        SecondaryButton(
            fillMaxWidth = true,
            text = stringResource(R.string.privorio_secondary_action),
            onClick = onDemoOnboardingPressed,
            modifier = Modifier.padding(top = dimens.small).testTag("privorio_secondary_action"),
        )
        Spacer(Modifier.height(dimens.large))
    }
}
