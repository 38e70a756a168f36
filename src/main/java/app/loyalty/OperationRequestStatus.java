package app.loyalty;

/**
 * Status of the loyalty requests that the reward screens wait for.
 */
public interface OperationRequestStatus {
}
