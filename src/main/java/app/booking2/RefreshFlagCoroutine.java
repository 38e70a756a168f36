/*
 * Sets one flag in a BookingViewModel's ServiceDetailState from the current value of its
 * requirement repository. create ignores the value it is given and builds a fresh instance for
 * each run, and invoke runs invokeSuspend on that instance right away. invokeSuspend never
 * suspends: it rethrows a failed result, reads the repository value, sets a copied state and
 * returns Unit.
 */
package app.booking2;

import kotlin.ResultKt;
import app.action3.FlowHelper;

import app.booking.model.FlagSource;

import kotlin.coroutines.Continuation;

public final class RefreshFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BookingViewModel this$0;

    public RefreshFlagCoroutine(BookingViewModel bookingViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = bookingViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshFlagCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshFlagCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BookingViewModel bookingViewModel = this.this$0;
        // valueOrNull can give null; the next line turns that case into false rather than failing.
        FlagSource flagSource = (FlagSource) FlowHelper.valueOrNull(bookingViewModel.requirementRepository);
        // copy gets every field of the current state unchanged except the one between
        // getUserCountryCodeAlpha3 and isRequestBookingButtonEnabled. That field is set to
        // flagSource.isEnabled(), or to false when flagSource is null. The arguments must follow
        // copy's parameter order exactly, because swapping two arguments of the same type would
        // still compile.
        bookingViewModel.setState(((ServiceDetailState) bookingViewModel.getState()).copy(((ServiceDetailState) bookingViewModel.getState()).getError(), ((ServiceDetailState) bookingViewModel.getState()).isFatalError(), ((ServiceDetailState) bookingViewModel.getState()).isLoading(), ((ServiceDetailState) bookingViewModel.getState()).getServicePartnerId(), ((ServiceDetailState) bookingViewModel.getState()).getServiceId(), ((ServiceDetailState) bookingViewModel.getState()).getServiceName(), ((ServiceDetailState) bookingViewModel.getState()).getServicePartnerCountryCode(), ((ServiceDetailState) bookingViewModel.getState()).getAddress(), ((ServiceDetailState) bookingViewModel.getState()).getOpeningHours(), ((ServiceDetailState) bookingViewModel.getState()).getPhone(), ((ServiceDetailState) bookingViewModel.getState()).getWebsite(), ((ServiceDetailState) bookingViewModel.getState()).getEmail(), ((ServiceDetailState) bookingViewModel.getState()).isSelectServiceDialogVisible(), ((ServiceDetailState) bookingViewModel.getState()).getMarketSpecificState(), ((ServiceDetailState) bookingViewModel.getState()).getUserCountryCode(), ((ServiceDetailState) bookingViewModel.getState()).getUserCountryCodeAlpha3(), flagSource != null ? flagSource.isEnabled() : false, ((ServiceDetailState) bookingViewModel.getState()).isRequestBookingButtonEnabled(), ((ServiceDetailState) bookingViewModel.getState()).isRemovePartnerButtonEnabled()));
        return kotlin.Unit.INSTANCE;
    }
}
