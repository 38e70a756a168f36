package app.ui.theme2;

import app.collector.FlowStateCollector;
import app.format.ValueHelpers;
import app.strings.QueryParamBuilder;
import w1.e_2;

/**
 * Layout dimension tokens for the RPA screens, in dp.
 */
public final class RpaDimensions {

    public final float buttonMinHeight;
    public final float spinnerBodyCenterSize;
    public final float spinnerBodyCenterStrokeSize;
    public final float spinnerFooterStartSize;
    public final float spinnerFooterStartStrokeSize;
    public final float bottomSheetCornerRadius;
    public final float driveControlSmallButtonSize;
    public final float driveControlParkingButtonSize;
    public final float driveControlProgressButtonSize;
    public final float parkingScenarioButtonSize;
    public final float parkingScenarioButtonBorderWidth;
    public final float parkingScenarioCheckSpinnerSize;
    public final float waitingScreenSpinnerSize;
    public final float tooltipTextWidth;
    public final float tooltipAnchorWidth;
    public final float tooltipAnchorHeight;
    public final float tooltipAnchorStartPadding;
    public final float tooltipElevation;

    public RpaDimensions(
            float buttonMinHeight,
            float spinnerBodyCenterSize,
            float spinnerBodyCenterStrokeSize,
            float spinnerFooterStartSize,
            float spinnerFooterStartStrokeSize,
            float bottomSheetCornerRadius,
            float driveControlSmallButtonSize,
            float driveControlParkingButtonSize,
            float driveControlProgressButtonSize,
            float parkingScenarioButtonSize,
            float parkingScenarioButtonBorderWidth,
            float parkingScenarioCheckSpinnerSize,
            float waitingScreenSpinnerSize,
            float tooltipTextWidth,
            float tooltipAnchorWidth,
            float tooltipAnchorHeight,
            float tooltipAnchorStartPadding,
            float tooltipElevation) {
        this.buttonMinHeight                  = buttonMinHeight;
        this.spinnerBodyCenterSize            = spinnerBodyCenterSize;
        this.spinnerBodyCenterStrokeSize      = spinnerBodyCenterStrokeSize;
        this.spinnerFooterStartSize           = spinnerFooterStartSize;
        this.spinnerFooterStartStrokeSize     = spinnerFooterStartStrokeSize;
        this.bottomSheetCornerRadius          = bottomSheetCornerRadius;
        this.driveControlSmallButtonSize      = driveControlSmallButtonSize;
        this.driveControlParkingButtonSize    = driveControlParkingButtonSize;
        this.driveControlProgressButtonSize   = driveControlProgressButtonSize;
        this.parkingScenarioButtonSize        = parkingScenarioButtonSize;
        this.parkingScenarioButtonBorderWidth = parkingScenarioButtonBorderWidth;
        this.parkingScenarioCheckSpinnerSize  = parkingScenarioCheckSpinnerSize;
        this.waitingScreenSpinnerSize         = waitingScreenSpinnerSize;
        this.tooltipTextWidth                 = tooltipTextWidth;
        this.tooltipAnchorWidth               = tooltipAnchorWidth;
        this.tooltipAnchorHeight              = tooltipAnchorHeight;
        this.tooltipAnchorStartPadding        = tooltipAnchorStartPadding;
        this.tooltipElevation                 = tooltipElevation;
    }

