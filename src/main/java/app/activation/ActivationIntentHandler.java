/*
 * Routes an incoming activation URI by its prefix to one of three outcomes and returns the
 * ActivationResult the caller acts on. handleIntent first picks the matching ActivationTarget.
 * Depending on the case, it then reports success or cancellation to the injected InputForwarder
 * before returning.
 */
package app.activation;

import kotlin.Unit;

import app.action3.Producer;

import app.dispatch9.InputForwarder;

import app.flow3.ErrorResult;

import app.flow3.SuccessResult;

import app.logging.FileLogger;

import app.ui9.StateUpdater;

import app.messages.MessageFormatter;

import gs.ServiceCancelledException;

import hs.ActivationResult;

import hs.ActivationTarget;

import java.net.URI;

public final class ActivationIntentHandler implements Producer {
    public final InputForwarder service;
    public ActivationIntentHandler(InputForwarder inputForwarder) {
        this.service = inputForwarder;
    }
    public final ActivationResult handleIntent(URI uri) {
        ActivationTarget activationTarget = null;
        ActivationResult result;
        ActivationTarget.Companion.getClass();
        for (ActivationTarget next : ActivationTarget.values()) {
            // The URI's full string form is compared case-sensitively, and a null URI becomes the
            // text "null". The first target in values() order whose prefix matches wins.
            if (kotlin.text.StringsKt.startsWith(String.valueOf(uri), next.uriPrefix, false)) {
                activationTarget = next;
                break;
            }
        }
        // Targets in declaration order map to cases 1, 2 and 3
        int ordinal = activationTarget == null ? -1 : 1 + activationTarget.ordinal();
        if (ordinal != -1) {
            InputForwarder forwarder = this.service;
            if (ordinal == 1) {
                forwarder.dispatch(new SuccessResult(Unit.INSTANCE));
                result = ActivationResult.Done;
            } else if (ordinal == 2) {
                // Case 2 dispatches nothing and leaves the follow-up to the caller through Qr.
                result = ActivationResult.Qr;
            } else if (ordinal == 3) {
                // Case 3 reports the cancellation to the forwarder as an error, yet returns Done
                // like case 1.
                forwarder.dispatch(new ErrorResult(new ServiceCancelledException("Vehicle Activation Service was cancelled by user.", null), null, null, null, 62));
                result = ActivationResult.Done;
            } else {
                // Reached only if ActivationTarget declares more than three values and one after
                // the third is the first to match.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            // Nothing matched, so only a fixed message is logged at level 4, nothing is
            // dispatched, and Error is returned.
            FileLogger.writeLog("*MS:".concat(StateUpdater.tag(this)), 4, MessageFormatter.format("Non Vehicle Activation Service intent come while Vehicle Activation Service component is running"));
            result = ActivationResult.Error;
        }
        return result;
    }
    @Override
    public final Object invoke() {
        return handleIntent((URI) (Object) Unit.INSTANCE);
    }
}
