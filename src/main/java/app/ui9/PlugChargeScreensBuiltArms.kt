package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.screens2.GuestUserScreens
import app.theme2.LocalSemanticColors
import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.battery.describedCard
import app.booking2.ServiceDescriptionState
import app.booking2.ServiceListViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The built arms of PlugChargeScreens.kt (left out of the build): the service panel, its card and its preview, under
 * the same JVM class (app.ui9.PlugChargeScreens) and the names its Java callers use (servicePanel, serviceItem,
 * plugChargePreview). Left out with the original: the Lanve Zo flow screen (its navigation graph exists nowhere) and
 * the key-event dispatch helpers (their tag and delegate classes exist nowhere; nothing calls them).
 */
object PlugChargeScreens {

    @JvmStatic
    @JvmName("servicePanel")
    @Composable
    fun ServicePanel(modifier: Modifier) {
        val isAccessibility = TextComposables.isAccessibilityEnabled()

        if (isAccessibility) {
            PlugChargePreview()
        } else {
            val serviceListViewModel = koinViewModel<ServiceListViewModel>()
            ActiveLifecycleEffect(serviceListViewModel, true)
            val serviceData = serviceListViewModel.readState.collectAsState().value

            val onOpenService = remember(serviceListViewModel) { serviceListViewModel::onOpenService }
            ServiceItem(
                serviceData,
                modifier,
                onOpenService
            )
        }
    }

    @JvmStatic
    @JvmName("serviceItem")
    @Composable
    fun ServiceItem(
        serviceData: ServiceDescriptionState,
        modifier: Modifier = Modifier,
        onOpenService: () -> Unit = {}
    ) {
        val descriptionTextValue = GuestUserScreens.stringResource(R.string.charging_service_desciption)
        val valueNew = serviceData.descriptionText
        val menuItem = modifier.padModifier(
            R.string.charging_service_desciption
        )
        val imageAsset = if (serviceData.noServicePartner) {
            LocalSemanticColors.current.shadow
        } else {
            LocalSemanticColors.current.surface
        }

        describedCard(
            descriptionTextValue,
            valueNew,
            R.drawable.ic_wallet,
            menuItem,
            color = imageAsset,
            onClick = onOpenService
        )
    }

    @JvmStatic
    @JvmName("plugChargePreview")
    @Composable
    fun PlugChargePreview() {
        TextComposables.ContentSurface {}
    }
}