    @Override
    public String toString() {
        // Each dimension is formatted with e_2.b, the same helper family whose e_2.a is used for
        // equality.
        String buttonMinHeightStr = e_2.b(this.buttonMinHeight);
        String spinnerBodyCenterSizeStr = e_2.b(this.spinnerBodyCenterSize);
        String spinnerBodyCenterStrokeSizeStr = e_2.b(this.spinnerBodyCenterStrokeSize);
        String spinnerFooterStartSizeStr = e_2.b(this.spinnerFooterStartSize);
        String spinnerFooterStartStrokeSizeStr = e_2.b(this.spinnerFooterStartStrokeSize);
        String bottomSheetCornerRadiusStr = e_2.b(this.bottomSheetCornerRadius);
        String driveControlSmallButtonSizeStr = e_2.b(this.driveControlSmallButtonSize);
        String driveControlParkingButtonSizeStr = e_2.b(this.driveControlParkingButtonSize);
        String driveControlProgressButtonSizeStr = e_2.b(this.driveControlProgressButtonSize);
        String parkingScenarioButtonSizeStr = e_2.b(this.parkingScenarioButtonSize);
        String parkingScenarioButtonBorderWidthStr = e_2.b(this.parkingScenarioButtonBorderWidth);
        String parkingScenarioCheckSpinnerSizeStr = e_2.b(this.parkingScenarioCheckSpinnerSize);
        String waitingScreenSpinnerSizeStr = e_2.b(this.waitingScreenSpinnerSize);
        String tooltipTextWidthStr = e_2.b(this.tooltipTextWidth);
        String tooltipAnchorWidthStr = e_2.b(this.tooltipAnchorWidth);
        String tooltipAnchorHeightStr = e_2.b(this.tooltipAnchorHeight);
        String tooltipAnchorStartPaddingStr = e_2.b(this.tooltipAnchorStartPadding);
        String tooltipElevationStr = e_2.b(this.tooltipElevation);

        // Each appendParts call ends with the label for the next value, and the following call
        // begins with that value. Inserting a field means updating both neighbouring calls.
        StringBuilder sb = QueryParamBuilder.startBuilder(
                "RpaDimensions(buttonMinHeight=", buttonMinHeightStr, ", spinnerBodyCenterSize=",
                spinnerBodyCenterSizeStr, ", spinnerBodyCenterStrokeSize=");
        FlowStateCollector.appendParts(sb, spinnerBodyCenterStrokeSizeStr, ", spinnerFooterStartSize=",
                spinnerFooterStartSizeStr, ", spinnerFooterStartStrokeSize=");
        FlowStateCollector.appendParts(sb, spinnerFooterStartStrokeSizeStr, ", bottomSheetCornerRadius=",
                bottomSheetCornerRadiusStr, ", driveControlSmallButtonSize=");
        FlowStateCollector.appendParts(sb, driveControlSmallButtonSizeStr, ", driveControlParkingButtonSize=",
                driveControlParkingButtonSizeStr, ", driveControlProgressButtonSize=");
        FlowStateCollector.appendParts(sb, driveControlProgressButtonSizeStr, ", parkingScenarioButtonSize=",
                parkingScenarioButtonSizeStr, ", parkingScenarioButtonBorderWidth=");
        FlowStateCollector.appendParts(sb, parkingScenarioButtonBorderWidthStr, ", parkingScenarioCheckSpinnerSize=",
                parkingScenarioCheckSpinnerSizeStr, ", waitingScreenSpinnerSize=");
        FlowStateCollector.appendParts(sb, waitingScreenSpinnerSizeStr, ", tooltipTextWidth=",
                tooltipTextWidthStr, ", tooltipAnchorWidth=");
        FlowStateCollector.appendParts(sb, tooltipAnchorWidthStr, ", tooltipAnchorHeight=",
                tooltipAnchorHeightStr, ", tooltipAnchorStartPadding=");
        return QueryParamBuilder.finishBuilder(sb, tooltipAnchorStartPaddingStr, ", tooltipElevation=",
                tooltipElevationStr, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RpaDimensions)) return false;
        RpaDimensions that = (RpaDimensions) other;
        // All 18 dimensions are compared with e_2.a in constructor order. A new field must also be
        // added to hashCode and toString, or equal objects could hash differently.
        if (!e_2.a(this.buttonMinHeight, that.buttonMinHeight)) return false;
        if (!e_2.a(this.spinnerBodyCenterSize, that.spinnerBodyCenterSize)) return false;
        if (!e_2.a(this.spinnerBodyCenterStrokeSize, that.spinnerBodyCenterStrokeSize)) return false;
        if (!e_2.a(this.spinnerFooterStartSize, that.spinnerFooterStartSize)) return false;
        if (!e_2.a(this.spinnerFooterStartStrokeSize, that.spinnerFooterStartStrokeSize)) return false;
        if (!e_2.a(this.bottomSheetCornerRadius, that.bottomSheetCornerRadius)) return false;
        if (!e_2.a(this.driveControlSmallButtonSize, that.driveControlSmallButtonSize)) return false;
        if (!e_2.a(this.driveControlParkingButtonSize, that.driveControlParkingButtonSize)) return false;
        if (!e_2.a(this.driveControlProgressButtonSize, that.driveControlProgressButtonSize)) return false;
        if (!e_2.a(this.parkingScenarioButtonSize, that.parkingScenarioButtonSize)) return false;
        if (!e_2.a(this.parkingScenarioButtonBorderWidth, that.parkingScenarioButtonBorderWidth)) return false;
        if (!e_2.a(this.parkingScenarioCheckSpinnerSize, that.parkingScenarioCheckSpinnerSize)) return false;
        if (!e_2.a(this.waitingScreenSpinnerSize, that.waitingScreenSpinnerSize)) return false;
        if (!e_2.a(this.tooltipTextWidth, that.tooltipTextWidth)) return false;
        if (!e_2.a(this.tooltipAnchorWidth, that.tooltipAnchorWidth)) return false;
        if (!e_2.a(this.tooltipAnchorHeight, that.tooltipAnchorHeight)) return false;
        if (!e_2.a(this.tooltipAnchorStartPadding, that.tooltipAnchorStartPadding)) return false;
        return e_2.a(this.tooltipElevation, that.tooltipElevation);
    }

    @Override
    public int hashCode() {
        // Float.hashCode seeds the result. The explicit *31 appears only on the first combine
        // step, and the last field is added without a further multiply.
        int result = Float.hashCode(this.buttonMinHeight);
        result = ValueHelpers.combineFloatHash(result * 31, 31, this.spinnerBodyCenterSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.spinnerBodyCenterStrokeSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.spinnerFooterStartSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.spinnerFooterStartStrokeSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.bottomSheetCornerRadius);
        result = ValueHelpers.combineFloatHash(result, 31, this.driveControlSmallButtonSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.driveControlParkingButtonSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.driveControlProgressButtonSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.parkingScenarioButtonSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.parkingScenarioButtonBorderWidth);
        result = ValueHelpers.combineFloatHash(result, 31, this.parkingScenarioCheckSpinnerSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.waitingScreenSpinnerSize);
        result = ValueHelpers.combineFloatHash(result, 31, this.tooltipTextWidth);
        result = ValueHelpers.combineFloatHash(result, 31, this.tooltipAnchorWidth);
        result = ValueHelpers.combineFloatHash(result, 31, this.tooltipAnchorHeight);
        result = ValueHelpers.combineFloatHash(result, 31, this.tooltipAnchorStartPadding);
        return Float.hashCode(this.tooltipElevation) + result;
    }
}
