package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.linking.LinkViewModel
import app.linking.WidgetState
import coil.ImageLoader
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The widget's content for the current size, with the state of the widget's view model, which is
 * kept in [store] for one refresh.
 */
@Composable
internal fun WidgetHost(store: ViewModelStoreHolder, widget: StatusWidgetContent) {
    val viewModel: LinkViewModel = koinViewModel(viewModelStoreOwner = store)
    val state = viewModel.readState.collectAsState().value as WidgetState
    widget.mediumContent(state, koinInject<ImageLoader>())
}

/** The smallest size: the icon beside the vehicle's texts. */
@Composable
internal fun StatusWidgetContent.CompactContent(modifier: GlanceModifier, state: WidgetState) {
    Row(modifier) {
        icon(GlanceModifier.padding(end = 8.dp))
        Box(GlanceModifier.fillMaxSize(), Alignment.CenterStart) {
            infoRow(GlanceModifier.fillMaxSize(), state.title, state.text, state.footer, state.timestamp, state.isCharging, state.isDoorLocked)
        }
    }
}

/** The medium size: the vehicle's texts above its picture. */
@Composable
internal fun StatusWidgetContent.MediumContent(modifier: GlanceModifier, state: WidgetState, imageLoader: ImageLoader) {
    Column(modifier) {
        thumbnail(GlanceModifier.fillMaxWidth(), state, imageLoader)
    }
}

/** The wide size: the vehicle's texts beside its picture. */
@Composable
internal fun StatusWidgetContent.WideContent(modifier: GlanceModifier, state: WidgetState, imageLoader: ImageLoader) {
    Row(modifier) {
        avatar(GlanceModifier.fillMaxSize(), state, imageLoader)
    }
}

/** The large size: the vehicle's texts and picture above the parking address. */
@Composable
internal fun StatusWidgetContent.LargeContent(modifier: GlanceModifier, state: WidgetState, imageLoader: ImageLoader) {
    Column(modifier) {
        imageBlock(GlanceModifier.fillMaxWidth().defaultWeight(), state, imageLoader)
        statusBlock(GlanceModifier.fillMaxWidth(), null, state.address)
    }
}

/** The header: the badge beside the title and subtitle. */
@Composable
internal fun HeaderContent(widget: StatusWidgetContent, badge: ImageBitmap, title: String, subtitle: String) {
    Row {
        BadgeIcon(badge)
        Column(GlanceModifier.padding(start = 8.dp)) {
            Text(title, style = widget.mainGauge)
            Text(subtitle, style = widget.tertiaryGauge)
        }
    }
}

@Composable
internal fun BadgeIcon(badge: ImageBitmap) {
    Image(ImageProvider(badge.asAndroidBitmap()), null)
}

@Composable
internal fun FooterContent(text: String, widget: StatusWidgetContent) {
    Text(text, GlanceModifier.padding(horizontal = 8.dp, vertical = 4.dp), widget.tertiaryGauge, 1)
}

/** The action area: the vehicle's parking address, or the note that its map is unavailable. */
@Composable
internal fun ActionContent(widget: StatusWidgetContent, state: WidgetState) {
    widget.textRow(GlanceModifier, if (state.map != null) state.address else state.mapUnavailableTitle)
}

/**
 * One row of the info block: kind 0 the title with the lock state, kind 1 the footer with its
 * note, any other kind the status text, in the main colour while [extra] is true.
 */
internal class DetailRowContent(
    private val content: StatusWidgetContent,
    private val text: String,
    private val extra: Any?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> {
                Text(text, with(scope) { GlanceModifier.defaultWeight() }, content.mainGauge, 1)
                // The lock state is shown only when it is known.
                if (extra != null) content.icon(GlanceModifier.padding(start = 4.dp))
            }
            1 -> {
                Text(text, with(scope) { GlanceModifier.defaultWeight() }, content.tertiaryGauge, 1)
                Text(extra as String, GlanceModifier.fillMaxHeight(), content.tertiaryGauge, 1)
            }
            else -> Text(text, GlanceModifier, if (extra == true) content.mainGauge else content.secondaryGauge, 2)
        }
    }
}
