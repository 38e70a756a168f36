/*
 * Builds the information screen and adds day-name helpers. InformationScreen gets InfoViewModel
 * from Koin, hands it to ActiveLifecycleEffect and passes its back and open-link methods down as
 * callbacks. InformationContent places the body inside a scaffold with a back toolbar. The two
 * DayOfWeek extensions are independent of the screen.
 */
@file:JvmName("DayNameFormatter")
package app.ui10

import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.AppTheme
import app.theme2.body
import app.theme2.headline
import app.ui9.LinkText
import app.info.InfoViewModel
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem
import app.R

@Composable
internal fun InformationScreen() {
    val viewModel = koinViewModel<InfoViewModel>()
    ActiveLifecycleEffect(viewModel)
    InformationContent(
        onGoBack = viewModel::onGoBack,
        onOpenMoreInformation = viewModel::onOpenLink,
    )
}

@Composable
internal fun InformationContent(
    onGoBack: () -> Unit,
    onOpenMoreInformation: (String) -> Unit,
) {
    Scaffold(
        topBar = { InformationTopBar(onGoBack) },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            InformationBody(onOpenMoreInformation)
        }
    }
}

/**
 * Uses the device's default locale at call time, so the result follows the current language. Only
 * the first character is uppercased: a locale giving "lundi" yields "Lundi", and the rest of the
 * name is unchanged.
 */
internal fun DayOfWeek.getCapitalizedFullName(): String =
    getDisplayName(TextStyle.FULL, Locale.getDefault()).replaceFirstChar { it.uppercase() }

/**
 * This is the same as the full name but uses the locale's short form, for example "Mon" in
 * English.
 */
internal fun DayOfWeek.getCapitalizedShortName(): String =
    getDisplayName(TextStyle.SHORT, Locale.getDefault()).replaceFirstChar { it.uppercase() }

@Composable
private fun InformationTopBar(onGoBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onGoBack))
}

/** The information text with its link, as the info screen shows it; the link opens through [onOpenMoreInformation]. */
@Composable
private fun InformationBody(onOpenMoreInformation: (String) -> Unit) {
    Column(modifier = Modifier.padding(horizontal = AppTheme.spacing.large)) {
        Text(text = stringResource(R.string.enrollment_info_title), style = AppTheme.typography.headline)
        Text(text = stringResource(R.string.enrollment_info_body), style = AppTheme.typography.body)
        LinkText(text = stringResource(R.string.enrollment_info_more), onLinkClick = onOpenMoreInformation)
    }
}
