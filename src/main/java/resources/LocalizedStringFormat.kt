package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The text of a string resource in the app's current language, with its placeholders filled in. */
@Composable
fun localizedString(@StringRes id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)
