/*
 * Runs one parameterised UPDATE or DELETE statement inside a database transaction and returns
 * Unit. Each constructor fixes kind and fills the Object-typed fields, which call() casts back.
 * Kind 0 binds a LocalDate turned into text, a vin and a second string for the fuel-level DAO.
 * Kind 1 binds a vin plus a DeliveryMode and a ViewType mapped to fixed strings for the composite
 * render DAO. In both branches the statement comes from the DAO's SharedSQLiteStatement and is
 * handed back in a finally block after the transaction ends.
 */
package app.fuel.level;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.render.DeliveryMode;
import app.render.ViewType;
import app.render.db.CompositeRenderDao;

import dates.DateConverter;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class UpdateVehicleStatus implements Callable {
    // 0: fuel level update, 1: composite render update
    public final int kind;
    /**
     * The DAO that supplies the database and the statement; its class must match kind, or the cast
     * in call() throws ClassCastException.
     */
    public final Object source;
    /**
     * A LocalDate for kind 0, a DeliveryMode for kind 1.
     */
    public final Object payload;
    public final String vin;
    /**
     * The third bound string for kind 0, a ViewType for kind 1.
     */
    public final Object location;

    public UpdateVehicleStatus(CompositeRenderDao compositeRenderDao, String str, DeliveryMode deliveryMode, ViewType viewType) {
        this.kind = 1;
        this.source = compositeRenderDao;
        this.vin = str;
        this.payload = deliveryMode;
        this.location = viewType;
    }

    public UpdateVehicleStatus(FuelLevelDao fuelLevelDao, LocalDate localDate, String str, String str2) {
        this.kind = 0;
        this.source = fuelLevelDao;
        this.payload = localDate;
        this.vin = str;
        this.location = str2;
    }

    public final Object call() {
        Object obj = Unit.INSTANCE;
        Object obj2 = this.location;
        Object obj3 = this.payload;
        Object obj4 = this.source;
        switch (this.kind) {
            case 0:
                FuelLevelDao fuelLevelDao = (FuelLevelDao) obj4;
                // The shared statement is reused across calls, so each acquire() is paired with
                // release() in the outer finally.
                SharedSQLiteStatement reader = fuelLevelDao.deleteAdapter;
                RoomDatabase roomDatabase = fuelLevelDao.database;
                SupportSQLiteStatement statement = reader.acquire();
                fuelLevelDao.converters.getClass();
                String dateString = DateConverter.toDateString((LocalDate) obj3);
                // A date that converts to null binds SQL NULL, since bindString does not accept
                // null.
                if (dateString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, dateString);
                }
                // Parameter indexes are 1-based and follow the statement's placeholders: 1 is the
                // date, 2 the vin and 3 the location string.
                statement.bindString(2, this.vin);
                statement.bindString(3, (String) obj2);
                try {
                    // Marking success before endTransaction commits the change; if
                    // executeUpdateDelete throws, endTransaction runs without that mark and the
                    // change is rolled back.
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        // Leaves the switch once both finally blocks have run; without it, control
                        // would fall into the default branch and cast a FuelLevelDao to
                        // CompositeRenderDao.
                        break;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    reader.release(statement);
                }
            default:
                CompositeRenderDao compositeRenderDao = (CompositeRenderDao) obj4;
                SharedSQLiteStatement reader2 = compositeRenderDao.deleteAdapter;
                RoomDatabase roomDatabase2 = compositeRenderDao.db;
                SupportSQLiteStatement statement2 = reader2.acquire();
                statement2.bindString(1, this.vin);
                String str;
                // Maps by enum ordinal, so the stored text depends on DeliveryMode's declaration
                // order: ordinal 0 binds Ordered and ordinal 1 binds Delivered.
                switch (((DeliveryMode) obj3).ordinal()) {
                    case 0:
                        str = "Ordered";
                        break;
                    case 1:
                        str = "Delivered";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                statement2.bindString(2, str);
                String str2;
                // Twelve ViewType ordinals map to stored names, for example ordinal 7 to
                // ChargingLight; any other ordinal throws NoWhenBranchMatchedException.
                switch (((ViewType) obj2).ordinal()) {
                    case 0:
                        str2 = "Home";
                        break;
                    case 1:
                        str2 = "UnmodifiedExteriorSide";
                        break;
                    case 2:
                        str2 = "UnmodifiedExteriorFront";
                        break;
                    case 3:
                        str2 = "UnmodifiedExteriorRear";
                        break;
                    case 4:
                        str2 = "UnmodifiedInteriorSide";
                        break;
                    case 5:
                        str2 = "UnmodifiedInteriorFront";
                        break;
                    case 6:
                        str2 = "UnmodifiedInteriorBoot";
                        break;
                    case 7:
                        str2 = "ChargingLight";
                        break;
                    case 8:
                        str2 = "ChargingDark";
                        break;
                    case 9:
                        str2 = "PluggedInLight";
                        break;
                    case 10:
                        str2 = "PluggedInDark";
                        break;
                    case 11:
                        str2 = "Unknown";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                statement2.bindString(3, str2);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        // Same exit as the first branch, taken after the transaction ends and the
                        // statement is released.
                        break;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    reader2.release(statement2);
                }
        }
        return obj;
    }
}
