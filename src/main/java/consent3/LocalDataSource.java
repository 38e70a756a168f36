package consent3;

import app.action3.SuspendHandler;

import app.loyalty.contact.ContactIdMapper;
import app.loyalty.contact.MemberStore;
import app.loyalty.contact.SalesforceContactFetcher;

import kotlin.coroutines.Continuation;

public final class LocalDataSource implements SuspendHandler {
    public final MemberStore store;

    public LocalDataSource(MemberStore memberStore) {
        this.store = memberStore;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        String contactId = (String) obj;
        MemberStore memberStore = this.store;
        // A null store fails here with NullPointerException before the fetcher is built.
        memberStore.getClass();
        SalesforceContactFetcher salesforceContactFetcher = new SalesforceContactFetcher(memberStore, contactId, null);
        ContactIdMapper contactIdMapper = ContactIdMapper.instance;
        return memberStore.client.d(salesforceContactFetcher, contactIdMapper, null);
    }
}
