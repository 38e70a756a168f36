// Stand-in for the embedded multi-charge SDK's charging point details flow (the SDK's code is not available): a
// plain screen of the charging point with the ways on to the SDK's other flows.
package cpoi

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.registry.ServiceLocator
import legal.LegalPayableRepository
import locator.get

@Composable
fun CpoiDetailsFlow(
    lokator: ServiceLocator,
    cpoiId: String,
    goToSubscribeFlow: () -> Unit,
    goToRemoteAuthorizationFlow: (csmsId: String?) -> Unit,
    goToConsentsFlow: () -> Unit,
) {
    val consent by lokator.get<LegalPayableRepository>().d.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text("Charging point $cpoiId")
        Button(onClick = goToSubscribeFlow) { Text("Subscribe") }
        if (consent) {
            // The stand-in knows the charging point by its id only, so that id goes to the remote authorization.
            Button(onClick = { goToRemoteAuthorizationFlow(cpoiId) }) { Text("Start charging") }
        } else {
            Button(onClick = goToConsentsFlow) { Text("Consents") }
        }
    }
}
