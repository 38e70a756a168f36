package localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/** The text of the string resource named [name], in the app's current language. */
@Composable
fun localizedString(name: String): String {
    val context = LocalContext.current
    val id = remember(name) { context.resources.getIdentifier(name, "string", context.packageName) }
    return stringResource(id)
}
