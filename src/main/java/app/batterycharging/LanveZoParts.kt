package app.batterycharging

import androidx.compose.runtime.Composable
import app.R
import app.charging4.CertificateItem
import app.charging4.CertificatesState
import app.design.NavigationTopBar
import app.screens2.stringResource
import app.textfield.BackItem

/** The plug-and-charge screen's top bar: its title and the back button, which calls [onBack]. */
@Composable
fun LanveZoTopBar(onBack: () -> Unit) {
    NavigationTopBar(R.string.plug_and_charge_title.stringResource(), BackItem(onClick = onBack))
}

/** The certificates the plug-and-charge screen lists (null until they load). */
internal val CertificatesState.certificates: List<CertificateItem>? get() = certificateItems
