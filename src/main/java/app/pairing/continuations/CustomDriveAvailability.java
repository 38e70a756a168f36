package app.pairing.continuations;

import kotlin.coroutines.Continuation;

/**
 * The owner of the six suspending pairing steps that First..SixthStepContinuation re-enter when they resume
 * (the first four take one argument, the last two none).
 */
public interface CustomDriveAvailability {
    Object firstStep(Object value, Continuation continuation);

    Object secondStep(Object value, Continuation continuation);

    Object thirdStep(Object value, Continuation continuation);

    Object fourthStep(Object value, Continuation continuation);

    Object fifthStep(Continuation continuation);

    Object sixthStep(Continuation continuation);
}
