package app.ui9

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.theme2.LocalSpacing
import app.theme2.LocalTypography

// The keypad's parts that KeypadScreen's keypad draws: its header and the two icon keys.

/** The keypad's title above the keys; none is drawn without a title. */
@Composable
fun KeypadHeader(title: String?) {
    if (title == null) return
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.medium),
        style = LocalTypography.current.headlineSmall,
    )
}

/** The key leading on to the settings (the keypad's bottom row). */
@Composable
fun ForwardtoSettings() {
    Icon(painter = painterResource(R.drawable.ic_settings), contentDescription = null)
}

/** The confirming key (the keypad's bottom row). */
@Composable
fun Add() {
    Icon(painter = painterResource(R.drawable.ic_add), contentDescription = null)
}
