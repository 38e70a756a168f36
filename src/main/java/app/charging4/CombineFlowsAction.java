/*
 * Combines four flow values into one result, with caseIndex choosing the behaviour. Case 0 packs
 * four OperationRequest values into a list. Any other value maps a LoadingContentState through a
 * MultiCaseLambda built from a payment provider, a selection and a form. invoke copies the
 * arguments onto a fresh instance of the same case and runs invokeSuspend there, which reads them
 * back; neither case suspends.
 */
package app.charging4;

import app.emitter.OperationRequest;
import app.payment.PaymentForm2;
import app.payment.PaymentProvider;
import app.payment.PaymentProviderSelection;
import app.result.Outcome;
import app.ui2.MultiCaseLambda;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import ui.loadingcontent.LoadingContentState;
import ui.loadingcontent.PagingFactory;

public final class CombineFlowsAction extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * 0 selects the operation-request list; any other value selects the payment mapping.
     */
    public final int caseIndex;
    /**
     * These four fields hold the arguments of one call and are written only on the fresh instance
     * that invoke creates, so the template instance is never changed.
     */
    public Object first;
    public Object fourth;
    public Object second;
    public Object third;

    /**
     * i is the arity handed to SuspendLambda (invoke passes 5), and i2 becomes caseIndex.
     */
    public CombineFlowsAction(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.caseIndex = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
        switch (this.caseIndex) {
            case 0:
                OperationRequest operationRequest = (OperationRequest) object;
                OperationRequest operationRequest2 = (OperationRequest) object2;
                OperationRequest operationRequest3 = (OperationRequest) object3;
                OperationRequest operationRequest4 = (OperationRequest) object4;
                Continuation continuation = (Continuation) object5;
                // A new instance per call keeps simultaneous combinations from overwriting each
                // other's arguments.
                CombineFlowsAction combineFlowsAction = new CombineFlowsAction(5, continuation, 0);
                combineFlowsAction.first = operationRequest;
                combineFlowsAction.second = operationRequest2;
                combineFlowsAction.third = operationRequest3;
                combineFlowsAction.fourth = operationRequest4;
                // Unit stands for the result of the previous step, which invokeSuspend checks with
                // throwOnFailure before using the fields.
                return combineFlowsAction.invokeSuspend(Unit.INSTANCE);
            default:
                PaymentProviderSelection paymentProviderSelection = (PaymentProviderSelection) object;
                PaymentForm2 paymentForm2 = (PaymentForm2) object2;
                PaymentProvider paymentProvider = (PaymentProvider) object3;
                LoadingContentState loadingContentState = (LoadingContentState) object4;
                Continuation continuation2 = (Continuation) object5;
                CombineFlowsAction combineFlowsAction2 = new CombineFlowsAction(5, continuation2, 1);
                combineFlowsAction2.first = paymentProviderSelection;
                combineFlowsAction2.second = paymentForm2;
                combineFlowsAction2.third = paymentProvider;
                combineFlowsAction2.fourth = loadingContentState;
                return combineFlowsAction2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value passed in is a failure; for Unit it does nothing.
                Outcome.throwOnFailure(object);
                // The list keeps the argument order, so the first flow's value is at index 0 and
                // the fourth's at index 3.
                return CollectionsKt.listOf(new OperationRequest[]{(OperationRequest) this.first, (OperationRequest) this.second, (OperationRequest) this.third, (OperationRequest) this.fourth});
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(object);
                PaymentProviderSelection paymentProviderSelection = (PaymentProviderSelection) this.first;
                PaymentForm2 paymentForm2 = (PaymentForm2) this.second;
                PaymentProvider paymentProvider = (PaymentProvider) this.third;
                // The MultiCaseLambda receives the provider first, then the selection and the
                // form, which differs from the order invoke received them; the result is whatever
                // PagingFactory.map returns for the loading state.
                return PagingFactory.map((LoadingContentState) this.fourth, new MultiCaseLambda(paymentProvider, paymentProviderSelection, paymentForm2, 14));
        }
    }
}
