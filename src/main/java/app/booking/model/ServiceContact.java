package app.booking.model;

/**
 * How the service partner should contact the customer.
 */
public enum ServiceContact {
    Email,
    Phone
}
