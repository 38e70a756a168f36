package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.LocalTypography

/**
 * The head of a gas station's detail (the pay-to-fuel station of the map): its [title], which a tap expands
 * ([selected], the detail's expanded state, shows it whole; collapsed it takes two lines), a star that shows
 * [isFavourite] and calls [onFavouriteClick], then the [address] and [distance], and the station's action button
 * with [text] and the optional [icon] (directions, or paying for fuel) calling [onClick].
 */
@Composable
fun DetailFields(
    title: String,
    address: String,
    distance: String?,
    selected: MutableState<Boolean>,
    isFavourite: Boolean,
    text: String?,
    icon: Int?,
    onClick: () -> Unit,
    onFavouriteClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                style = LocalTypography.current.headlineSmall,
                maxLines = if (selected.value) Int.MAX_VALUE else 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .weight(1f)
                    .clickable { selected.value = !selected.value }
                    .testTag("detail_title"),
            )
            IconButton(onClick = onFavouriteClick, modifier = Modifier.testTag("detail_favourite")) {
                Icon(
                    painter = painterResource(if (isFavourite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off),
                    contentDescription = null,
                )
            }
        }
        Text(text = address, style = LocalTypography.current.bodyMedium, modifier = Modifier.testTag("detail_address"))
        distance?.let {
            Text(text = it, style = LocalTypography.current.bodySmall, modifier = Modifier.testTag("detail_distance"))
        }
        if (text != null) {
            OutlinedButton(onClick = onClick, modifier = Modifier.padding(top = 8.dp).testTag("detail_action")) {
                icon?.let { Icon(painter = painterResource(it), contentDescription = null, modifier = Modifier.padding(end = 8.dp)) }
                Text(text)
            }
        }
    }
}
