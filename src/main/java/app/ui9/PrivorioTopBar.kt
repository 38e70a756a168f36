package app.ui9

import androidx.compose.runtime.Composable
import app.textfield.CloseItem
import app.textfield.Toolbar

/**
 * The Privorio screens' top bar: a bare toolbar whose close item calls [onClose].
 * Assumption: like the other untitled top bars of its set (app.quaralix.ScreenContentLambda 8, 11, 17), it closes.
 */
@Composable
fun PrivorioUi(onClose: () -> Unit) {
    Toolbar(navigation = CloseItem(onClick = onClose))
}
