/*
 * Looks up a contact by id for a suspending caller: the input becomes a String id, is paired with
 * the stored SessionConfig in a fetcher, and runs through the config's endpoint with
 * ContactIdMapper as the mapper.
 */
package consent3;

import app.action3.SuspendHandler;

import app.loyalty.contact.ContactIdMapper;
import app.session3.SessionConfig;
import app.loyalty.contact.SalesforceContactFetcher;

import kotlin.coroutines.Continuation;

public final class LocalDataSource implements SuspendHandler {
    public final SessionConfig store;

    public LocalDataSource(SessionConfig memberStore) {
        this.store = memberStore;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // A non-String input throws ClassCastException here, before any fetch starts.
        String contactId = (String) obj;
        SessionConfig memberStore = this.store;
        // A null store throws NullPointerException here, before the fetcher is built.
        memberStore.getClass();
        SalesforceContactFetcher salesforceContactFetcher = new SalesforceContactFetcher(memberStore, contactId);
        ContactIdMapper contactIdMapper = ContactIdMapper.INSTANCE;
        return memberStore.endpoint.fetch(salesforceContactFetcher, (kotlin.jvm.functions.Function1) contactIdMapper, null, continuation);
    }
}
