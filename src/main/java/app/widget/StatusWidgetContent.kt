/*
 * Renders a Glance app widget that responds to four fixed dp sizes and builds its layout from
 * whichever of those sizes the host picked. provideGlance creates a ViewModelStoreHolder for one
 * content session and clears its store when that session ends. The composable blocks take a
 * GlanceModifier from their caller and wrap content built by helper objects, passing this widget
 * along so those helpers can reach its text styles and other blocks. Three image blocks build Coil
 * requests from WidgetState fields and run a keyed effect that writes into remembered state, which
 * starts as null or as a bundled placeholder bitmap.
 */
package app.widget

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.linking.WidgetState
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import app.R

class StatusWidgetContent : GlanceAppWidget() {
    /**
     * The widget advertises exactly these four sizes. The layout code compares LocalSize against
     * the same values.
     */
    override val sizeMode: SizeMode =
        SizeMode.Responsive(
            setOf(
                sizeWide,
                sizeSmall,
                sizeLarge,
                sizeMedium
            )
        )

    companion object {
        // Sizes are width/height pairs in dp. For example, medium is 130 wide by 150 high,
        // and wide is 230 by 50.
        val sizeMedium: DpSize = DpSize(130.0f.dp, 150.0f.dp)
        val sizeSmall: DpSize = DpSize(130.0f.dp, 50.0f.dp)
        val sizeWide: DpSize = DpSize(230.0f.dp, 50.0f.dp)
        val sizeLarge: DpSize = DpSize(230.0f.dp, 150.0f.dp)
        // Spacing is a Float in dp so it can be halved before conversion: mediumContent pads 12 dp
        // at the sides and bottom and 6 dp at the top.
        const val spacing: Float = 12f
    }

    /**
     * Each style pairs a theme color with a size and weight. The main and secondary gauges are 16
     * sp bold in the tertiary and surface colors, and the tertiary gauge is 11 sp normal in the
     * error color.
     */
    val mainGauge =
        TextStyle(ThemeColors.tertiaryPair, 16.sp, FontWeight.Bold)
    val secondaryGauge =
        TextStyle(ThemeColors.surfacePair, 16.sp, FontWeight.Bold)
    val tertiaryGauge =
        TextStyle(ThemeColors.errorPair, 11.sp, FontWeight.Normal)

