/*
 * Flow collector whose behavior depends on kind. With kind 0, it turns each navigation event into
 * an Android intent and hands that intent to the host launcher along with an error message. With
 * any other kind, it treats each value as a package name, asks the package manager whether that
 * package is installed, and emits the boolean to the host messenger's event channel. Both branches
 * return the suspended marker when the downstream call suspends, and Unit otherwise.
 */
package app.launcher;

import kotlin.NoWhenBranchMatchedException;

import android.content.pm.PackageManager.PackageInfoFlags;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import openapp.AppInfo;

import app.events3.AppTarget;
import app.events3.CalendarEventTarget;
import app.events3.EmailTarget;
import app.events3.Event;
import app.events3.EventHub;
import app.events3.NotificationSettingsTarget;
import app.events3.PhoneTarget;
import app.events3.PlayStoreTarget;

import app.format.ValueHelpers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import java.time.OffsetDateTime;

import kotlin.coroutines.Continuation;

public final class IntentDispatcher implements FlowCollector {
    /**
     * 0 selects event-to-intent dispatch; every other value selects the installed-package check.
     */
    public final int kind;
    public final IntentLauncher host;

    public IntentDispatcher(IntentLauncher intentLauncher, int i) {
        this.kind = i;
        this.host = intentLauncher;
    }

