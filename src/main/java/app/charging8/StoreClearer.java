/*
 * Clears offline events by delegating to an OfflineEventDao built from the given AppContext, and
 * execute runs the same path as clear.
 */
package app.charging8;

import app.cache2.AppContext;
import app.flow10.StoreClearable;
import app.offline.OfflineEventDao;
import callbacks.SuspendAction;
import callbacks.SuspendCallback;
import kotlin.coroutines.Continuation;

public final class StoreClearer implements StoreClearable, SuspendAction, SuspendCallback {
	public final OfflineEventDao store;

	public StoreClearer(AppContext context) {
		super();
		this.store = new OfflineEventDao(context);
	}

	@Override
	public final Object clear(Continuation continuation) {
		Object result = this.store.clearAll(continuation);
		// When clearAll suspends, the COROUTINE_SUSPENDED marker is passed up so the caller waits;
		// otherwise its result is dropped and Unit is returned.
		if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return result;
		}
		return kotlin.Unit.INSTANCE;
	}

	// Sign-out and the session end clear the offline events the same way.
	@Override
	public final Object execute(Continuation continuation) {
		return clear(continuation);
	}
}
