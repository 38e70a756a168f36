package app.notification2;

/**
 * The event channels of the notification list (inbox, outbox and signals), bound once in the
 * dependency graph and handed to the notification subscriber and the task repository.
 */
public interface ListRepository {
}
