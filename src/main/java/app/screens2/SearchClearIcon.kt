package app.screens2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** A search field's trailing button that empties the search through [onClear]. */
fun clearIcon(onClear: () -> Unit): @Composable () -> Unit = {
    IconButton(onClick = onClear) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
