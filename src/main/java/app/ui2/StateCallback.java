/*
 * Builds no-argument callbacks that pair a stored value with a handler, selected by $r8$classId.
 * Most ids pull an id, setting id or content out of f$0 and pass it to the Function1 in f$1. Id 8
 * instead runs an okhttp Http2Connection read loop and closes the connection when the loop ends.
 * Both constructors fill the same two fields, only in a different parameter order.
 */
package app.ui2;

import app.account.AvailableRewardState;
import app.backup.BackupServiceState;
import app.booking2.ServiceItem;
import app.charging4.TimerCardData;
import app.charging7.OnCopyToClipboard;
import app.valvaria.Item;
import app.valvaria.Stop;
import app.consent2.LicenseItem;
import app.fueling.SelectionItem;
import app.notifications.settings.NotificationSettingCategory;
import app.timer2.PreferredChargingTime;
import app.trip.stats.TripStatisticsFilter;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import privorio.authmode.AuthModeRequest;
import privorio.authmode.AuthModeResponse;

public final class StateCallback implements Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public StateCallback(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Here the callback comes first but still lands in f$1, with the value in f$0. Invoke reads
     * both the same way whichever constructor was used.
     */
    public StateCallback(Function1 function1, Object obj, int i) {
        this.$r8$classId = i;
        this.f$1 = function1;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((Function1) this.f$1).invoke((ServiceItem) this.f$0);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.f$1).invoke(((BackupServiceState) this.f$0).backupContent);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.f$1).invoke(((LicenseItem) this.f$0).getId());
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.f$1).invoke(((NotificationSettingCategory) this.f$0).getSettingId());
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.f$1).invoke(((AvailableRewardState) this.f$0).getId());
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.f$1).invoke(((PreferredChargingTime) this.f$0).getId());
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.f$1).invoke(((TimerCardData) this.f$0).getId());
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.f$1).invoke(((SelectionItem) this.f$0).getId());
                return Unit.INSTANCE;
            case 8:
                Http2Connection connection = (Http2Connection) this.f$0;
                nv.u_2 frameReader = (nv.u_2) this.f$1;
                // Both codes start as INTERNAL_ERROR, so if anything other than an IOException
                // escapes the loop, the finally block closes with that code.
                ErrorCode connectionErrorCode = ErrorCode.INTERNAL_ERROR;
                ErrorCode streamErrorCode = ErrorCode.INTERNAL_ERROR;
                IOException errorException = null;
                try {
                    frameReader.b(this);
                    // The loop body is empty; it repeats until the call returns false.
                    while (frameReader.a(false, this)) {
                    }
                    // Reaching this line means the loop ended normally, so the connection closes
                    // with NO_ERROR and its streams with CANCEL.
                    connectionErrorCode = ErrorCode.NO_ERROR;
                    streamErrorCode = ErrorCode.CANCEL;
                } catch (IOException e) {
                    errorException = e;
                    // An IOException closes both the connection and its streams with
                    // PROTOCOL_ERROR, and the exception is passed on to close$okhttp.
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR;
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR;
                } finally {
                    // The finally block runs on every exit path, so the connection is closed and
                    // the reader is passed to hv.g_2.b even when the loop throws.
                    connection.close$okhttp(connectionErrorCode, streamErrorCode, errorException);
                    hv.g_2.b(frameReader);
                }
                return Unit.INSTANCE;
            case 9:
                Item item = (Item) this.f$0;
                // Only Stop items report their id; any other Item makes the click a no-op that
                // returns Unit.
                if (!(item instanceof Stop)) {
                    return Unit.INSTANCE;
                }
                ((Function1) this.f$1).invoke(((Stop) item).getId());
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.f$1).invoke((TripStatisticsFilter) this.f$0);
                return Unit.INSTANCE;
            case 11:
                ((Function1) this.f$1).invoke(new OnCopyToClipboard((String) this.f$0));
                return Unit.INSTANCE;
            // Sends a request with the inverse of the current enabled flag, so a response with
            // true produces AuthModeRequest(false). Any id above 11 also lands here.
            default:
                ((Function1) this.f$1).invoke(new AuthModeRequest(!((AuthModeResponse) this.f$0).enabled));
                return Unit.INSTANCE;
        }
    }
}
