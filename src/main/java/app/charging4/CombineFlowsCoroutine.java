/*
 * Combine transform used in two shapes chosen by kind. Kind 0 gathers five OperationRequests into
 * a list in argument order. Kind 1 pairs a UiEvent with a list of the four following requests.
 * invoke copies the arguments into a fresh instance and runs its body at once, returning the list
 * or pair directly.
 */
package app.charging4;

import app.emitter.OperationRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.flow3.UiEvent;

public final class CombineFlowsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
	public OperationRequest first;
	public OperationRequest second;
	public OperationRequest third;
	public OperationRequest fourth;
	public Object extra;
	/**
	 * Set once in the constructor and copied into every instance invoke creates. It selects both
	 * the argument casts and the result shape.
	 */
	public final int kind;

	public CombineFlowsCoroutine(int kind, Continuation continuation) {
		super(6, continuation);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
		// Any kind other than 0 takes the UiEvent path, so an unexpected value still yields a
		// Pair.
		switch (this.kind) {
			case 0: {
				OperationRequest operationRequest = (OperationRequest) obj;
				OperationRequest operationRequest2 = (OperationRequest) obj2;
				OperationRequest operationRequest3 = (OperationRequest) obj3;
				OperationRequest operationRequest4 = (OperationRequest) obj4;
				OperationRequest operationRequest5 = (OperationRequest) obj5;
				Continuation continuation = (Continuation) obj6;
				// A new instance per call keeps concurrent emissions from overwriting each other's
				// fields.
				CombineFlowsCoroutine coroutine = new CombineFlowsCoroutine(0, continuation);
				coroutine.first = operationRequest;
				coroutine.second = operationRequest2;
				coroutine.third = operationRequest3;
				coroutine.fourth = operationRequest4;
				// The fifth request is parked in extra, which kind 0 casts back to
				// OperationRequest when building the list.
				coroutine.extra = operationRequest5;
				return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
			}
			default: {
				UiEvent uiEvent = (UiEvent) obj;
				OperationRequest operationRequest6 = (OperationRequest) obj2;
				OperationRequest operationRequest7 = (OperationRequest) obj3;
				OperationRequest operationRequest8 = (OperationRequest) obj4;
				OperationRequest operationRequest9 = (OperationRequest) obj5;
				Continuation continuation2 = (Continuation) obj6;
				CombineFlowsCoroutine coroutine = new CombineFlowsCoroutine(1, continuation2);
				// Here extra holds the UiEvent instead, and the four requests follow it in the
				// same order as the arguments.
				coroutine.extra = uiEvent;
				coroutine.first = operationRequest6;
				coroutine.second = operationRequest7;
				coroutine.third = operationRequest8;
				coroutine.fourth = operationRequest9;
				return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (this.kind) {
			case 0: {
				kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure(obj);
				// For inputs a, b, c, d, e the result is the list [a, b, c, d, e]. Null requests
				// are kept as elements.
				return kotlin.collections.CollectionsKt.listOf(new OperationRequest[]{this.first, this.second, this.third, this.fourth, (OperationRequest) this.extra});
			}
			default: {
				kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure(obj);
				UiEvent event = (UiEvent) this.extra;
				// For inputs (ev, a, b, c, d) the result is Pair(ev, [a, b, c, d]).
				List list = kotlin.collections.ArraysKt.toList(new OperationRequest[]{this.first, this.second, this.third, this.fourth});
				return new kotlin.Pair(event, list);
			}
		}
	}
}
