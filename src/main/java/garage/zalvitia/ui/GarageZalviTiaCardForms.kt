package garage.zalvitia.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation

/*
 * GarageZalviTiaCard in the two shapes its callers use (CardComponents.ActionCard and
 * ConfiguratorCardUi.TitledCard), each drawing what the card draws (picture, headline, body and the
 * selected-dependent button style) from the caller's inputs.
 */

/**
 * The card with the caller's [title] as headline and [content] as body. The surface around it owns
 * the click, so there is no button: the selected style (primary, else outlined) is the card's border.
 */
@Composable
fun GarageZalviTiaCard(
    modifier: Modifier,
    title: String,
    selected: Boolean,
    content: @Composable () -> Unit
) {
    val borderColor = if (selected) AppTheme.colors.primary else AppTheme.colors.outline
    Column(
        modifier = modifier
            .border(if (selected) 2.dp else 1.dp, borderColor, MaterialTheme.shapes.medium)
            .padding(AppTheme.dimensions.medium)
    ) {
        Text(
            text = title,
            modifier = Modifier.testTag("garage_car_configurator_card_title"),
            style = AppTheme.typography.headlineSmall
        )
        Spacer(Modifier.height(AppTheme.dimensions.small))
        content()
    }
}

/**
 * The configurator card with the Lottie animation ([composition] at [progress]; nothing while the
 * composition loads) as its picture, the card's headline and body texts, and one button calling
 * [onClick]: primary when [selected], else outlined.
 */
@Composable
fun GarageZalviTiaCard(
    composition: LottieComposition?,
    progress: Float,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.medium)) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(160.dp)
        )
        Spacer(Modifier.height(AppTheme.dimensions.large))
        Text(
            text = stringResource(R.string.update_available_description),
            modifier = Modifier.testTag("garage_car_configurator_card_title"),
            style = AppTheme.typography.headlineSmall
        )
        Spacer(Modifier.height(AppTheme.dimensions.small))
        Text(
            text = stringResource(R.string.increased_reliability),
            modifier = Modifier.testTag("garage_car_configurator_card_body"),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.onSurfaceVariant
        )
        Spacer(Modifier.height(AppTheme.dimensions.medium))
        val label = stringResource(R.string.update_available)
        if (selected) {
            Button(onClick = onClick, modifier = Modifier.testTag("garage_car_configurator_card_button_primary")) {
                CardButtonLabel(label)
            }
        } else {
            OutlinedButton(onClick = onClick, modifier = Modifier.testTag("garage_car_configurator_card_button_outlined")) {
                CardButtonLabel(label)
            }
        }
    }
}

/** The button's icon (the card's R.drawable.ic_external_link) and text. */
@Composable
private fun CardButtonLabel(label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(R.drawable.ic_external_link), contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(AppTheme.dimensions.small))
        Text(label)
    }
}
