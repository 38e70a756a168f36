/*
 * Holds a shared event flow and several mutable fields, all null until assigned elsewhere.
 */
package app.session3;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.loyalty.FeedRepository;
import rewards.MemberEnrollment;
import rewards.MemberReferral;
import rewards.TabType;

public final class ModelStore implements FeedRepository {
    /**
     * No replay and one buffer slot: a second emit suspends until slow subscribers catch up.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    public MemberReferral session;
    public MemberEnrollment config;
    public TabType device;
    public Integer retryCount;
}
