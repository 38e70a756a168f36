/*
 * Formatter that holds the list of items given at construction.
 */
package app.data.list;

import java.util.List;

public final class ItemList implements Formatter
{
	public final List items;

	public ItemList(List items)
	{
		this.items = items;
	}
}
