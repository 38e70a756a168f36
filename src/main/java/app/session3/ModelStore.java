package app.session3;

import kotlinx.coroutines.flow.MutableSharedFlow;
import Eu.F_2;
import app.loyalty.FeedRepository;
import rewards.MemberEnrollment;
import rewards.MemberReferral;
import rewards.TabType;

public final class ModelStore implements FeedRepository {
    /**
     * Shared event stream with no replay and a buffer of one extra slot; nothing here emits or
     * collects.
     */
    public final MutableSharedFlow events = F_2.b(0, 1, null, 5);
    public MemberReferral session;
    public MemberEnrollment config;
    public TabType device;
    public Integer retryCount;
}
