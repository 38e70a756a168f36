/*
 * Adapts an Android Drawable to a Compose Painter and ties the drawable to composition. While
 * remembered, the drawable's callback is a kind-0 CallbackDelegate, so each invalidation reaches
 * onDrawableChanged, which bumps a state counter that onDraw reads, making Compose redraw.
 * Forgetting or abandoning stops animation, hides the drawable and detaches the callback.
 */
package ui.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] that draws a given Android Drawable via a DrawScope.
 */
public class DrawablePainter(
	public val drawable: Drawable,
) : Painter(), RememberObserver {
	@Suppress("MemberVisibilityCanBePrivate")
	public val invalidateCount: MutableState<Int> = mutableStateOf(value = 0)
	/**
	 * A negative intrinsic dimension means none, and Size.Unspecified then leaves sizing to the
	 * layout.
	 */
	private val intrinsicSizeState: MutableState<Size> = mutableStateOf(
		value = when {
			drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> Size(
				width = drawable.intrinsicWidth.toFloat(),
				height = drawable.intrinsicHeight.toFloat(),
			)
			else -> Size.Unspecified
		},
	)

	override val intrinsicSize: Size get() = this.intrinsicSizeState.value

	private val callback: Drawable.Callback by lazy(
		initializer = { CallbackDelegate(target = this, kind = 0) },
	)

	/**
	 * Gives the drawable bounds before its first draw; onDraw resets them to the draw area.
	 */
	init {
		when {
			drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> drawable.setBounds(
				0, 0, this.drawable.intrinsicWidth, this.drawable.intrinsicHeight,
			)
		}
	}

	override fun DrawScope.onDraw() {
		val canvas = drawContext.canvas
		// Reading the counter makes this draw observe drawable invalidations
		this@DrawablePainter.invalidateCount.value
		// Bounds follow the draw area on each draw, rounded: 99.6 by 40.4 becomes 100 by 40.
		this@DrawablePainter.drawable.setBounds(
			0, 0, size.width.roundToInt(),
			size.height.roundToInt(),
		)
		// The finally block keeps canvas state changed by the drawable from leaking into later
		// drawing, even if draw throws.
		try {
			canvas.save()
			this@DrawablePainter.drawable.draw(canvas.nativeCanvas)
		} finally {
			canvas.restore()
		}
	}

	override fun applyAlpha(alpha: Float): Boolean {
		// Maps 0..1 onto 0..255: 0.5 gives 127.5, which rounds to 128.
		this.drawable.alpha = (alpha * 255.0f).roundToInt().coerceIn(0, 255)
		return true
	}

	override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
		this.drawable.colorFilter = colorFilter?.asAndroidColorFilter()
		return true
	}

	override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
		val androidLayoutDirection = when (layoutDirection) {
			LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
			LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
		}
		// Passes on whether the drawable reports that the direction change had an effect.
		return this.drawable.setLayoutDirection(androidLayoutDirection)
	}

	internal fun onDrawableChanged() {
		// Only the change in value matters, since onDraw reads it to observe invalidations.
		++invalidateCount.value

		// Update our intrinsic size too
		this.intrinsicSizeState.value = when {
			this.drawable.intrinsicWidth >= 0 && this.drawable.intrinsicHeight >= 0 -> Size(
				width = this.drawable.intrinsicWidth.toFloat(),
				height = this.drawable.intrinsicHeight.toFloat(),
			)
			else -> Size.Unspecified
		}
	}

	override fun onRemembered() {
		// The callback is set before visibility and start, so invalidations from the first frames
		// reach this painter.
		this.drawable.callback = this.callback
		this.drawable.setVisible(true, true)
		when {
			this.drawable is Animatable -> this.drawable.start()
		}
	}

	override fun onForgotten() = this.onAbandoned()

	override fun onAbandoned() {
		when {
			this.drawable is Animatable -> this.drawable.stop()
		}
		this.drawable.setVisible(false, false)
		this.drawable.callback = null
	}
}
