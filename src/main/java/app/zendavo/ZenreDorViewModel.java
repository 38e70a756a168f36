/*
 * View model that loads a card list and exposes it as a StateFlow of LoadingContentState. The flow
 * starts with ErrorUiStateContent.INSTANCE wrapped in LoadingContentState, and the constructor
 * launches an observing coroutine in viewModelScope. The static helpers update the flow:
 * onCardsLoaded keeps the response and publishes content built from it, handleError publishes a
 * result built from the throwable, and reload restores the starting state and launches a new load.
 * The handlers and function references are only stored here.
 */
package app.zendavo;

import app.flow13.ActionDispatcher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import cards.ChargingCardDetailInfo;
import cards.ChargingCardGetResponse;

import app.compose3.ComposeUtils;

import app.drive.ui.ActionHandler;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

import app.compose.LambdaDispatcher;

import ui.loadingcontent.ErrorUiStateContent;
import ui.loadingcontent.LoadingContentState;
import ui.loadingcontent.PaymentResult;

import app.payment.PaymentFunctionReference;

import app.ui9.ZendaVoScreens;

import util.UrlBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ZenreDorViewModel extends ViewModel {

  public final Function1 selectHandler;
  public final Function1 deleteHandler;
  public final Function1 openHandler;
  public final Function2 startRef;
  public final Function2 stopRef;
  public final Function2 refreshRef;
  public final Function1 imageRequestFactory;
  public final StateFlow stateSource;
  public final StateFlowImpl mutableState;
  public final StateFlowImpl state;
  public final Lazy lazyFlow;
  public ChargingCardGetResponse zenreDor;

  public ZenreDorViewModel(LambdaDispatcher select_handler, LambdaDispatcher delete_handler, ActionDispatcher open_handler, PaymentFunctionReference start_ref, PaymentFunctionReference stop_ref, PaymentFunctionReference refresh_ref, ActionHandler image_request_factory, ReadonlyStateFlow state_source) {
    this.selectHandler = select_handler;
    this.deleteHandler = delete_handler;
    this.openHandler = open_handler;
    this.startRef = start_ref;
    this.stopRef = stop_ref;
    this.refreshRef = refresh_ref;
    this.imageRequestFactory = image_request_factory;
    this.stateSource = state_source;
    this.mutableState = StateFlowKt.MutableStateFlow(new LoadingContentState(ErrorUiStateContent.INSTANCE));
    // state is the same object as mutableState, so what the helpers write is exactly what
    // collectors see.
    this.state = mutableState;
    this.lazyFlow = ComposeUtils.asFlow(this);
    // The load starts as soon as the view model is built and is cancelled with viewModelScope when
    // the view model is cleared.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZenreDorViewModel$observeItems$1(this, null));
  }

  public static final void access$handleError(ZenreDorViewModel chargingcardsviewmodel, Throwable err) {
    StateFlowImpl mutablestateflow = chargingcardsviewmodel.mutableState;
    // The throwable is turned into a PaymentResult and handed with the state flow to
    // UrlBuilder.setValue; the stored zenreDor response is left as it was.
    UrlBuilder.setValue(PaymentResult.fromThrowable(err), mutablestateflow, null);
  }

  public static final void access$onCardsLoaded(ZenreDorViewModel chargingcardsviewmodel, ChargingCardGetResponse chargingcardgetresponse) {
    chargingcardsviewmodel.zenreDor = chargingcardgetresponse;
    Iterable iterable = (Iterable) chargingcardgetresponse.cards;
    // Sized to the card count when cards is a Collection, otherwise to 10; one image request is
    // built per card, in card order, from its imageUrl.
    List collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (Object next : iterable) {
      collection.add(chargingcardsviewmodel.imageRequestFactory.invoke(((ChargingCardDetailInfo) next).imageUrl));
    }
    // With no cards the list is replaced by EmptyList.INSTANCE, so buildContent gets a non-null
    // list either way; two cards give a two-element list of requests.
    if (((Collection) chargingcardgetresponse.cards).isEmpty()) {
      collection = null;
    }
    CommissionWithSpecs commissionwithspecs = ZendaVoScreens.buildContent(chargingcardgetresponse, collection != null ? collection : EmptyList.INSTANCE);

    LoadingContentState loadingcontentstate = new LoadingContentState(commissionwithspecs);
    StateFlowImpl mutablestateflow = chargingcardsviewmodel.mutableState;
    mutablestateflow.getClass();
    // A null expected value makes this an unconditional set; collectors see the new state only if
    // it differs from the current one.
    mutablestateflow.updateState(null, loadingcontentstate);
  }

  public static final void access$reload(ZenreDorViewModel chargingcardsviewmodel) {
    StateFlowImpl mutablestateflow = chargingcardsviewmodel.mutableState;
    LoadingContentState loadingcontentstate = new LoadingContentState(ErrorUiStateContent.INSTANCE);
    mutablestateflow.getClass();
    // The starting state is published before the reload coroutine is launched, so collectors see
    // the old content replaced until new data arrives.
    mutablestateflow.updateState(null, loadingcontentstate);
    BuildersKt.launch(ViewModelKt.getViewModelScope(chargingcardsviewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZenreDorViewModel$reload$1(chargingcardsviewmodel, null));
  }
}
