/*
 * Builds Compose screens and widget helpers: a charging-statistics route with a toolbar above a
 * scrolling column of three full-width images, a speech route with a microphone button, and
 * functions that turn app-widget ids and option bundles into keys and sizes. Routes fetch their
 * view models from Koin and register them with ActiveLifecycleEffect before reading state. The
 * speech route switches to a view-model-free container button when accessibility is enabled.
 * Otherwise it shows the microphone only while the collected state is available. While recording,
 * the button pulses by scaling between 1 and 1.2.
 */
@file:JvmName("SwitchRenderer")
package app.ui9

import app.ui9.TextComposables.isAccessibilityEnabled
import app.screens2.loadPainter
import app.R
import android.os.Bundle
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.map.search.CardSpec
import app.map.search.SpeechViewModel
import app.charging4.ProfileViewModel
import app.charging4.onGoBack
import app.screens2.FabIconButton
import androidx.compose.ui.res.painterResource
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.SurfaceStyle
import app.ui10.ActiveLifecycleEffect
import org.koin.androidx.compose.koinViewModel

@Composable
fun chargingStatsRoute() {
	val profileViewModel = koinViewModel<ProfileViewModel>()
	ActiveLifecycleEffect(profileViewModel)

	// The bound reference is passed down, so GarviViaContent never touches the view model and can
	// be called with any back callback.
	val f= profileViewModel::onGoBack
	GarviViaContent(
		onGoBack = f
	)
}

@Composable
internal fun GarviViaContent(
	onGoBack: () -> Unit
) {
	Column(
		modifier = Modifier
			.fillMaxSize()
	) {
		// zIndex 1 draws the toolbar above its sibling, the scrolling content.
		Toolbar(
			modifier = Modifier.zIndex(1f),
			title = "Charging statistics",
			onBack = BackItem(onClick = onGoBack)
		)
		Box {
			Column(
				modifier = Modifier
					.verticalScroll(rememberScrollState())
					.padding(SurfaceStyle.style.current.padding),
			) {
				// All three images share this modifier: full width with a top gap, so each image
				// scales to the column width and sits apart from the one above.
				val modifier =
					Modifier
						.fillMaxWidth(1.0f)
						.padding(
							top =
								SurfaceStyle.style.current.mediumLarge,
						)

				Image(
					painter = loadPainter(2131230884),
					contentDescription = null,
					modifier = modifier,
					contentScale = ContentScale.FillWidth,
				)

				Image(
					painter = loadPainter(app.resources.files.R.drawable.statistics_2),
					contentDescription = null,
					modifier = modifier,
					contentScale = ContentScale.FillWidth,
				)

				Image(
					painter = loadPainter(app.resources.files.R.drawable.statistics_3),
					contentDescription = null,
					modifier = modifier,
					contentScale = ContentScale.FillWidth,
				)
			}
		}
	}
}

@Composable
fun recordSpeechRoute(modifier: Modifier) {

	val isScreenReaderEnabled =  isAccessibilityEnabled()

	// The early return comes before any view model is requested or registered, so screen-reader
	// users get the container button instead.
	if (isScreenReaderEnabled == true) return microphoneFabContainer(modifier = modifier)

	val speechViewModel = koinViewModel<SpeechViewModel>()
	ActiveLifecycleEffect(speechViewModel)

	val uiState by speechViewModel.readState.collectAsState()
	// While speech is unavailable nothing is drawn.
	if (uiState.isAvailable) {
		val f= speechViewModel::onRecordSpeech
		microphoneFab(
			microphoneState = uiState,
			onRecordSpeech = f,
			modifier = modifier,
		)
	}
}

@Composable
internal fun microphoneFab(
	microphoneState: CardSpec,
	modifier: Modifier,
	onRecordSpeech: () -> Unit = {},
) {
	// The infinite transition exists only while recording. It runs 800 ms from 1 to 1.2 and 800 ms
	// back, a full pulse every 1.6 s. When recording stops it leaves the composition and the scale
	// returns to 1.
	val animatedFloat =
		if (microphoneState.isRecording) {
			val infiniteTransition =
				rememberInfiniteTransition(label = "microphone fab transition")
			infiniteTransition.animateFloat(
				initialValue = 1f,
				targetValue = 1.2f,
				animationSpec = infiniteRepeatable(
					animation = TweenSpec(
						durationMillis = 800,
						easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f),
					),
					repeatMode = RepeatMode.Reverse,
				),
				label = "microphone fab animation",
			).value
		} else {
			1.0f
		}
	FabIconButton(
		drawable = app.resources.files.R.drawable.microphone_1,
		onClick = onRecordSpeech,
		modifier =
			if (animatedFloat == 1.0f && animatedFloat == 1.0f) {
				modifier
			} else {
				modifier.graphicsLayer(
					scaleX = animatedFloat,
					scaleY = animatedFloat,
				)
			},
	)
}

@Composable
fun microphoneFabContainer(modifier: Modifier) {
	ContentSurface(isSurfaceVisible = false) { microphoneFab2(modifier) }
}

/**
 * For example, id 42 gives "appWidget-42".
 */
fun appWidgetKey(appWidgetId: Int): String = "appWidget-$appWidgetId"

// Pairs the max width with the min height and the min width with the max height; unset pairs are skipped.
fun getAppWidgetSizes(bundle: Bundle): List<DpSize> {
	// A missing key reads as 0, so zero counts as unset. For example, maxWidth 300 and minHeight
	// 100 give a 300 x 100 dp wide size.
	val minHeight = bundle.getInt("appWidgetMinHeight", 0)
	val maxWidth = bundle.getInt("appWidgetMaxWidth", 0)
	val wideSize =
		if (minHeight != 0 && maxWidth != 0) {
			DpSize(maxWidth.dp, minHeight.dp)
		} else {
			null
		}
	val maxHeight = bundle.getInt("appWidgetMaxHeight", 0)
	val minWidth = bundle.getInt("appWidgetMinWidth", 0)
	val tallSize =
		if (maxHeight != 0 && minWidth != 0) {
			DpSize(minWidth.dp, maxHeight.dp)
		} else {
			null
		}
	// listOfNotNull drops unset sizes, so the result holds zero, one or two entries with the wide
	// size first, and an empty bundle gives an empty list.
	return listOfNotNull(wideSize, tallSize)
}

/**
 * The microphone button without the speech view model (the container variant, as previews show it): not recording,
 * and a tap does nothing.
 */
@Composable
internal fun microphoneFab2(modifier: Modifier) {
	microphoneFab(microphoneState = CardSpec(), modifier = modifier)
}
