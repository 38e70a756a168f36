/*
 * Maps side-sheet geometry and gesture decisions onto one horizontal edge: each getter and check
 * uses a left-side formula when edge is 0 and a right-side formula otherwise. Values are
 * recomputed on every call from the wrapped behavior's fields, and nothing is cached here, so
 * results follow the behavior's current state. minPosition and dragRange feed getPositionFraction,
 * isOverThreshold and hiddenOffset, so changing either shifts all three. The companion holds
 * separate static helpers for interval sizing, axis labels and cancelling a consumer.
 */
package sidesheet

import app.coroutine5.CoroutineLauncher

import channels.StoppingReasonStatus

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.sidesheet.SideSheetBehavior

import app.trip.stats.TripStatisticsIntervalType

import app.viewmodel6.CalendarConstants

import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.math.abs
import kotlin.math.max

// edge 0 places the sheet on the left side of the parent, any other value on the right side
class SideSheetEdgeHelper(@JvmField val behavior: SideSheetBehavior<*>, edge: Int) {
  @JvmField val edge = edge

  //
  //  Get methods for various properties
  //
  val dragRange: Int
    get() = when (edge) {
      // Clamped at zero, so a negative sum yields 0. With n = 300 and o = 16 the left range is
      // 316; with m = 1080, l = 300 and o = 16 the right range is 764.
      0 -> { max(0, behavior.n + behavior.o) }
      else -> { max(0, behavior.m - behavior.l - behavior.o) }
    }

  val minPosition: Int
    get() = when (edge) {
      // On the left edge this is negative: l = 300 and o = 16 give -316.
      0 -> { -behavior.l - behavior.o }
      else -> { behavior.m }
    }

  val sheetMargin: Int
    get() = when (edge) {
      0 -> { behavior.o }
      else -> { behavior.m }
    }

  val hiddenOffset: Int
    get() = when (edge) {
      // The right edge reuses dragRange, so its hidden offset gets the same zero clamp.
      0 -> { -behavior.l }
      else -> { dragRange }
    }

  //
  //  Edge specific methods
  //
  fun getMarginOnEdge(childLayoutParams: MarginLayoutParams): Int {
    return when (edge) {
      0 -> { childLayoutParams.leftMargin }
      else -> { childLayoutParams.rightMargin }
    }
  }

  fun isSwipeOutVelocity(velocity: Float): Boolean {
    return when (edge) {
      0 -> velocity > 0f
      else -> velocity < 0f
    }
  }

  fun getPositionFraction(left: Int): Float {
    return when (edge) {
      // With minPosition -316 and dragRange 316, left = 0 gives 316 / 632 = 0.5. On the right, m =
      // 1080, dragRange 764 and left = 922 give 158 / 316 = 0.5. A zero denominator yields
      // infinity or NaN from float division rather than an exception.
      0 -> { (left - minPosition).toFloat() / (dragRange - minPosition) }
      else -> { (behavior.m - left).toFloat() / (behavior.m - dragRange) }
    }
  }


  fun shouldCloseOnRelease(child: View, velocity: Float): Boolean {
    return when (edge) {
      // Adds k_2 times velocity to the child's left coordinate (its right coordinate for the other
      // edge) and closes when the absolute result exceeds 0.5.
      0 -> { abs((child.left + behavior.k_2 * velocity).toFloat()) > 0.5f }
      else -> { abs((child.right + behavior.k_2 * velocity).toFloat()) > 0.5f }
    }
  }

  fun applyMargin(marginParams: MarginLayoutParams, left: Int, right: Int) {
      when (edge) {
        0 -> {
          // Leaves the params untouched when left is beyond m; otherwise the left margin takes the
          // right argument as given.
          if (left > behavior.m) return
          marginParams.leftMargin = right
        }
        else -> {
          // The margin is computed before the bounds check but written only when left is at most
          // m; m = 1080 and left = 1000 give a right margin of 80.
          val margin = behavior.m - left
          if (left > behavior.m) return
          marginParams.rightMargin = margin
        }
      }
  }

  //
  //  functions related to input events
  //
  fun isOverThreshold(child: View): Boolean {
    return when (edge) {
      // Integer division truncates the threshold; with dragRange 316 and minPosition -316 it is
      // 632 / 2 = 316.
      0 -> { child.right < (dragRange - minPosition) / 2 }
      else -> { child.left > (dragRange + behavior.m) / 2 }
    }
  }

  fun getDragDirection(): Int {
    val dragEdge = when (edge) {
      // The left edge reports 1 and the right edge 0.
      0 -> { 1 }
      else -> { 0 }
    }
    return dragEdge
  }

  fun getParentEdge(coordinatorLayout: CoordinatorLayout): Int {
    return when (edge) {
      0 -> { coordinatorLayout.left }
      else -> { coordinatorLayout.right }
    }
  }

  fun getMarginedEdge(child: View): Int {
    return when (edge) {
      // Pushes the child's inner edge out by o, rightward for the left sheet and leftward for the
      // right one.
      0 -> { child.right + behavior.o }
      else -> { child.left - behavior.o }
    }
  }

  // a fling counts when it is mainly horizontal and faster than 500
  fun isFlingDominant(xVelocity: Float, yVelocity: Float): Boolean {
    // Both edges apply the same test. Velocities (600, 200) and (-600, 200) pass, while (400, 100)
    // fails the speed limit.
    return when (edge) {
      0 -> { abs(xVelocity) > abs(yVelocity) && abs(xVelocity) > 500 }
      else -> { abs(xVelocity) > abs(yVelocity) && abs(xVelocity) > 500 }
    }
  }

  companion object {
    @JvmStatic
    fun getSheetFraction(type: TripStatisticsIntervalType) =
      when (type) {
        TripStatisticsIntervalType.WEEK  -> 0.33f
        TripStatisticsIntervalType.MONTH -> 0.33f
        TripStatisticsIntervalType.YEAR  -> 0.70f
      }

    @JvmStatic
    fun getDisplayLabels(
      selectedType: TripStatisticsIntervalType,
      locale: Locale,
      canvasWidth: Int
    ): List<out CharSequence> =
      when (selectedType) {
        // Day names use the short style, while month names use the narrow style.
        TripStatisticsIntervalType.WEEK  -> CalendarConstants.days.map { it.getDisplayName(TextStyle.SHORT, locale) }
        TripStatisticsIntervalType.MONTH -> {
          // Four tick positions are rendered as truncated integers; canvasWidth 1000 gives "4",
          // "400", "660", "920".
          listOf(4.0f, canvasWidth * 0.40f, canvasWidth * 0.66f, canvasWidth * 0.92f)
            .map { "${it.toInt()}" }
        }
        TripStatisticsIntervalType.YEAR  -> CalendarConstants.months
          .map { it.getDisplayName(TextStyle.NARROW, locale) }
      }

    @JvmStatic
    fun failConsumer(consumer: StoppingReasonStatus, cause: Throwable?) {
      // An existing CancellationException is passed on unchanged; any other cause, including null,
      // is wrapped in a new one carrying the consumer-failure message.
      val closeException = cause as? CancellationException
      consumer.cancel(
        closeException ?: CoroutineLauncher.createCancellationException("Channel was consumed, consumer had failed", cause)
      )
    }
  }
}