    @Override // app.collect.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2;
        Unit unit;
        switch (this.kind) {
            case 0:
                Event event = (Event) obj;
                boolean z = event instanceof EmailTarget;
                IntentLauncher intentLauncher = this.host;
                Unit unit2 = Unit.INSTANCE;
                if (z) {
                    EmailTarget emailTarget = (EmailTarget) event;
                    intentLauncher.getClass();
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", emailTarget.getEmail(), null));
                    // The email intent goes through a chooser with an empty title, so the user
                    // picks the mail app. setFlags on the chooser replaces any flags it already
                    // had, unlike the addFlags calls in the other branches.
                    Intent createChooser = Intent.createChooser(intent, "");
                    createChooser.setFlags(268435456);
                    // The message includes the address so a failed launch can be reported with it.
                    // The result decides below whether this emit suspends.
                    obj2 = intentLauncher.launchIntent(createChooser, "Can't send email to " + emailTarget.getEmail(), continuation);
                } else if (event instanceof PhoneTarget) {
                    PhoneTarget phoneTarget = (PhoneTarget) event;
                    intentLauncher.getClass();
                    // DIAL opens the dialer with the number filled in; it does not place the call.
                    Intent intent2 = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneTarget.getPhoneNumber(), null));
                    intent2.addFlags(268435456);
                    obj2 = intentLauncher.launchIntent(intent2, "Can't call phone number " + phoneTarget.getPhoneNumber(), continuation);
                } else if (event instanceof PlayStoreTarget) {
                    PlayStoreTarget playStoreTarget = (PlayStoreTarget) event;
                    intentLauncher.getClass();
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    // The package name becomes the id query value of the store details address,
                    // with no encoding applied.
                    intent3.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + playStoreTarget.getPackageName()));
                    intent3.addFlags(268435456);
                    obj2 = intentLauncher.launchIntent(intent3, "Can't open Google Play detail for app " + playStoreTarget.getPackageName(), continuation);
                } else if (event instanceof AppTarget) {
                    AppTarget appTarget = (AppTarget) event;
                    intentLauncher.getClass();
                    AppInfo appInfo = appTarget.getApp();
                    String str = appTarget.getData();
                    // Stays null when the package has no launch intent. In that case null is
                    // passed to launchIntent together with the not-installed message.
                    Intent intent4 = null;
                    // PrineNix is opened through its link; other apps through their launch intent.
                    switch (appInfo) {
                        case PrineNix:
                            Intent intent5 = new Intent("android.intent.action.VIEW");
                            intent5.setData(Uri.parse(str));
                            intent5.addFlags(268435456);
                            intent5.setPackage(appInfo.packageName);
                            intent4 = intent5;
                            break;
                        default:
                            // The package manager returns null here when the package is not
                            // installed or has no launcher activity.
                            Intent launchIntentForPackage = intentLauncher.getContext().getPackageManager().getLaunchIntentForPackage(appInfo.packageName);
                            if (launchIntentForPackage != null) {
                                // A null data string leaves the launch intent's own data
                                // untouched.
                                if (str != null) {
                                    launchIntentForPackage.setData(Uri.parse(str));
                                }
                                // The action is replaced after the data is set; the launch intent
                                // still targets the package's launcher component.
                                launchIntentForPackage.setAction("android.intent.action.VIEW");
                                intent4 = launchIntentForPackage;
                                break;
                            }
                            break;
                    }
                    obj2 = intentLauncher.launchIntent(intent4, ValueHelpers.concat3("Can't open app with ", appInfo.packageName, " package name. Probably app is not installed."), continuation);
                } else if (event instanceof NotificationSettingsTarget) {
                    NotificationSettingsTarget notificationSettingsTarget = (NotificationSettingsTarget) event;
                    intentLauncher.getClass();
                    Intent intent6 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent6.addFlags(268435456);
                    // The settings screen is opened for this app's own package, taken from the
                    // host context rather than from the event.
                    intent6.putExtra("android.provider.extra.APP_PACKAGE", intentLauncher.getContext().getPackageName());
                    String str2 = notificationSettingsTarget.getChannelName();
                    if (str2 != null) {
                        intent6.putExtra("android.provider.extra.CHANNEL_ID", str2);
                    }
                    obj2 = intentLauncher.launchIntent(intent6, "Can't open System App Notification Settings", continuation);
                } else if (event instanceof CalendarEventTarget) {
                    CalendarEventTarget calendarEventTarget = (CalendarEventTarget) event;
                    intentLauncher.getClass();
                    Intent intent7 = new Intent("android.intent.action.INSERT");
                    // Inserting at the events content URI asks a calendar app to open a new event
                    // prefilled with the title.
                    intent7.setData(CalendarContract.Events.CONTENT_URI);
                    intent7.putExtra("title", calendarEventTarget.getEventTitle());
                    OffsetDateTime offsetDateTime = calendarEventTarget.getEventDate();
                    // toInstant applies the offset, so the same moment in any zone gives the same
                    // value. For example, one and a half seconds after the epoch gives 1500. With
                    // no date, the begin time is left to the calendar app.
                    if (offsetDateTime != null) {
                        intent7.putExtra("beginTime", offsetDateTime.toInstant().toEpochMilli());
                    }
                    Intent createChooser2 = Intent.createChooser(intent7, "");
                    createChooser2.setFlags(268435456);
                    obj2 = intentLauncher.launchIntent(createChooser2, "Can't open calendar app", continuation);
                } else {
                    // Reached for any Event subtype not matched above, so a new event type needs
                    // its own branch here.
                    throw new NoWhenBranchMatchedException();
                }
                unit = unit2;
                // Only the suspended marker is passed through; any other result from launchIntent
                // is replaced by Unit.
                if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj2;
                }
                return unit;
            default:
                // In this mode the emitted value must be a String package name; the cast fails on
                // anything else.
                String str4 = (String) obj;
                IntentLauncher intentLauncher2 = this.host;
                EventHub activationManager = intentLauncher2.getMessenger();
                // Stays false unless getPackageInfo returns without throwing, so a missing package
                // emits false.
                boolean z2 = false;
                try {
                    // The PackageInfoFlags overload exists from API 33; older versions use the int
                    // overload. Both calls request no extra flags.
                    if (Build.VERSION.SDK_INT >= 33) {
                        intentLauncher2.getContext().getPackageManager().getPackageInfo(str4, PackageInfoFlags.of(0L));
                    } else {
                        intentLauncher2.getContext().getPackageManager().getPackageInfo(str4, 0);
                    }
                    z2 = true;
                } catch (PackageManager.NameNotFoundException unused) {
                    // Package is not installed.
                }
                // The boolean is emitted whether true or false, so every package name leads to
                // exactly one emit call.
                if (activationManager.eventChannel.emit(Boolean.valueOf(z2), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED;
                return Unit.INSTANCE;
        }
    }
}
