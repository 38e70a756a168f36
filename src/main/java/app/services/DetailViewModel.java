/*
 * View model for a detail screen. It stores its injected collaborators and, as soon as it is
 * built, starts four jobs. Two jobs go through BaseViewModel.runAction. The other two are launched
 * directly in viewModelScope, which cancels them when the view model is cleared. Each job receives
 * this view model.
 */
package app.services;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.resources.StringResource;

import reporting.ErrorReporter;

import androidx.lifecycle.ViewModelKt;

import app.account2.UserNameFetcher;

import app.action3.ListenerInvoker;

import app.net.request.UrlRequestInvoker;

import app.payment.summary.ShareLinkBuilder;

import app.zensania.SubscriptionFlowProvider;

import app.state5.BaseViewModel;

import app.subscriptions.flow.FlowBuilder;

import subscriptions.LoadAction;

import subscriptions.RefreshAction;

public final class DetailViewModel extends BaseViewModel<ViewState> {
    public final ListenerInvoker repository;
    public final StringResource config;
    public final UserNameFetcher session;
    public final ShareLinkBuilder profile;
    public final UrlRequestInvoker analytics;
    public final LoadAction loadAction;
    public final RefreshAction refreshAction;
    public final FlowBuilder errorMapper;
    public final SubscriptionFlowProvider flowProvider;

    public DetailViewModel(ListenerInvoker repository, StringResource config, UserNameFetcher session, ShareLinkBuilder profile, UrlRequestInvoker analytics, LoadAction loadAction, RefreshAction refreshAction, FlowBuilder errorMapper, SubscriptionFlowProvider flowProvider, ErrorReporter errorReporter) {
        // The initial state has a null first value, ten false flags and an empty string, and it is
        // set before any job runs.
        super(new ViewState(null, false, false, false, false, false, false, false, false, false, false, ""));
        // Every field is assigned before the jobs below start, because each job receives this and
        // may read these fields at once.
        this.repository = repository;
        this.config = config;
        this.session = session;
        this.profile = profile;
        this.analytics = analytics;
        this.loadAction = loadAction;
        this.refreshAction = refreshAction;
        this.errorMapper = errorMapper;
        this.flowProvider = flowProvider;

        // These two jobs are started through runAction from BaseViewModel, in this order.
        runAction(new SubscriptionUpdateJob(this, null));
        runAction(new ZensaniaCollectJob(this, null));
        // launch with CoroutineStart.DEFAULT schedules the job right away. EmptyCoroutineContext
        // adds nothing to the scope's own context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServicesCollectJob(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CareInsuranceCollectJob(this, null));
    }
}