    /**
     * provideContent suspends for the whole session and does not return normally, so the finally
     * block runs only when the session is cancelled or fails.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // A fresh holder for each session keeps one session's entries apart from the next.
        val store = ViewModelStoreHolder()
        try {
            provideContent { WidgetHost(store, this@StatusWidgetContent) }
        } finally {
            // Without this clear, whatever the session's content put in the store would outlive
            // the session.
            store.store.clear()
        }
    }

    @Composable
    fun mediumContent(state: WidgetState, imageLoader: ImageLoader) {
        // In responsive mode this is exactly one of the declared sizes, so the equality check
        // against sizeMedium below is meaningful.
        val size = LocalSize.current
        // Below API 31 the background comes from a drawable resource
        val background: GlanceModifier = if (Build.VERSION.SDK_INT < 31) {
            GlanceModifier.background(ImageProvider(R.drawable.img_widget_background), ContentScale.FillBounds)
        } else {
            GlanceModifier.background(ThemeColors.primaryPair).cornerRadius(16.dp)
        }
        val padded = background.padding(
                start = spacing.dp,
                top = (spacing / 2f).dp,
                end = spacing.dp,
                bottom = spacing.dp
        )
        val context = LocalContext.current
        // Opens the main activity with a Boolean extra that is true only for the medium size. For
        // example, a 230 by 150 layout sends false.
        val action = actionStartActivity(
            ComponentName(context, "cz.beldavik.prinenix.app.main.system.MainActivity"),
            actionParametersOf(ActionParameters.Key<Boolean>("WIDGET_ACTION_MEDIUM") to (size == sizeMedium))
        )
        // The whole padded row is the click target. Its children come from RowContentLambda, which
        // gets the current size, this widget, the state and the loader.
        Row(padded.clickable(action)) {
            RowContentLambda(size, this@StatusWidgetContent, state, imageLoader)(this)
        }
    }

    @Composable
    fun infoRow(
        modifier: GlanceModifier,
        label: String,
        value: String,
        detail: String,
        footnote: String,
        emphasized: Boolean,
        status: Boolean?
    ) {
        // Content is bottom-aligned and start-aligned, and all seven inputs go unchanged to
        // ColumnContentLambda.
        Column(modifier, Alignment.Bottom, Alignment.Start) {
            ColumnContentLambda(this@StatusWidgetContent, label, status, value, emphasized, detail, footnote)(this)
        }
    }

    @Composable
    fun imageBlock(modifier: GlanceModifier, state: WidgetState, imageLoader: ImageLoader) {
        val text = state.image
        // The remembered value starts as null, so the row first renders without an image until the
        // effect stores one.
        val value = remember { mutableStateOf<Any?>(null) }
        // With no image source, the state is reset to null during composition so a previously
        // loaded image does not remain on screen.
        if (text != null) {
            val builder = ImageRequest.Builder(LocalContext.current)
            builder.data(text)
            // Keeps the decoded bitmap a regular software bitmap rather than a hardware one.
            builder.allowHardware(false)
            // Requests a width of 640 pixels with no height constraint.
            builder.size(Size(Dimension.Pixels(640), Dimension.Undefined))
            // Setting the size clears the lifecycle, size resolver and scale resolved earlier, so
            // the fixed size set above is the one that applies.
            // Caching is disabled, so each new key fetches again rather than showing a stale
            // image.
            builder.memoryCachePolicy(CachePolicy.DISABLED)
            val request = builder.build()
            // Keyed on the source, so a new value cancels the running load and starts another,
            // while recompositions with the same value leave it running.
            LaunchedEffect(text) {
                PhotoLoadEffect(imageLoader, request, value)(this)
            }
        } else value.value = null
        Row(modifier) {
            InfoListItemContent(state, this@StatusWidgetContent, value).rowContent(this)
        }
    }

    @Composable
    fun icon(modifier: GlanceModifier) {
        // Draws the obstacle-area drawable scaled to fit and tinted with the accent color, with no
        // content description.
        Image(
            ImageProvider(R.drawable.ic_obstacle_area),
            null,
            modifier,
            ContentScale.Fit,
            ColorFilter.tint(ThemeColors.accentPair)
        )
    }

    @Composable
    fun header(modifier: GlanceModifier, badge: ImageBitmap, title: String, subtitle: String) {
        // Adds 12 dp of start padding on top of the caller's modifier, and aligns content to the
        // top and end.
        Column(modifier.padding(start = 12f.dp), Alignment.Top, Alignment.End) {
            HeaderContent(this@StatusWidgetContent, badge, title, subtitle)
        }
    }

    @Composable
    fun statusBlock(modifier: GlanceModifier, badge: ImageBitmap?, text: String) {
        // A non-null badge is shown centered. Otherwise the text goes through footer on the
        // secondary theme background.
        if (badge != null) {
            Box(modifier, Alignment.Center) { BadgeIcon(badge) }
        } else {
            footer(modifier.background(ThemeColors.secondaryPair), text)
        }
    }

    @Composable
    fun thumbnail(modifier: GlanceModifier, state: WidgetState, imageLoader: ImageLoader) {
        val title = state.title
        val placeholder = ImageBitmap.imageResource(LocalContext.current.resources, R.drawable.img_widget_thumbnail)
        // The placeholder is only the initial value. remember keeps the last stored value across
        // recompositions until the effect replaces it.
        val value = remember { mutableStateOf<Any?>(placeholder) }
        // The title field serves as the image source here. With no title, the state falls back to
        // the placeholder bitmap.
        if (title != null) {
            val builder = ImageRequest.Builder(LocalContext.current)
            builder.data(title)
            builder.allowHardware(false)
            builder.size(Size(Dimension.Pixels(640), Dimension.Undefined))
            builder.memoryCachePolicy(CachePolicy.DISABLED)
            val request = builder.build()
            LaunchedEffect(title) {
                // The request setup matches imageBlock, but the load runs through PhotoRetryEffect
                // and the result is laid out in a Column.
                PhotoRetryEffect(imageLoader, request, value)(this)
            }
        } else value.value = placeholder
        Column(modifier, Alignment.Top, Alignment.Start) {
            InfoListItemContent(state, this@StatusWidgetContent, value).columnContent(this)
        }
    }

    @Composable
    fun paddedLabel(
        modifier: GlanceModifier,
        badge: ImageBitmap?,
        text: String?,
        horizontalPadding: Float = 16f,
        verticalPadding: Float = 0f
    ) {
        Column(modifier, Alignment.Top, Alignment.End) {
            // The defaults are 16 horizontal and 0 vertical. TitledSectionContent receives the
            // vertical value before the horizontal one.
            TitledSectionContent(text, this@StatusWidgetContent, badge, verticalPadding, horizontalPadding)(this)
        }
    }

    @Composable
    fun actionButton(modifier: GlanceModifier, state: WidgetState) {
        // ActionContent receives this widget and the full state inside a box aligned to the top
        // start.
        Box(modifier, Alignment.TopStart) {
            ActionContent(this@StatusWidgetContent, state)
        }
    }

    @Composable
    fun textRow(modifier: GlanceModifier, text: String) {
        // Draws a single line of text in the 11 sp tertiaryGauge style with no further layout.
        Text(text, modifier, tertiaryGauge)
    }

    @Composable
    fun footer(modifier: GlanceModifier, text: String) {
        // Centers the footer content both vertically and horizontally within the caller's
        // modifier.
        Column(modifier, Alignment.CenterVertically, Alignment.CenterHorizontally) { FooterContent(text, this@StatusWidgetContent) }
    }

    @Composable
    fun avatar(modifier: GlanceModifier, state: WidgetState, imageLoader: ImageLoader) {
        val text = state.title
        val placeholder = ImageBitmap.imageResource(LocalContext.current.resources, R.drawable.img_widget_thumbnail)
        // This uses the same title source and placeholder as thumbnail, but it loads through
        // PhotoFallbackEffect and lays out in a Row via rowContent.
        val mutable = remember { mutableStateOf<Any?>(placeholder) }
        if (text != null) {
            val builder = ImageRequest.Builder(LocalContext.current)
            builder.data(text)
            builder.allowHardware(false)
            builder.size(Size(Dimension.Pixels(640), Dimension.Undefined))
            builder.memoryCachePolicy(CachePolicy.DISABLED)
            val request = builder.build()
            LaunchedEffect(text) {
                PhotoFallbackEffect(imageLoader, request, mutable)(this)
            }
        } else mutable.value = placeholder
        Row(modifier) {
            InfoListItemContent(state, this@StatusWidgetContent, mutable).rowContent(this)
        }
    }
}
