@file:JvmName("DayNameFormatter")
package app.ui10

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.information.InformationViewModel
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

@Composable
internal fun InformationScreen() {
    val viewModel = koinViewModel<InformationViewModel>()
    ActiveLifecycleEffect(viewModel)
    InformationContent(
        onGoBack = viewModel::onGoBack,
        onOpenMoreInformation = viewModel::onOpenMoreInformation,
    )
}

@Composable
internal fun InformationContent(
    onGoBack: () -> Unit,
    onOpenMoreInformation: (String) -> Unit,
) {
    Scaffold(
        topBar = { InformationTopBar(onGoBack) },
    ) { _ ->
        InformationBody(onOpenMoreInformation)
    }
}

/**
 * Reads the device default locale on each call. Only the first character is uppercased, since some
 * locales return lowercase day names.
 */
internal fun DayOfWeek.getCapitalizedFullName(): String =
    getDisplayName(TextStyle.FULL, Locale.getDefault()).replaceFirstChar { it.uppercase() }

internal fun DayOfWeek.getCapitalizedShortName(): String =
    getDisplayName(TextStyle.SHORT, Locale.getDefault()).replaceFirstChar { it.uppercase() }

@Composable
private fun InformationTopBar(onGoBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onGoBack))
}
