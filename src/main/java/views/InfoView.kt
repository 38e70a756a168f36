package views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * The info screen of a home charge point (the KOLA overview route, PhotoSectionLambda kind 2): it names the
 * charge point and offers to edit it.
 */
object InfoView {
    @Composable
    fun infoScreen(chargePointId: String, onEdit: () -> Unit) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(text = chargePointId)
            TextButton(onClick = onEdit) {
                Text(text = stringResource(R.string.edit))
            }
        }
    }
}
