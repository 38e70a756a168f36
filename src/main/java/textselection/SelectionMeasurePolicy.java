/*
 * Shared measure policy that measures each child with the incoming constraints, sizes itself from
 * the measured items and hands those items to a ListLayoutBlock for placement.
 */
package textselection;

import app.batterycharging.ListLayoutBlock;
import app.format.ValueHelpers;
import layout.LazyItem;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import maps.EmptyMapHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionMeasurePolicy implements MeasurePolicy {
    public static final SelectionMeasurePolicy INSTANCE = new SelectionMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        ArrayList arrayList = new ArrayList(list.size());
        int i = 0;
        // The loop body is empty. Each step calls addMeasuredAndSum with the child, the
        // constraints j, the list and the step 1, and its return value becomes the next index. The
        // loop ends once that index reaches list.size().
        for (int i3 = 0; i3 < list.size(); i3 = ValueHelpers.addMeasuredAndSum((Measurable) list.get(i3), j, arrayList, i3, 1)) {
        }
        // The layout takes the widest width and the tallest height of the measured children.
        Iterator it = arrayList.iterator();
        // Both maxima start at 0, so with no children the layout is 0 by 0; measured items of
        // 30x10 and 20x40 give a layout of 30 by 40.
        int i4 = 0;
        while (it.hasNext()) {
            i4 = Math.max(i4, ((LazyItem) it.next()).width);
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            i = Math.max(i, ((LazyItem) it2.next()).height);
        }
        // EmptyMapHolder.INSTANCE is passed as the alignment-line map, and placing the children is
        // left to ListLayoutBlock with the measured list.
        return measureScope.layout(i4, i, EmptyMapHolder.INSTANCE, new ListLayoutBlock(12, arrayList));
    }
}
