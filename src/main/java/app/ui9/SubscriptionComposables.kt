/*
 * Shows a subscription prompt as a dimmed full-screen overlay with a card anchored to the bottom,
 * and turns drawables into bitmaps of a requested size and config. SubscriptionScreen gets a
 * SubscriptionViewModel from Koin, pushes the current license state and prices into it through
 * runAction, then renders whatever readState emits. SubscriptionContent draws the scrim and popup,
 * and LicenseStatusCard lays out the header, title, status line and one action button from that
 * state. Button clicks go back to the view model, which also receives the caller's onSubscribe.
 * drawableToBitmap is independent of the UI: it reuses a source bitmap when config and scale
 * already match, and otherwise redraws the drawable onto a new canvas.
 */
package app.ui9

import app.ui9.TextComposables.isAccessibilityEnabled
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.license.SubscriptionLicenseState
import app.screens2.PrimaryButton
import design.ScaleUtils
import effects.AnimationEffect
import app.theme2.Dimensions
import org.koin.androidx.compose.koinViewModel
import sizing.Scale
import app.size.Size2
import subscription.SubscriptionUiState
import subscription.SubscriptionViewModel
import kotlin.math.roundToInt

object SubscriptionComposables {
    
    /**
     * Основной экран подписки
     * Обрабатывает состояние подписки и отображает соответствующий UI
     */
    @Composable
    fun SubscriptionScreen(
        subscriptionLicenseState: SubscriptionLicenseState,
        modifier: Modifier = Modifier,
        onSubscribe: () -> Unit = {},
        onDismiss: (() -> Unit)? = null
    ) {
        // Если подписка активна, экран не показываем
        if (subscriptionLicenseState == SubscriptionLicenseState.Active) {
            return
        }
        
        // With accessibility enabled, the view model is never created and only the empty,
        // invisible surface is composed.
        if (isAccessibilityEnabled()) {
            SubscriptionPreview()
            return
        }
        
        val vm: SubscriptionViewModel = koinViewModel()
        
        AnimationEffect(vm)
        
        val currentState = vm.currentState
        val monthlyPrice = SlotsUiModel.monthlyPrice(subscriptionLicenseState, vm.subscriptionInfo)
        val yearlyPrice = SlotsUiModel.yearlyPrice(subscriptionLicenseState, vm.subscriptionInfo)
        
        // runAction runs on every recomposition, merging the latest license state and prices into
        // a copy of currentState, so changes in subscriptionLicenseState or subscriptionInfo reach
        // the view model on the next recomposition.
        vm.runAction(
            currentState.copy(
                licenseState = subscriptionLicenseState,
                monthlyPrice = monthlyPrice,
                yearlyPrice = yearlyPrice
            )
        )
        
        // Rendering reads readState rather than currentState, so what is drawn is whatever the
        // view model emits after handling the action.
        val state by vm.readState.collectAsState()
        
        LifecycleCallbacks(
            onEnable = { vm.onEnable() },
            onDisable = { vm.onDisable() }
        )
        
        // Показываем контент
        if (state.isVisible) {
            // The caller's onSubscribe is not called directly here; it is handed to
            // vm.onSubscribe, which decides when to invoke it.
            SubscriptionContent(
                state = state,
                modifier = modifier,
                onOpen = { vm.onOpenSubscriptions() },
                onSubscribe = { vm.onSubscribe(onSubscribe) },
                onDismiss = onDismiss
            )
        }
    }
    
    @Composable
    fun SubscriptionPreview() {
        ContentSurface(visible = false) {}
    }
    
    /**
     * Основной контент: затемнение и всплывающая карточка
     */
    @Composable
    fun SubscriptionContent(
        state: SubscriptionUiState,
        modifier: Modifier,
        onOpen: () -> Unit,
        onSubscribe: () -> Unit,
        onDismiss: (() -> Unit)?
    ) {
        // The scrim is 60% opaque black over the whole area, and the empty tap detector consumes
        // taps so they do not reach the content underneath the overlay.
        Box(
            modifier = modifier
                .background(
                    Color.Black.copy(alpha = 0.6f),
                    RectangleShape
                )
                .fillMaxSize()
                .pointerInput(Unit) { detectTapGestures { } }
        ) {
            // When onDismiss is null, onDismissRequest does nothing.
            Popup(
                alignment = Alignment.BottomCenter,
                onDismissRequest = { onDismiss?.invoke() },
                // Закрытие кнопкой «назад» только при наличии обработчика
                properties = PopupProperties(dismissOnBackPress = onDismiss != null)
            ) {
                // onOpen arrives as the card's onRenew and onSubscribe as its onManage, and the
                // card pairs each with its matching action below.
                LicenseStatusCard(state, onOpen, onSubscribe)
            }
        }
    }
    
