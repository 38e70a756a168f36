/*
 * Routes a Drawable's callbacks by kind: kind 0 treats target as a DrawablePainter, signalling its
 * redraw and using the main-looper handler for scheduling; any other kind forwards all three calls
 * to a DrawableOwner.
 */
package ui.painter

import android.graphics.drawable.Drawable
import app.drawable.DrawableOwner

public class CallbackDelegate(public val target: Any, public val kind: Int) : Drawable.Callback {
	override fun invalidateDrawable(who: Drawable) {
		when (this.kind) {
			0 -> (this.target as DrawablePainter).onDrawableChanged()
			else -> (this.target as DrawableOwner).invalidateSelf()
		}
	}

	/**
	 * time is an uptime timestamp, so it is passed to postAtTime rather than treated as a delay.
	 */
	override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
		when (this.kind) {
			0 -> MainHandlerFactory.mainHandlerFactory.value
				.postAtTime(what, time)
			else -> (this.target as DrawableOwner).scheduleSelf(what, time)
		}
	}

	override fun unscheduleDrawable(who: Drawable, what: Runnable) {
		when (this.kind) {
			0 -> MainHandlerFactory.mainHandlerFactory.value
				.removeCallbacks(what)
			else -> (this.target as DrawableOwner).unscheduleSelf(what)
		}
	}
}
