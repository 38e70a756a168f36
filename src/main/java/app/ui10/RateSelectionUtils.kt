/*
 * Connects an EventStateViewModel to a screen that only reacts to state, and also provides helpers
 * that render a Drawable into a Bitmap. RateTypeSelectionRoute builds the factory, resolves the
 * ViewModelStoreOwner and its creation extras, collects the view model's state and passes it to
 * RateSelectionScreen. RateSelectionScreen draws nothing. When the state carries a selection flag,
 * it reports the rate type, calls the matching select callback and then onBack, in that order.
 * drawableToBitmapIntrinsic delegates to drawableToScaledBitmap using the drawable's intrinsic
 * size.
 */
@file:JvmName("RateSelectionUtils")
package app.ui10

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.modules2.ModuleInitializer
import app.location.viewmodel.ViewModelFactory
import app.compose3.AppLocalization
import kola.overview.OverviewLambda
import ui.events.EventStateViewModel
import app.ratetypeselection.RateSelectionState
import app.ratetypeselection.RateType
import app.ui9.rememberScreenActions
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.events.CustomDriveAvailability

/**
 * The effect restarts whenever state changes by equality. rememberUpdatedState lets it call the
 * latest select lambdas without restarting. onRateTypeSelected and onBack, by contrast, are the
 * values captured when the effect launched.
 */
@Composable
@JvmName("RateSelection")
fun RateSelectionScreen(
    state: CustomDriveAvailability,
    onRateTypeSelected: (RateType) -> Unit,
    fixRateSelect: () -> Unit,
    multipleFixedRateSelect: () -> Unit,
    dynamicRateSelect: () -> Unit,
    onBack: () -> Unit,
) {
    val currentFixRateSelect by rememberUpdatedState(fixRateSelect)
    val currentMultipleFixedRateSelect by rememberUpdatedState(multipleFixedRateSelect)
    val currentDynamicRateSelect by rememberUpdatedState(dynamicRateSelect)
    LaunchedEffect(state) {
        // If no flag is set, the effect ends without invoking any callback.
        val rateType = state.selectedRateType ?: return@LaunchedEffect
        onRateTypeSelected(rateType)
        when (rateType) {
            RateType.Fixed -> currentFixRateSelect()
            RateType.MultipleFixed -> currentMultipleFixedRateSelect()
            RateType.Dynamic -> currentDynamicRateSelect()
        }
        onBack()
    }
}

@Composable
fun RateTypeSelectionRoute(
    selectedRateType: (RateType) -> Unit,
    fixRateSelect: () -> Unit,
    multipleFixedRateSelect: () -> Unit,
    dynamicRateSelect: () -> Unit,
) {
    // remember keeps one emitter across recompositions, while the factory below is rebuilt on
    // every recomposition.
    val eventEmitter = remember { ModuleInitializer(8) }
    val serviceLocator = AppLocalization.lokatorLocal.current
    // The double-bang throws NullPointerException if the composition provides no locator.
    val factory = ViewModelFactory(28, eventEmitter, serviceLocator!!)

    // Fails fast with IllegalStateException when composed outside any ViewModelStoreOwner.
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Uses the owner's default extras when it offers them, otherwise CreationExtras.Empty.
    val creationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }

    val eventStateViewModel =
        rememberViewModel(
            key = null,
            modelClass = EventStateViewModel::class,
            owner = viewModelStoreOwner,
            factory = factory,
            extras = creationExtras,
        )
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen's effect sees no new state while in the background.
    val state = eventStateViewModel.state.collectAsStateWithLifecycle().value

    // Keyed on the view model, so the back lambda is rebuilt only when a different view model
    // instance is returned.
    val onBack = remember(eventStateViewModel) { OverviewLambda(eventStateViewModel, 11) }

    RateSelectionScreen(
        state = state,
        onRateTypeSelected = selectedRateType,
        fixRateSelect = fixRateSelect,
        multipleFixedRateSelect = multipleFixedRateSelect,
        dynamicRateSelect = dynamicRateSelect,
        onBack = { onBack() }
    )

    val screenActions = rememberScreenActions()
    screenActions.showBanner(eventStateViewModel::onUiEvent)
}

/**
 * The rate type whose flag the view model set, null while none is set. The state's three flags
 * follow the order of the screen's callbacks: fixed, multiple fixed, dynamic.
 */
private val CustomDriveAvailability.selectedRateType: RateType?
    get() = when {
        showCustomDriveDialog -> RateType.Fixed
        showCustomDrive -> RateType.MultipleFixed
        showCustomDriveError -> RateType.Dynamic
        else -> null
    }

/**
 * A BitmapDrawable takes a fast path when config is null or already matches. It returns the same
 * bitmap instance if the size matches, otherwise it returns a filtered scaled copy. For example, a
 * 48×48 bitmap requested at 96×96 is scaled, while an RGB_565 bitmap requested as ARGB_8888 falls
 * through to drawing.
 */
fun drawableToScaledBitmap(
    drawable: Drawable,
    width: Int,
    height: Int,
    config: Bitmap.Config?,
): Bitmap {
    if (drawable is BitmapDrawable) {
        // Throws IllegalArgumentException with "bitmap is null" if the drawable holds no bitmap.
        requireNotNull(drawable.bitmap) { "bitmap is null" }

        if (config == null || drawable.bitmap.config == config) {
            return if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                drawable.bitmap
            } else {
                Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
            }
        }
    }

    // setBounds mutates the drawable itself, so its bounds are saved here and restored after
    // drawing.
    val oldLeft = drawable.bounds.left
    val oldTop = drawable.bounds.top
    val oldRight = drawable.bounds.right
    val oldBottom = drawable.bounds.bottom

    // Draw into a fresh bitmap, then restore the drawable's original bounds
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))

    drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}

/**
 * Drawables without an intrinsic size report -1, and coercing to 1 keeps the bitmap dimensions
 * positive. For example, such a drawable yields a 1×1 bitmap.
 */
fun drawableToBitmapIntrinsic(
    drawable: Drawable,
    width: Int = drawable.intrinsicWidth.coerceAtLeast(1),
    height: Int = drawable.intrinsicHeight.coerceAtLeast(1),
): Bitmap {
    return drawableToScaledBitmap(drawable, width, height, null)
}
