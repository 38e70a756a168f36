/*
 * Merges the boundary between two segment groups into one built segment. compare collects the
 * units at the end of the first group, the payload of each segment walked between the two groups,
 * and the units at the start of the second group. It sets these on a new segment, attaches that
 * segment after the first group's last lane, and returns how many lanes were joined. It returns 0
 * and changes nothing when the lists do not qualify.
 */
package ordering;

import app.lane.Lane;
import app.lane.Segment;
import app.lane.SegmentIterator;
import app.lane.builder.SegmentBuilder;
import app.lane.group.SegmentGroup;

import app.task.UnitPool;
import app.util.compare.ItemComparator;

import java.util.Collections;
import java.util.List;

// Joins two segment groups whose lane lists have the same size of at most two
public final class ListComparator implements ItemComparator {

    @Override
    public int compare(SegmentGroup a,
                       SegmentGroup b) {
        List<Lane> firstLanes = a.lanes;
        List<Lane> secondLanes = b.lanes;
        // Returning early on an empty first list keeps get(size - 1) below from ever seeing an
        // empty list.
        if (firstLanes.isEmpty()) return 0;
        if (firstLanes.size() == secondLanes.size() && firstLanes.size() <= 2) {
            Lane lastNow = firstLanes.get(firstLanes.size() - 1);
            Segment gb = new SegmentBuilder();
            // Collect items in the range
            UnitPool unitPool = new UnitPool(0);
            unitPool.addAll((List) a.suffix(firstLanes.size()));
            Lane firstNext = secondLanes.get(0);
            // Starts from the segment after the last lane and ends at the second group's first
            // lane. Each segment it yields is appended to the builder, and its payload is added to
            // the pool in walk order.
            SegmentIterator iter = new SegmentIterator(lastNow.next, firstNext);
            while (iter.hasNext()) {
                Segment next = (Segment) iter.next();
                gb.append(next);
                unitPool.add(next.payload());
            }
            unitPool.addAll((List) b.prefix(secondLanes.size()));
            List items = unitPool.items;
            gb.setItems(items == null ? Collections.emptyList() : items);
            // Attach the joined segments after the last lane
            lastNow.attach(gb);
            // For example, two lanes on each side return 2, while sizes of 3 and 3, or 1 and 2,
            // return 0.
            return firstLanes.size();
        }
        return 0;
    }

    @Override
    public char delimiter() {
        return '~';
    }

    @Override
    public char marker() {
        return '~';
    }

    @Override
    public int size() {
        return 1;
    }
}
