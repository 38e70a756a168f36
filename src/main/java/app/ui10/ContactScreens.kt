/*
 * Shows a contact screen: ContactScreen gets a BadgeListViewModel from Koin, reads its state as a
 * ListRepository, and hands it with the back, phone, website and email callbacks to
 * ContactContent. ContactContent places a back toolbar over ContactBody inside a Material 3
 * Scaffold. rememberDurationFormatter is a separate helper that caches a DurationFormatter.
 */
@file:JvmName("ContactScreens")
package app.ui10

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.account.BadgeListViewModel
import app.account.ListRepository
import app.format.DurationFormatter
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

@NonRestartableComposable
@Composable
fun rememberDurationFormatter(
    duration: Long,
    content: (Long) -> Unit = {}
): DurationFormatter {
    // The formatter is rebuilt only when duration changes, so passing a new content lambda with
    // the same duration keeps the earlier formatter.
    return remember(duration) { DurationFormatter(duration, content) }
}

@Composable
fun ContactScreen() {
    val viewModel = koinViewModel<BadgeListViewModel>()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    // Throws if the view model's state is not a ListRepository.
    val listRepository = state as ListRepository
    val onBack = viewModel::onBack
    val onPhone = viewModel::onPhoneNumber
    val onWebsite = viewModel::onWebsite
    val onEmail = viewModel::onEmail
    ContactContent(
        listRepository = listRepository,
        onBack = onBack,
        onPhone = onPhone,
        onWebsite = onWebsite,
        onEmail = onEmail
    )
}

@Composable
fun ContactContent(
    listRepository: ListRepository,
    onBack: () -> Unit,
    onPhone: (String) -> Unit,
    onWebsite: (String) -> Unit,
    onEmail: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            ContactTopBar(onBack = onBack)
        },
    ) { paddingValues ->
        ContactBody(
            listRepository = listRepository,
            paddingValues = paddingValues,
            onPhone = onPhone,
            onEmail = onEmail,
            onWebsite = onWebsite
        )
    }
}

@Composable
private fun ContactTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}
