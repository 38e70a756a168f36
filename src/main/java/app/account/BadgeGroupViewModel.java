/*
 * Lists the member's transactions as ChallengeItem rows, each holding a name and a points amount.
 * The state starts as an empty list. When the sync worker returns a MemberEnrollment, the
 * constructor replaces it once with the mapped transactions in their original order. The back and
 * collect taps only delegate to the stored invoker and use case.
 */
package app.account;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;


import app.action3.ListenerInvoker;
import app.loyalty.ExportUseCase;
import app.loyalty.UserSyncWorker;
import app.state5.BaseViewModel;
import rewards.MemberEnrollment;
import rewards.Transaction;

public final class BadgeGroupViewModel extends BaseViewModel<ModeState> {

    public BadgeGroupViewModel(final ListenerInvoker service,
                               final ExportUseCase navigator,
                               final UserSyncWorker context) {
        super(new ModeState(EmptyList.INSTANCE));
        groupRepository = service;
        groupSource = navigator;
        final MemberEnrollment items = (MemberEnrollment) context.invoke();
        // A null enrollment keeps the empty list.
        if (items != null) {
            final ModeState acquisition = (ModeState) getState();
            final Iterable collection = (Iterable) items.getTransactions();
            // collectionSizeOrDefault gives the size of a Collection and 10 for any other
            // Iterable; it only presizes the list.
            final ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
            for (final Transaction transaction : (Iterable<Transaction>) collection) {
                result.add(new ChallengeItem(transaction.getName(), transaction.getPointsAmount()));
            }
            acquisition.getClass();
            setState(new ModeState(result));
        }
    }

    public final ListenerInvoker groupRepository;
    public final ExportUseCase groupSource;

    /** Back to the previous screen. */
    public final void onGoBack() {
        groupRepository.invoke();
    }

    /**
     * The points shown are collected: the programme opens (the points are credited by the backend with the
     * enrolment; the screen only shows them).
     */
    public final void onCollectPoints() {
        groupSource.invoke();
    }
}
