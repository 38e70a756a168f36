/*
 * Resolves, for a TokenType, a client id (which also depends on the Environment2 value) and a
 * space-separated scope string, through two static lookups that read none of the instance state.
 * An instance holds a credentials source, an ApiRequester, a Loader and a MessageProvider. It also
 * holds two empty EnumMaps keyed by TokenType, a HashMap cache and an event flow that is exposed
 * read-only.
 */
package app.auth.token;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.collections.CollectionsKt;


import app.config6.Environment2;

import app.core.handlers.TokenType;

import app.data.remote.ApiRequester;

import app.data.remote.MessageProvider;

import app.loader.Loader;

import java.util.EnumMap;

import java.util.HashMap;

import java.util.List;

public final class ClientCredentials {
    public final HashMap cache;
    public final Loader clock;
    public final EnumMap clientIds;
    public final SharedFlow eventCollector;
    public final MutableSharedFlow events;
    public final ApiRequester keyStore;
    public final CredentialsSource repository;
    public final EnumMap scopeMap;
    public final MessageProvider tokenStore;

    public ClientCredentials(CredentialsSource repository, ApiRequester keyStore, Loader clock, MessageProvider tokenStore) {
        EnumMap clientIds = new EnumMap(TokenType.class);
        EnumMap scopeMap = new EnumMap(TokenType.class);
        this.repository = repository;
        this.keyStore = keyStore;
        this.clock = clock;
        this.tokenStore = tokenStore;
        this.clientIds = clientIds;
        this.scopeMap = scopeMap;
        this.cache = new HashMap();
        // Replay 0 means a new subscriber sees no earlier events. The one extra buffer slot lets
        // one emit pass a slow subscriber without waiting, and SUSPEND makes later emits wait
        // instead of dropping values.
        this.events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        // Subscribers get this read-only view, so only code holding events can emit.
        this.eventCollector = FlowKt.asSharedFlow(this.events);
    }

    public static String clientId(TokenType commissionSpec, Environment2 environment) {
        String str;
        int ordinal = commissionSpec.ordinal();
        // Only TokenType ordinals 0 and 1 are handled, and both share the same environment table;
        // any other ordinal throws before the environment is read.
        if (ordinal == 0 || ordinal == 1) {
            int ordinal2 = environment.ordinal();
            // Environment ordinals 0 and 1 give the first id, and 2 and 3 give the second. For
            // example, token ordinal 1 with environment ordinal 3 returns the second string.
            if (ordinal2 == 0 || ordinal2 == 1) {
                str = "CLIENT_ID_PLACEHOLDER_1";
            } else if (ordinal2 == 2 || ordinal2 == 3) {
                str = "CLIENT_ID_PLACEHOLDER_2";
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return str;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static String scope(TokenType commissionSpec) {
        List scopes;
        int ordinal = commissionSpec.ordinal();
        if (ordinal == 0) {
            scopes = CollectionsKt.listOf(new String[]{"address", "badge", "birthdate", "cars", "driversLicense", "dealers", "email", "mileage", "mbb", "nationalIdentifier", "openid", "phone", "profession", "profile", "vin"});
        } else if (ordinal == 1) {
            scopes = CollectionsKt.listOf(new String[]{"openid", "delete"});
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Joins in list order with single spaces and no prefix, postfix or limit. Ordinal 1 gives
        // "openid delete", ordinal 0 gives all fifteen names, and any other ordinal has already
        // thrown.
        return CollectionsKt.joinToString((Iterable) scopes, " ", "", "", -1, "...", null);
    }
}
