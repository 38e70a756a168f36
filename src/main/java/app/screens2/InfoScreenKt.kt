/*
 * Shows a fixed info screen and maps UnitType values to string resource ids. InfoRoute gets
 * InfoViewModel from Koin and wires its back and link handlers into the stateless InfoScreen.
 * InfoScreen renders a top bar with back navigation, then a headline, body text, link text and a
 * full-width image in a padded column.
 */
@file:JvmName("InfoScreenKt")

package app.screens2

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.info.InfoViewModel
import app.theme2.UnitType
import app.theme2.AppTheme as ScreenTheme
import app.theme2.body
import app.theme2.headline
import app.theme2.link
import app.ui9.LinkText
import app.ui.toolbar.BackNavigation
import app.ui.toolbar.TopBar
import org.koin.androidx.compose.koinViewModel

@Composable
fun InfoRoute() {
    val viewModel: InfoViewModel = koinViewModel()
    // Passing method references keeps InfoScreen free of the view model, so it can be called with
    // plain lambdas.
    InfoScreen(onGoBack = viewModel::onGoBack, onOpenLink = viewModel::onOpenLink)
}

@Composable
fun InfoScreen(onGoBack: () -> Unit, onOpenLink: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(navigation = BackNavigation(onClick = onGoBack))
        Column(modifier = Modifier.padding(horizontal = ScreenTheme.spacing.large)) {
            Spacer(modifier = Modifier.height(ScreenTheme.spacing.large))
            Text(text = stringResource(2131886596), style = ScreenTheme.typography.headline)
            Spacer(modifier = Modifier.height(ScreenTheme.spacing.medium))
            Text(text = stringResource(2131886590), style = ScreenTheme.typography.body)
            Spacer(modifier = Modifier.height(ScreenTheme.spacing.medium))
            // A clicked link passes a String to onOpenLink; the link style differs from the plain
            // text style only by its underline.
            LinkText(
                text = stringResource(2131886592),
                onLinkClick = onOpenLink,
                textStyle = ScreenTheme.typography.link,
                linkStyle = ScreenTheme.typography.link.copy(textDecoration = TextDecoration.Underline)
            )
            Spacer(modifier = Modifier.height(ScreenTheme.spacing.medium))
            // The image has no content description; FillWidth scales it to the padded width and
            // keeps its aspect ratio.
            Image(
                painter = painterResource(2131232048),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenTheme.spacing.large),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * The when covers all three UnitType cases with no else, so a new case does not compile until it
 * gets a label.
 */
fun UnitType.labelRes(): Int = when (this) {
    UnitType.Metric -> 2131887374
    UnitType.Imperial -> 2131887372
    UnitType.Other -> 2131887373
}
