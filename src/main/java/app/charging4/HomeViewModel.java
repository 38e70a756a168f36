/*
 * Backs a links screen that starts from a LinksState of true and an empty list. At construction it
 * runs an EventsCollector over the legal documents flow provider; the repository and analytics
 * invoker are kept for other code.
 */
package app.charging4;

import kotlin.collections.EmptyList;
import app.action3.ListenerInvoker;
import app.net.request.UrlRequestInvoker;
import app.zensania.LegalDocumentsFlowProvider;
import app.state5.BaseViewModel;
import kotlin.collections.CollectionsKt;

public final class HomeViewModel extends BaseViewModel {

  public final ListenerInvoker repository;

  public final UrlRequestInvoker analytics;

  public HomeViewModel(LegalDocumentsFlowProvider flowProvider, ListenerInvoker repository, UrlRequestInvoker analytics) {
    super(new LinksState(true, EmptyList.INSTANCE));
    this.repository = repository;
    this.analytics = analytics;

    // Started after both fields are assigned, so the collector finds them set.
    runAction(new EventsCollector(flowProvider, this, null));
  }
}
