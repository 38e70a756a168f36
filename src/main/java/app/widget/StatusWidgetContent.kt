package app.widget

import C2.BackgroundColor
import C2.BackgroundImage
import C2.BadgeStyle
import C2.ImageRes
import C2.Locals
import C2.ObstacleArea
import C2.TintColor
import C2.TintFilter
import D2.ActionModifier
import D2.Key2
import D2.MapHolder
import D2.Pair2
import E2.CornerModifier
import E2.LogUtils
import E2.WidgetBase
import J2.Alignments
import J2.PaddingModifier
import L8.CertificatePinner
import N2.FixedSizeStrategy
import N2.SizeStrategy
import O2.Radius
import W8.CacheMode
import W8.RequestBuilder
import X8.Dimensions
import X8.FixedSizeResolver
import X8.PixelSize
import X8.TargetSize
import android.content.ComponentName
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.linking.WidgetState
import app.ui9.ContinuationRunner
import app.ui9.GarageSettingsComposables
import app.ui9.JsonUtils
import app.ui9.intToEmUnit
import app.ui9.packDpSize
import app.screens2.AuthScreenKt
import app.screens2.FlashUtils
import app.screens2.MapDescriptors
import app.screens2.NavigationMappers
import app.screens2.ScreenTitles
import u0.ComposeRuntime
import app.size.Size2
import w1.TextSize

class StatusWidgetContent : WidgetBase() {
    /**
     * The widget advertises exactly these four sizes. The layout code compares Locals.size against
     * the same packed values.
     */
    val dumpTask: LogUtils =
        LogUtils(
            setOf(
                Size2(sizeWide),
                Size2(sizeSmall),
                Size2(sizeLarge),
                Size2(sizeMedium)
            )
        )

    companion object {
        // Sizes are packed width/height pairs in dp. For example, medium is 130 wide by 150 high,
        // and wide is 230 by 50.
        val sizeMedium: Long = packDpSize(130.0f, 150.0f)
        val sizeSmall: Long = packDpSize(130.0f, 50.0f)
        val sizeWide: Long = packDpSize(230.0f, 50.0f)
        val sizeLarge: Long = packDpSize(230.0f, 150.0f)
        // Base spacing in dp. The top padding uses half of it (6 dp), and the other sides use the
        // full 12 dp.
        const val spacing: Float = 12f
    }

    /**
     * The main and secondary gauges share 16 em at weight 700 and differ only in colour. The
     * tertiary gauge is smaller, at 11 em and weight 400.
     */
    val mainGauge =
        FixedSizeStrategy(ThemeColors.tertiaryPair, TextSize(intToEmUnit(16)), SizeStrategy(700), 120)
    val secondaryGauge =
        FixedSizeStrategy(ThemeColors.surfacePair, TextSize(intToEmUnit(16)), SizeStrategy(700), 120)
    val tertiaryGauge =
        FixedSizeStrategy(ThemeColors.errorPair, TextSize(intToEmUnit(11)), SizeStrategy(400), 120)

    /**
     * A fresh store is made for each refresh and always cleared in finally, even if rendering
     * throws. This way no view models outlive a single pass.
     */
    override suspend fun refresh() {
        val store = ViewModelStoreHolder()
        try {
            ContinuationRunner.runContent { WidgetHost(store, this@StatusWidgetContent) }
        } finally {
            store.store.clear()
        }
    }

    @Composable
    fun mediumContent(state: WidgetState, imageLoader: CertificatePinner) {
        val size = Locals.size.current.packed
        // Below API 31 the background comes from a drawable resource
        val background: ObstacleArea = if (Build.VERSION.SDK_INT < 31) {
            BackgroundImage(ImageRes(2131232083), 2, null)
        } else {
            BackgroundColor(ThemeColors.backgroundPair).then(CornerModifier(Radius(16)))
        }
        val padded = background.then(
            PaddingModifier(
                NavigationMappers.paddingOf(spacing / 2f),
                NavigationMappers.paddingOf(spacing),
                NavigationMappers.paddingOf(spacing),
                NavigationMappers.paddingOf(spacing)
            )
        )
        val context = Locals.context.current
        val action = MapHolder(
            ComponentName(context, "cz.beldavik.prinenix.app.main.system.MainActivity"),
            JsonUtils.buildLinkedMap(*arrayOf(Pair2(Key2("WIDGET_ACTION_MEDIUM"), size == sizeMedium)))
        )
        AuthScreenKt.Container(padded.then(ActionModifier(action)), 0, 0) {
            MediumLayout(size, this@StatusWidgetContent, state, imageLoader)
        }
    }

    @Composable
    fun infoRow(
        modifier: ObstacleArea,
        label: String,
        value: String,
        detail: String,
        footnote: String,
        emphasized: Boolean,
        status: Boolean?
    ) {
        ScreenTitles.ContentWithPadding(modifier, 2, 0) {
            ComposableSection(this@StatusWidgetContent, label, status, value, emphasized, detail, footnote)
        }
    }

