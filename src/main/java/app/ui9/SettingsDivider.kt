package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.ListDivider

/** The line under a row of the settings screens: the lists' divider. */
@Composable
fun SettingsDivider(modifier: Modifier = Modifier) = ListDivider(modifier)
