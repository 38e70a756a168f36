package app.checkout2;

import app.activation.ActivationStatus;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$home$Destination;

    static {
        // Each slot maps an enum ordinal to a 1-based switch case number, so a zero entry means
        // that constant has no case. This table is the one published in the field.
        int[] destinationOrdinals = new int[Destination.values().length];
        try {
            destinationOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Destination home = Destination.Home;
            destinationOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Destination home = Destination.Home;
            destinationOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Destination home = Destination.Home;
            destinationOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Destination home = Destination.Home;
            destinationOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Destination home = Destination.Home;
            destinationOrdinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Destination home = Destination.Home;
            destinationOrdinals[6] = 7;
        } catch (NoSuchFieldError e) {}
        // The activation-status table is built but not kept in the field. Each
        // of the five guarded writes survives a missing constant, leaving that slot at zero.
        int[] statusOrdinals = new int[ActivationStatus.values().length];
        // An ArrayIndexOutOfBoundsException here is not a NoSuchFieldError, so if the enum has
        // fewer than five constants, class initialisation fails.
        try {
            statusOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActivationStatus inactive = ActivationStatus.Inactive;
            statusOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActivationStatus inactive = ActivationStatus.Inactive;
            statusOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ActivationStatus inactive = ActivationStatus.Inactive;
            statusOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ActivationStatus inactive = ActivationStatus.Inactive;
            statusOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        // Only the destination table is kept; the activation-status table is built but not stored.
        $SwitchMap$app$home$Destination = destinationOrdinals;
    }
}
