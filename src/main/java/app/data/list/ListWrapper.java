/*
 * Formatter holding a list of items plus a mutable holder function that starts out null.
 */
package app.data.list;

import java.util.List;

import app.action2.ReceiverCallAdapter;
import kotlin.jvm.functions.Function1;

public final class ListWrapper implements Formatter
{
	public final List items;
	public Function1 holder;


	public ListWrapper(ReceiverCallAdapter is_list_callback_adapter, List items)
	{
		this.items = items;
	}
}
