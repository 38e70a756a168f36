/*
 * Immutable value object of eighteen float layout sizes in dp for buttons, spinners, the bottom
 * sheet, drive controls, parking scenario buttons, the waiting screen and tooltips. The
 * constructor stores each argument in a final field. equals, hashCode and toString all visit the
 * fields in that same constructor order. Equality uses Float.compare on each field and hashing
 * folds Float.hashCode values, so the two agree even for NaN and signed zero. toString renders
 * each size through TokenText.dpText and joins the label and value strings in chunks.
 */
package app.ui.theme2;

import app.collector.FlowStateCollector;
import app.format.ValueHelpers;
import app.strings.QueryParamBuilder;

/**
 * Layout dimension tokens for the RPA screens, in dp.
 */
public final class RpaDimensions {

    /**
     * Every field is final and written only by the constructor. Nothing here checks the values, so
     * zero, negative or NaN sizes are kept as given.
     */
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
    /**
     * tooltipElevation is the last field, so it is the last term compared in equals, added in
     * hashCode and printed in toString.
     */
    public final float tooltipElevation;

    /**
     * All eighteen parameters are floats, so arguments passed in the wrong order still compile and
     * silently swap sizes. Callers must follow this exact order.
     */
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
        // The assignments follow the parameter order, and that is the order every other method in
        // the class uses.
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

    /**
     * All eighteen value strings are computed first and then joined in one StringBuilder, so the
     * chunked calls below only append.
     */
    @Override
    public String toString() {
        // Each dimension is formatted as a Dp, the same value type whose Float.compare equality is used for
        // equality.
        String buttonMinHeightStr = TokenText.dpText(this.buttonMinHeight);
        String spinnerBodyCenterSizeStr = TokenText.dpText(this.spinnerBodyCenterSize);
        String spinnerBodyCenterStrokeSizeStr = TokenText.dpText(this.spinnerBodyCenterStrokeSize);
        String spinnerFooterStartSizeStr = TokenText.dpText(this.spinnerFooterStartSize);
        String spinnerFooterStartStrokeSizeStr = TokenText.dpText(this.spinnerFooterStartStrokeSize);
        String bottomSheetCornerRadiusStr = TokenText.dpText(this.bottomSheetCornerRadius);
        String driveControlSmallButtonSizeStr = TokenText.dpText(this.driveControlSmallButtonSize);
        String driveControlParkingButtonSizeStr = TokenText.dpText(this.driveControlParkingButtonSize);
        String driveControlProgressButtonSizeStr = TokenText.dpText(this.driveControlProgressButtonSize);
        String parkingScenarioButtonSizeStr = TokenText.dpText(this.parkingScenarioButtonSize);
        String parkingScenarioButtonBorderWidthStr = TokenText.dpText(this.parkingScenarioButtonBorderWidth);
        String parkingScenarioCheckSpinnerSizeStr = TokenText.dpText(this.parkingScenarioCheckSpinnerSize);
        String waitingScreenSpinnerSizeStr = TokenText.dpText(this.waitingScreenSpinnerSize);
        String tooltipTextWidthStr = TokenText.dpText(this.tooltipTextWidth);
        String tooltipAnchorWidthStr = TokenText.dpText(this.tooltipAnchorWidth);
        String tooltipAnchorHeightStr = TokenText.dpText(this.tooltipAnchorHeight);
        String tooltipAnchorStartPaddingStr = TokenText.dpText(this.tooltipAnchorStartPadding);
        String tooltipElevationStr = TokenText.dpText(this.tooltipElevation);

        // startBuilder takes five strings and each appendParts call takes four, and every call
        // ends with the label of the next field, whose value opens the following call. For
        // example, ', spinnerBodyCenterStrokeSize=' closes this call and
        // spinnerBodyCenterStrokeSizeStr begins the next one. Adding a field means placing its
        // label at the end of one chunk and its value at the start of the next. Misplacing either
        // one shifts every later label onto the wrong value.
        StringBuilder sb = QueryParamBuilder.startBuilder(
                "RpaDimensions(buttonMinHeight=", buttonMinHeightStr, ", spinnerBodyCenterSize=",
                spinnerBodyCenterSizeStr, ", spinnerBodyCenterStrokeSize=");
        // The chunks add up to all eighteen fields: 2 values in startBuilder, 2 in each of the
        // seven appendParts calls and 2 in finishBuilder.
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
        // finishBuilder appends the last value, its label, its value and the closing ')', then
        // returns the completed text.
        return QueryParamBuilder.finishBuilder(sb, tooltipAnchorStartPaddingStr, ", tooltipElevation=",
                tooltipElevationStr, ")");
    }