    /**
     * Карточка статуса лицензии с кнопкой действия
     */
    @Composable
    fun LicenseStatusCard(
        license: SubscriptionUiState,
        onRenew: () -> Unit,
        onManage: () -> Unit
    ) {
        // Only the top corners are rounded, using the padding dimension as the radius, and the
        // same padding is applied on all four sides.
        Column(
            modifier = Modifier
                .background(
                    LocalSemanticColors.current.background,
                    RoundedCornerShape(
                        topStart = LocalDimensions.current.padding,
                        topEnd = LocalDimensions.current.padding
                    )
                )
                .padding(
                    LocalDimensions.current.padding,
                    LocalDimensions.current.padding,
                    LocalDimensions.current.padding,
                    LocalDimensions.current.padding
                )
        ) {
            // The header shows monthlyPrice as its text and is flagged as expired only for the
            // Expired license state.
            LicenseStateHeader(
                text = license.monthlyPrice,
                isExpired = license.licenseState == SubscriptionLicenseState.Expired
            )
            
            // Заголовок
            LicenseLabel(
                text = stringResource(2131886460),
                style = LocalTypography.current.titleMedium,
                modifier = Modifier.padding(bottom = LocalDimensions.current.small)
            )
            
            // Статус или сообщение об ошибке
            val purchaseValid = license.purchaseValid
            // A null purchaseValid hides the status line; true shows a fixed string resource, and
            // false shows yearlyPrice in its place.
            if (purchaseValid != null) {
                val text = if (purchaseValid) stringResource(2131886459) else license.yearlyPrice
                Text(
                    text = text,
                    modifier = Modifier.padding(bottom = LocalDimensions.current.small),
                    style = LocalTypography.current.bodyMedium.copy(color = LocalSemanticColors.current.onTertiary)
                )
            }
            
            // Кнопка действия
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // OpenSubscriptions calls onRenew and Subscribe calls onManage, each with its own
                // label; a null action yields no pair, so no button is drawn.
                val button = when (license.action) {
                    SubscriptionAction.OpenSubscriptions -> 2131886455 to onRenew
                    SubscriptionAction.Subscribe -> 2131886804 to onManage
                    null -> null
                }
                button?.let { (textRes, onClick) ->
                    PrimaryButton(stringResource(textRes), onClick)
                }
            }
        }
    }
    
    /**
     * Превью для карты маршрутов
     */
    @Composable
    fun RouteMapPreview() {
        RouteTypeScreen("route_map")
    }
    
    /**
     * Утилита для конвертации Drawable в Bitmap с масштабированием
     */
    public fun drawableToBitmap(
        drawable: Drawable,
        bitmapConfig: Bitmap.Config?,
        size: Size2,
        scale: Scale,
        allowInexactSize: Boolean
    ): Bitmap {
        // On the fast path, a BitmapDrawable whose bitmap already has the effective config is
        // returned as is when inexact size is allowed or the scale multiplier is exactly 1.0;
        // anything else falls through to redrawing.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A null or HARDWARE config is treated as ARGB_8888, the same substitution used when
            // the new bitmap is created below, since a Canvas cannot draw into a hardware bitmap.
            if (bitmap.config == (if ((bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE)) Bitmap.Config.ARGB_8888 else bitmapConfig)) {
                if (allowInexactSize) {
                    return bitmap
                }
                // Size2.DEFAULT means keep the source size, so the target equals the bitmap's own
                // width and height; other sizes are converted to pixels with Dimensions.toPx.
                val rs = ScaleUtils.computeSizeMultiplier(
                    width = bitmap.width,
                    height = bitmap.height,
                    dstWidth = if ((size == Size2.DEFAULT)) bitmap.width else  Dimensions.toPx(size.width, scale),
                    dstHeight = if ((size == Size2.DEFAULT)) bitmap.height else  Dimensions.toPx(size.height, scale),
                    scale = scale
                )
                if (rs == 1.0) return bitmap
            }
        }

        // mutate() gives this drawable its own state, so changes made here do not spread to other
        // drawables sharing that state.
        val mutableDrawable = drawable.mutate()

        // Nonpositive sizes, such as the -1 intrinsic size of a drawable with no natural size,
        // fall back to 512, so such a drawable gets a 512 by 512 base before scaling.
        var width = ((mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth)
            .takeIf { it > 0 } ?: 512

        var height = ((mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight)
            .takeIf { it > 0 } ?: 512

        val rs = ScaleUtils.computeSizeMultiplier(
            width = width,
            height = height,
            dstWidth = if ((size == Size2.DEFAULT)) width else  Dimensions.toPx(size.width, scale),
            dstHeight = if ((size == Size2.DEFAULT)) height else  Dimensions.toPx(size.height, scale),
            scale = scale
        )

        // For example, a 300 by 200 source with a multiplier of 0.5 becomes a 150 by 100 bitmap;
        // fractional results are rounded to the nearest pixel.
        width = (rs * width).roundToInt()
        height = (rs * height).roundToInt()

        val bitmap = Bitmap.createBitmap(
            width,
            height,
            if (bitmapConfig == null  || bitmapConfig == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else bitmapConfig
        )

        val canvas = Canvas(bitmap)
        // The original bounds are saved because setBounds changes the drawable the caller passed
        // in.
        val Rect = mutableDrawable.bounds
        val left = Rect.left
        val top = Rect.top
        val right = Rect.right
        val bottom = Rect.bottom
        // Drawing with bounds 0, 0, width, height stretches the drawable to fill the whole new
        // bitmap.
        mutableDrawable.setBounds(0, 0, width, height)
        mutableDrawable.draw(canvas)
        // Restoring the saved bounds leaves the drawable laid out as it was for any other place
        // that draws it.
        mutableDrawable.setBounds(left, top, right, bottom)
        return bitmap
    }
}
