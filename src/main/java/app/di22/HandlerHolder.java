/*
 * A NotificationHandler carrying one public, mutable FeedbackCategory field that callers assign
 * directly.
 */
package app.di22;

import app.feedback2.FeedbackCategory;

import app.notification.NotificationHandler;

public final class HandlerHolder implements NotificationHandler {
    public FeedbackCategory handler;
}
