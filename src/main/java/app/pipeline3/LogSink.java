package app.pipeline3;

import app.flow3.UiEvent;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import app.collect.ChainedFlow;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.poi.SwitchedFlow;
import app.zensania.ConsentSource;

public final class LogSink implements ConsentSource
{
    /** The legal documents' loadable data as the app observes it (the first chain). */
    public final Flow legalDocumentsFlow;
    /** The user's consent's loadable data as the app observes it (the second chain). */
    public final Flow consentFlow;

    public final MutableStateFlow state;
    public final SwitchedFlow pipe;
    public final MutableStateFlow secondState;
    public final SwitchedFlow secondPipe;
    public final MutableSharedFlow firstChannel;
    public final SharedFlow firstFlow;
    public final MutableSharedFlow secondChannel;
    public final SharedFlow secondFlow;

    public LogSink(
                         )
    {
        this.state = FlowUtils.createStateFlow(null);
        // Both jobs receive this before firstChannel and secondChannel are assigned; running
        // either during construction would read a null channel.
        CollectOutputJob collectOutputJob = new CollectOutputJob(this, null);
        ChainedFlow chainedFlow = new ChainedFlow(this.state, collectOutputJob);
        this.pipe = new SwitchedFlow(chainedFlow, 13);
        this.legalDocumentsFlow = this.pipe;
        // The second chain mirrors the first: secondState feeds CollectErrorJob, which emits only
        // on secondChannel, never on firstChannel.
        this.secondState = FlowUtils.createStateFlow(null);
        CollectErrorJob collectErrorJob = new CollectErrorJob(this, null);
        ChainedFlow chainedFlow2 = new ChainedFlow(this.secondState, collectErrorJob);
        this.secondPipe = new SwitchedFlow(chainedFlow2, 13);
        this.consentFlow = this.secondPipe;
        this.firstChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
        this.firstFlow = FlowKt.asSharedFlow(this.firstChannel);
        this.secondChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
        this.secondFlow = FlowKt.asSharedFlow(this.secondChannel);
    }

    /** Stores the legal documents' latest loadable data (loading, success or error). */
    public final void onLegalDocuments(UiEvent data)
    {
        this.state.setValue(data);
    }

    /** Stores the user consent's latest loadable data (loading, success or error). */
    public final void onUserConsent(UiEvent data)
    {
        this.secondState.setValue(data);
    }
}
