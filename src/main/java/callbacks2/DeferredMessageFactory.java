/*
 * A no-argument function whose behaviour $r8$classId picks, using two captured objects. Some
 * branches pass f$1, or a value taken from it, to the Function1 in f$0 and return Unit. Others
 * build a log message string from both objects. The last four call static BL3MessageHandler
 * methods and return their result. f$0 and f$1 are stored as Object, so each branch casts them,
 * and an id paired with the wrong captured types fails with ClassCastException only when invoke
 * runs.
 */
package callbacks2;

import android.os.BaseBundle;

import app.beacon.BeaconSignal;
import data.EventData;
import app.mlb.dispatch.OnTariffSelected;
import app.mlb.dispatch.Tariff;
import app.places3.ChipItem;
import app.places3.FavouriteItem;
import app.places3.RouteDetail;
import app.screens2.NavigationMappers;
import app.session6.GuestUser;

import b4.A_2;
import b4.F_2;

import com.google.android.gms.internal.measurement.J0_2;
import com.google.firebase.messaging.p_2;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.altbeacon.beacon.Beacon;
import org.eclipse.paho.mqttv5.common.MqttMessage;

import technology.veltenor.cat.genx.protocol.data.BeaconInformation;
import technology.veltenor.cat.genx.protocol.data.LinkParameters;
import technology.veltenor.cat.genx.protocol.data.ProtocolVersion;
import technology.veltenor.cat.genx.services.bl3.BL3MessageHandler;

import kotlin.Unit;

import Yt.t_2;

public final class DeferredMessageFactory implements kotlin.jvm.functions.Function0 {
   public final int $r8$classId;
   public final Object f$0;
   public final Object f$1;

   /**
    * i must match the types of obj and obj2 that its branch expects; 17 and any value outside 0 to
    * 16 take the default branch.
    */
   public DeferredMessageFactory(int i, Object obj, Object obj2) {
      this.$r8$classId = i;
      this.f$0 = obj;
      this.f$1 = obj2;
   }

   @Override
   public final Object invoke() {
      // Starts null so branches 6 and 10 can fall back to it when their source value is missing.
      String string = null;
      switch (this.$r8$classId) {
         case 0:
            ((Function1) this.f$0).invoke(((callinfo.ErrorCallbackTask) this.f$1).id);
            return Unit.INSTANCE;
         case 1:
            ((Function1) this.f$0).invoke((EventData) this.f$1);
            return Unit.INSTANCE;
         case 2:
            // String concatenation renders the beacon and the signal through toString, so null
            // values print as "null".
            return "didRangeBeaconsInRegion(): The signal of " + ((Beacon) this.f$0) + " changed to " + ((BeaconSignal) this.f$1) + '.';
         case 3:
            return "didRangeBeaconsInRegion(): The distance of " + ((Beacon) this.f$0) + " changed to " + ((Double) this.f$1) + '.';
         case 4:
            ((Function1) this.f$0).invoke(new OnTariffSelected((Tariff) this.f$1));
            return Unit.INSTANCE;
         case 5:
            ((Function1) this.f$0).invoke((GuestUser) this.f$1);
            return Unit.INSTANCE;
         case 6:
            // A null message passes null in place of its text instead of throwing.
            StringBuilder sbN = J0_2.n("MQTT message '", ((MqttMessage) this.f$0) != null ? ((MqttMessage) this.f$0).toString() : string, "' was received on '");
            sbN.append((String) this.f$1);
            sbN.append("'");
            return sbN.toString();
         case 7:
            return "Topic `" + ((String) this.f$0) + "` was not cleared due to exception " + ((Exception) this.f$1);
         case 8:
            // Both captured objects must be Sets, since they are cast to Set before being passed
            // as Iterables.
            return "updateRegisteredPairings(): Merge " + t_2.S((Iterable) (Set) this.f$0, null, null, null, null, 63) + " and " + t_2.S((Iterable) (Set) this.f$1, null, null, null, null, 63) + " to VehicleInformation";
         case 9:
            BaseBundle f$0 = ((p_2) this.f$0).d;
            String string2 = f$0.getString("google.message_id");
            // Falls back to the unprefixed key when google.message_id is absent; if both keys are
            // missing the id stays null.
            if (string2 == null) {
               string2 = f$0.getString("message_id");
            }
            StringBuilder sbN2 = J0_2.n("onMessageReceived: ", string2, "\n");
            sbN2.append((String) this.f$1);
            return sbN2.toString();
         case 10:
            A_2 entryDataI = ((F_2) this.f$1).i();
            // When i() returns null, string stays null and findRouteByName receives null.
            if (entryDataI != null) {
                string = entryDataI.k;
            }
            ((Function1) this.f$0).invoke(NavigationMappers.findRouteByName(string));
            return Unit.INSTANCE;
         case 11:
            ((Function1) this.f$0).invoke((FavouriteItem) this.f$1);
            return Unit.INSTANCE;
         case 12:
            ((Function1) this.f$0).invoke((ChipItem) this.f$1);
            return Unit.INSTANCE;
         case 13:
            ((Function1) this.f$0).invoke(((RouteDetail) this.f$1).waypoint);
            return Unit.INSTANCE;
         case 14:
            return BL3MessageHandler.u((BeaconInformation) this.f$0, (BL3MessageHandler) this.f$1);
         case 15:
            return BL3MessageHandler.o((ProtocolVersion) this.f$0, (BL3MessageHandler) this.f$1);
         case 16:
            return BL3MessageHandler.a((LinkParameters.ResponseValues) this.f$0, (BL3MessageHandler) this.f$1);
        // Reached for id 17 and any other value not listed above.
        default:
            return BL3MessageHandler.y((LinkParameters.RequestValues) this.f$0, (BL3MessageHandler) this.f$1);
    }
   }
}
