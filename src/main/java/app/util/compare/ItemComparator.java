package app.util.compare;

import keys.KeyPath;

/**
 * Compares key paths and exposes the delimiter, size and marker used with them.
 */
public interface ItemComparator
{
	int compare(KeyPath keypath1, KeyPath keypath2);

	char delimiter();

	int size();

	char marker();
}
