/*
 * Suspend lambda that fills the service operation list of a BookingViewModel2. It takes the latest
 * list of BookingExtra from the view model's sessionRepository and turns each into a
 * ServiceOperationItem with a localised label. The new list is then written into
 * PickupDetailsState. It runs to completion without suspending.
 */
package app.booking2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.action3.FlowHelper;
import app.booking.model.BookingExtra;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import app.polling.AndroidResources;
import app.ui9.StepIndicators;

public final class LoadItemsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingViewModel2 owner;

    public LoadItemsEffect(BookingViewModel2 bookingViewModel2, Continuation continuation) {
        super(2, continuation);
        this.owner = bookingViewModel2;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadItemsEffect(this.owner, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invoke(Object obj, Object obj2) {
        final Object value = ((LoadItemsEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return value;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        BookingViewModel2 bookingViewModel2 = this.owner;
        List list = (List) FlowHelper.latest(bookingViewModel2.sessionRepository);
        // The state is captured before the loop. Nothing suspends in between, so the copy below
        // starts from this snapshot.
        PickupDetailsState pickupDetailsState = (PickupDetailsState) bookingViewModel2.getState();
        Iterable<BookingExtra> iterable = (Iterable) list;
        // collectionSizeOrDefault presizes the result to the source size when the source is a
        // Collection, or to 10 otherwise.
        int sizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList arrayList = new ArrayList(sizeOrDefault);
        for (BookingExtra bookingExtra : iterable) {
            // StepIndicators.labelRes picks the string resource for the extra, and getString
            // formats it with no arguments. preferences is cast to AndroidResources, so another
            // implementation would throw ClassCastException.
            int i = StepIndicators.labelRes(bookingExtra);
            Object[] objArr = new Object[0];
            String string = ((AndroidResources) bookingViewModel2.preferences).getString(i, objArr);
            // Every item starts unselected. The new list replaces the old one in the state, so
            // earlier selections are not carried over.
            arrayList.add(new ServiceOperationItem(bookingExtra, string, false));
        }
        // The list is written with a single setState after it is complete, so the screen never
        // sees a partly built list.
        bookingViewModel2.setState(PickupDetailsState.copy(pickupDetailsState, null, null, null, false, null, arrayList, false, null, null, 479));
        return Unit.INSTANCE;
    }
}
