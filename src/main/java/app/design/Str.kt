package app.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource of this id (`R.string.app_name.str()`). */
@Composable
fun Int.str(): String = stringResource(this)
