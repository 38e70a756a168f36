/*
 * Computes three RecyclerView scrollbar quantities (range, offset and extent) from the first and
 * last laid-out child views. Each is measured either in item counts or, when smooth, in pixels
 * estimated from the average child size. All three return 0 when the layout has no children, the
 * adapter has no items, or either view is null. The class also formats a LocaleBundle as its code
 * followed by its label in parentheses.
 */
package app.screens2;

import android.view.View;

import app.locator.LocaleBundle;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutCalcUtils {
	/**
	 * Returns "code (label)"; for example, code "de" with label "Deutsch" gives "de (Deutsch)".
	 */
	public static final String describe(LocaleBundle localebundle) {
		StringBuilder str = new StringBuilder();
		str.append(localebundle.getLocaleCode());
		str.append(" (");
		str.append(localebundle.getLabel());
		str.append(")");
		return str.toString();
	}

	public static int calcScrollRange(RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smooth) {
		int totalSpace;
		if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0) {
			if (startChild != null && endChild != null) {
				if (!smooth) {
					totalSpace = state.getItemCount();
				} else {
					// The pixel span between the two children, divided by the number of items they
					// cover, gives an average item size that is then scaled to all items; a span
					// of 500 over positions 3..7 is 100 each, so 40 items give 4000.
					totalSpace = (int)(((float)(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)) / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1)) * state.getItemCount());
				}
			} else {
				totalSpace = 0;
			}
		} else {
			totalSpace = 0;
		}
		return totalSpace;
	}

	public static int calcOffsetBetween(RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smooth, boolean reverseLayout) {
		if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
			int minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
			int maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
			// Counts the items before the first shown position, or in reverse layout the items
			// after the last one; for example, with 40 items and max position 36 in reverse, this
			// is 3.
			int itemsBefore = !reverseLayout ? Math.max(0, minPosition) : Math.max(0, state.getItemCount() - maxPosition - 1);
			// The smooth value adds how far the start child has scrolled past the start padding; 3
			// items at 100 each, with a decorated start of -30 and padding 0, gives 330.
			return !smooth ? itemsBefore : Math.round(itemsBefore * ((float)Math.abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)) / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1)) + (helper.getStartAfterPadding() - helper.getDecoratedStart(startChild)));
		}
		return 0;
	}

	public static int countItemsBetween(RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smooth) {
		if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0) {
			if (startChild != null && endChild != null) {
				if (!smooth) {
					// Without smoothing, the result is the inclusive count of positions between
					// the two children, in either order.
					return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
				}
				// With smoothing, the result is the pixel span of the two children, capped at the
				// helper's total space.
				return Math.min(helper.getTotalSpace(), helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild));
			}
			return 0;
		}
		return 0;
	}
}
