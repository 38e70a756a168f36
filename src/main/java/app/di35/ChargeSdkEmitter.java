/*
 * FlowCollector that sends each emitted value to one DataLoader action chosen by kind. Kind 0
 * takes a Boolean: true launches BraveLinViewModel on a scope from the lifecycle of the activity
 * in sdkRef, false runs a state update, cancels and drops the job and clears and closes the SDK.
 * Kinds 1 to 4 and any other value run DataLoader's static loads for charging session,
 * subscription, legal documents, user consent and market configuration; only kind 1 uses the
 * emitted value.
 */
package app.di35;

import androidx.lifecycle.d0_2;
import androidx.activity.ComponentActivity;
import app.collect.FlowCollector;
import kotlin.Unit;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;
import app.feedback.BraveLinState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.theme2.ValueFactory;
import app.ui9.StateUpdater;
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl;
import java.lang.ref.Reference;
import kotlin.coroutines.Continuation;

public final class ChargeSdkEmitter implements FlowCollector {

    /**
     * Fixed at construction; selects the branch in emit.
     */
    public final int kind;
    public final DataLoader owner;

    public ChargeSdkEmitter(DataLoader dataLoader, int i) {
        this.kind = i;
        this.owner = dataLoader;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        DataLoader dataLoader = this.owner;
        switch (this.kind) {
            case 0:
                // true starts the SDK work on the activity's lifecycle, false stops it and clears the SDK data
                if (((Boolean) obj).booleanValue()) {
                    // sdkRef may be null or its referent gone; either way the launch is refused
                    // with an exception.
                    Reference reference = dataLoader.sdkRef;
                    ComponentActivity activityRef = reference != null ? (ComponentActivity) reference.get() : null;
                    if (activityRef != null) {
                        // Launching returns at once, so emit completes without waiting for the
                        // started work.
                        CoroutineLauncher.launch(d0_2.i(activityRef.getLifecycle()), null, null, new BraveLinViewModel(dataLoader, activityRef, null), 3);
                        return unit;
                    }
                    throw new IllegalArgumentException("onCreate() method should be called firstly".toString());
                }
                StateUpdater.update(dataLoader, new ValueFactory(23));
                Job stateFlow = dataLoader.job;
                // A missing job skips the cancel; the field is set to null either way.
                if (stateFlow != null) {
                    stateFlow.cancel(null);
                }
                dataLoader.job = null;
                MultiChargeSdkImpl sdk = dataLoader.getSdk();
                if (sdk != null) {
                    // If clearing suspends, the suspended marker goes back to the collector;
                    // otherwise emit finishes with Unit.
                    Object closeAndClearData = sdk.clearDataAndClose(continuation);
                    if (closeAndClearData == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return closeAndClearData;
                    }
                }
                return unit;
            case 1:
                // Kind 1 expects a BraveLinState value; any other type fails the cast.
                Object loadChargingSession = DataLoader.loadChargingSession(dataLoader, (BraveLinState) obj, continuation);
                // Each load returns Unit unless it suspended, in which case the marker passes up
                // so the flow waits.
                return loadChargingSession != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : loadChargingSession;
            case 2:
                Object loadZensaniaSubscription = DataLoader.loadZensaniaSubscription(dataLoader, continuation);
                return loadZensaniaSubscription != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : loadZensaniaSubscription;
            case 3:
                Object loadLegalDocuments = DataLoader.loadLegalDocuments(dataLoader, continuation);
                return loadLegalDocuments != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : loadLegalDocuments;
            case 4:
                Object loadUserConsent = DataLoader.loadUserConsent(dataLoader, continuation);
                return loadUserConsent != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : loadUserConsent;
            // Any kind above 4 or below 0 runs the market configuration load.
            default:
                Object loadMarketConfiguration = DataLoader.loadMarketConfiguration(dataLoader, continuation);
                return loadMarketConfiguration != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : loadMarketConfiguration;
        }
    }
}