    @Composable
    fun imageBlock(modifier: ObstacleArea, state: WidgetState, imageLoader: CertificatePinner) {
        val text = state.image
        // The result holds across recompositions. It stays null until the effect below finishes,
        // and the content has to handle that null state.
        val value = remember { mutableStateOf<Any?>(null) }
        if (text != null) {
            val builder = RequestBuilder(Locals.context.current)
            builder.data = text
            // Hardware bitmaps are turned off, and the width is capped at 640 px with the height
            // left undefined. This keeps the decoded image small enough for the widget.
            builder.allowHardware = false
            builder.sizeResolver = FixedSizeResolver(TargetSize(PixelSize(640), Dimensions.undefined))
            // Lifecycle, size resolver and scale are cleared so the builder does not reuse values
            // resolved earlier. The fixed size set above is the one that applies.
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            // Caching is disabled, so each new key fetches again rather than showing a stale
            // image.
            builder.cachePolicy = CacheMode.DISABLED
            val request = builder.build()
            // Keyed on the data value, so the load restarts only when that value changes, not on
            // every recomposition.
            ComposeRuntime.launchedEffect(text) {
                value.value = imageLoader.execute(request)
            }
        } else value.value = null
        AuthScreenKt.Container(modifier, 0, 0) {
            ContentWithPaddingInfo(this@StatusWidgetContent, state, imageLoader, value)
        }
    }

    @Composable
    fun icon(modifier: ObstacleArea) {
        GarageSettingsComposables.SectionContent(
            ImageRes(2131231230),
            modifier,
            0,
            TintFilter(TintColor(ThemeColors.accentPair))
        )
    }

    @Composable
    fun header(modifier: ObstacleArea, badge: BadgeStyle, title: String, subtitle: String) {
        ScreenTitles.ContentWithPadding(NavigationMappers.withPadding(modifier, 12f, 0.0f, 0.0f, 14), 0, 2) {
            HeaderContent(this@StatusWidgetContent, badge, title, subtitle)
        }
    }

    @Composable
    fun statusBlock(modifier: ObstacleArea, badge: BadgeStyle?, text: String) {
        // A badge replaces the text footer. The footer with its secondary background is drawn only
        // when there is no badge.
        if (badge != null) {
            MapDescriptors.MapOverlay(modifier, Alignments.center) { BadgeIcon(badge) }
        } else {
            footer(modifier.then(BackgroundColor(ThemeColors.secondaryPair)), text)
        }
    }

    @Composable
    fun thumbnail(modifier: ObstacleArea, state: WidgetState, imageLoader: CertificatePinner) {
        val title = state.title
        val placeholder = ImageRes(2131232078)
        val value = remember { mutableStateOf<Any?>(placeholder) }
        // Unlike imageBlock, a null title resets to the placeholder drawable, not to null, so the
        // thumbnail is never empty.
        if (title != null) {
            val builder = RequestBuilder(Locals.context.current)
            builder.data = title
            builder.allowHardware = false
            builder.sizeResolver = FixedSizeResolver(TargetSize(PixelSize(640), Dimensions.undefined))
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            builder.cachePolicy = CacheMode.DISABLED
            val request = builder.build()
            ComposeRuntime.launchedEffect(title) {
                value.value = imageLoader.execute(request)
            }
        } else value.value = placeholder
        ScreenTitles.ContentWithPadding(modifier, 0, 0) {
            ThumbnailContent(this@StatusWidgetContent, state, value)
        }
    }

    @Composable
    fun paddedLabel(
        modifier: ObstacleArea,
        badge: BadgeStyle,
        text: String,
        horizontalPadding: Float = 16f,
        verticalPadding: Float = 0f
    ) {
        ScreenTitles.ContentWithPadding(modifier, 0, 2) {
            LabelContent(text, this@StatusWidgetContent, badge, verticalPadding, horizontalPadding)
        }
    }

    @Composable
    fun actionButton(modifier: ObstacleArea, state: WidgetState) {
        MapDescriptors.MapOverlay(modifier, Alignments.start) {
            ActionContent(this@StatusWidgetContent, state)
        }
    }

    @Composable
    fun textRow(modifier: ObstacleArea, text: String) {
        FlashUtils.SettingItem(text, modifier, tertiaryGauge, 0)
    }

    @Composable
    fun footer(modifier: ObstacleArea, text: String) {
        ScreenTitles.ContentWithPadding(modifier, 1, 1) { FooterContent(text, this@StatusWidgetContent) }
    }

    @Composable
    fun avatar(modifier: ObstacleArea, state: WidgetState, imageLoader: CertificatePinner) {
        val text = state.title
        val placeholder = ImageRes(2131232078)
        val mutable = remember { mutableStateOf<Any?>(placeholder) }
        if (text != null) {
            val builder = RequestBuilder(Locals.context.current)
            builder.data = text
            builder.allowHardware = false
            builder.sizeResolver = FixedSizeResolver(TargetSize(PixelSize(640), Dimensions.undefined))
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            builder.cachePolicy = CacheMode.DISABLED
            val request = builder.build()
            ComposeRuntime.launchedEffect(text) {
                mutable.value = imageLoader.execute(request)
            }
        } else mutable.value = placeholder
        AuthScreenKt.Container(modifier, 0, 0) {
            AvatarContent(state, this@StatusWidgetContent, mutable)
        }
    }
}
