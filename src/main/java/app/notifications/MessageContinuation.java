/*
 * Saved frame for FirebaseNotificationsService.processCampaign. Across suspensions it keeps the
 * service references, the incoming RemoteMessage, a BackgroundTask, the NotificationChannel2,
 * campaign id and text, a fallback message and an int step counter, plus the last resumed value
 * and a label.
 */
package app.notifications;

import app.background.BackgroundTask;
import app.notification3.NotificationChannel2;

import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageContinuation extends ContinuationImpl {
    public FirebaseNotificationsService notificationsService;
    public FirebaseNotificationsService service;
    public com.google.firebase.messaging.RemoteMessage message;
    public BackgroundTask task;
    public NotificationChannel2 channel;
    public String campaignId;
    public String text;
    public com.google.firebase.messaging.RemoteMessage fallbackMessage;
    public int step;
    public Object result;
    public final FirebaseNotificationsService owner;
    public int label;

    public MessageContinuation(FirebaseNotificationsService firebaseNotificationsService, Continuation continuation) {
        super(continuation);
        this.owner = firebaseNotificationsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then calls the static
        // processCampaign with the owner, null and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return FirebaseNotificationsService.processCampaign(this.owner, null, this);
    }
}
