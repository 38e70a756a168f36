/*
 * Producer that builds a pin flow from the holder action's values: it turns the HolderAction into
 * a Flow, drops nulls, wraps the result in SwitchedFlow(13), and returns a flow whose body is a
 * PinCollector given that flow and this loader. Of the six stored dependencies only the holder
 * action is read in invoke itself.
 */
package app.pins;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;



import app.poi.SwitchedFlow;

import app.action3.FlowHelper;

import app.action3.Producer;

import app.account2.OptionsAction;

import app.account2.HolderAction;

import app.account2.UserNameFetcher;

public final class DataLoader implements Producer {
    public final SearchCollector repository;
    public final HolderAction source;
    public final UserNameFetcher mapper;
    public final OptionsAction filter;
    public final ItemKeyMapper paging;
    public final PinLookupSource scheduler;

    public DataLoader(SearchCollector searchCollector, HolderAction holderAction, UserNameFetcher userNameFetcher, OptionsAction optionsAction, ItemKeyMapper itemKeyMapper, PinLookupSource pinLookupSource) {
        this.repository = searchCollector;
        this.source = holderAction;
        this.mapper = userNameFetcher;
        this.filter = optionsAction;
        this.paging = itemKeyMapper;
        this.scheduler = pinLookupSource;
    }

    @Override
    public final Object invoke() {
        Flow flow = (Flow) FlowHelper.toFlow(this.source);
        // filterNotNull drops null values, so SwitchedFlow only receives non-null ones.
        Flow flowBuilder = FlowKt.filterNotNull(flow);
        SwitchedFlow switchedFlow = new SwitchedFlow(flowBuilder, 13);
        // FlowKt.flow returns a cold flow: nothing runs until the result is collected, and each
        // collector runs its own PinCollector body.
        Flow flow2 = FlowKt.flow(new PinCollector(switchedFlow, null, this));
        return flow2;
    }
}
