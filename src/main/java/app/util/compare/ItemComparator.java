package app.util.compare;

import app.lane.group.SegmentGroup;

/**
 * Compares segment groups and exposes the delimiter, size and marker used with them.
 */
public interface ItemComparator
{
	int compare(SegmentGroup keypath1, SegmentGroup keypath2);

	char delimiter();

	int size();

	char marker();
}