    /**
     * Float.compare differs from == in two cases: NaN equals NaN, and 0.0f is not equal to -0.0f.
     * Float.hashCode follows the same rules, so equal objects still get equal hashes.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference skips all eighteen comparisons.
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check. The class is final, so no subclass can break symmetry.
        if (!(other instanceof RpaDimensions)) return false;
        RpaDimensions that = (RpaDimensions) other;
        // All 18 dimensions are compared as Dp values (Float.compare) in constructor order. A new field must also be
        // added to hashCode and toString, or equal objects could hash differently.
        if (Float.compare(this.buttonMinHeight, that.buttonMinHeight) != 0) return false;
        // Each check returns at the first differing field, so once a mismatch is found the later
        // fields are not read.
        if (Float.compare(this.spinnerBodyCenterSize, that.spinnerBodyCenterSize) != 0) return false;
        if (Float.compare(this.spinnerBodyCenterStrokeSize, that.spinnerBodyCenterStrokeSize) != 0) return false;
        if (Float.compare(this.spinnerFooterStartSize, that.spinnerFooterStartSize) != 0) return false;
        if (Float.compare(this.spinnerFooterStartStrokeSize, that.spinnerFooterStartStrokeSize) != 0) return false;
        if (Float.compare(this.bottomSheetCornerRadius, that.bottomSheetCornerRadius) != 0) return false;
        if (Float.compare(this.driveControlSmallButtonSize, that.driveControlSmallButtonSize) != 0) return false;
        if (Float.compare(this.driveControlParkingButtonSize, that.driveControlParkingButtonSize) != 0) return false;
        if (Float.compare(this.driveControlProgressButtonSize, that.driveControlProgressButtonSize) != 0) return false;
        if (Float.compare(this.parkingScenarioButtonSize, that.parkingScenarioButtonSize) != 0) return false;
        if (Float.compare(this.parkingScenarioButtonBorderWidth, that.parkingScenarioButtonBorderWidth) != 0) return false;
        if (Float.compare(this.parkingScenarioCheckSpinnerSize, that.parkingScenarioCheckSpinnerSize) != 0) return false;
        if (Float.compare(this.waitingScreenSpinnerSize, that.waitingScreenSpinnerSize) != 0) return false;
        if (Float.compare(this.tooltipTextWidth, that.tooltipTextWidth) != 0) return false;
        if (Float.compare(this.tooltipAnchorWidth, that.tooltipAnchorWidth) != 0) return false;
        if (Float.compare(this.tooltipAnchorHeight, that.tooltipAnchorHeight) != 0) return false;
        if (Float.compare(this.tooltipAnchorStartPadding, that.tooltipAnchorStartPadding) != 0) return false;
        // The last comparison gives the result directly: true only when all eighteen fields
        // matched.
        return Float.compare(this.tooltipElevation, that.tooltipElevation) == 0;
    }

    /**
     * Seeds with the hash of buttonMinHeight and folds the remaining fields in constructor order
     * through ValueHelpers.combineFloatHash with 31 as the factor. Int arithmetic wraps on
     * overflow without error.
     */
    @Override
    public int hashCode() {
        int result = Float.hashCode(this.buttonMinHeight);
        // Only this first step multiplies by 31 before the call; later steps pass the running
        // result as it is.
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
        // The hash of tooltipElevation is added with no factor, so raising it from 0f to 1f raises
        // the result by Float.hashCode(1f) = 0x3F800000 = 1065353216, wrapping if the sum passes
        // Integer.MAX_VALUE.
        return Float.hashCode(this.tooltipElevation) + result;
    }
}
