package app.ui9

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.AppTheme
import garage.zalvitia.ui.GarageZalviTiaCard

// The car configurator card's parts that ConfiguratorCardUi draws besides the animated card: the
// compact (untitled) card's content and the card shown in previews.

/** The product pages a configurator card preview can show. */
enum class ConfiguratorPreviewPage {
    LowModelProductPage
}

/** The page the configurator card's preview shows. */
val LowModelProductPage: ConfiguratorPreviewPage get() = ConfiguratorPreviewPage.LowModelProductPage

/** The configurator card as a preview draws it for one product [page]. */
class GarageZalviTiaPreview(val page: ConfiguratorPreviewPage) {
    /** The card unselected and without its animation (a preview loads no composition), its click doing nothing. */
    @Composable
    fun GarageZalviTia() {
        GarageZalviTiaCard(null, 0f, false) {}
    }
}

/** The preview of the configurator card for [page]. */
fun garageZalviTia(page: ConfiguratorPreviewPage): GarageZalviTiaPreview = GarageZalviTiaPreview(page)

/**
 * The compact configurator card's content (the surface around it owns the click): the card's icon
 * (R.drawable.ic_external_link) and headline on one line.
 */
@Composable
fun ZalviTiaButton() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(R.drawable.ic_external_link), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(AppTheme.dimensions.small))
        Text(
            text = stringResource(R.string.update_available),
            modifier = Modifier.testTag("garage_car_configurator_card_title"),
            style = AppTheme.typography.headlineSmall
        )
    }
}
