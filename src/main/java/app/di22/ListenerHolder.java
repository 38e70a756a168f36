/*
 * A NotificationListener carrying one public, mutable Feedback field that callers assign directly.
 */
package app.di22;

import app.feedback2.Feedback;

import app.notification.NotificationListener;

public final class ListenerHolder implements NotificationListener {
    public Feedback listener;
}
