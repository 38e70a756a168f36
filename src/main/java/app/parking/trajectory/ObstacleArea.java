/*
 * Records, for each of sixteen numbered areas, whether an object is present in it, as an immutable
 * value with field-by-field equality. The constructor takes the sixteen flags in area order.
 * equals compares them in that order and stops at the first difference, hashCode folds them into
 * one int in the same order, and toString lists every area by number.
 */
package app.parking.trajectory;

import app.format.ValueHelpers;

public final class ObstacleArea {
    /**
     * Each flag stands alone, since nothing ties one area to another, and the constructor accepts
     * any mix of the sixteen values.
     */
    public final boolean objectInArea1;
    public final boolean objectInArea2;
    public final boolean objectInArea3;
    public final boolean objectInArea4;
    public final boolean objectInArea5;
    public final boolean objectInArea6;
    public final boolean objectInArea7;
    public final boolean objectInArea8;
    public final boolean objectInArea9;
    public final boolean objectInArea10;
    public final boolean objectInArea11;
    public final boolean objectInArea12;
    public final boolean objectInArea13;
    public final boolean objectInArea14;
    public final boolean objectInArea15;
    public final boolean objectInArea16;

    /**
     * The arguments are positional and all boolean, so passing two areas in swapped order compiles
     * and runs without complaint. Keep calls in area 1 to 16 order.
     */
    public ObstacleArea(boolean objectInArea1, boolean objectInArea2, boolean objectInArea3, boolean objectInArea4,
                        boolean objectInArea5, boolean objectInArea6, boolean objectInArea7, boolean objectInArea8,
                        boolean objectInArea9, boolean objectInArea10, boolean objectInArea11, boolean objectInArea12,
                        boolean objectInArea13, boolean objectInArea14, boolean objectInArea15, boolean objectInArea16) {
        this.objectInArea1 = objectInArea1;
        this.objectInArea2 = objectInArea2;
        this.objectInArea3 = objectInArea3;
        this.objectInArea4 = objectInArea4;
        this.objectInArea5 = objectInArea5;
        this.objectInArea6 = objectInArea6;
        this.objectInArea7 = objectInArea7;
        this.objectInArea8 = objectInArea8;
        this.objectInArea9 = objectInArea9;
        this.objectInArea10 = objectInArea10;
        this.objectInArea11 = objectInArea11;
        this.objectInArea12 = objectInArea12;
        this.objectInArea13 = objectInArea13;
        this.objectInArea14 = objectInArea14;
        this.objectInArea15 = objectInArea15;
        this.objectInArea16 = objectInArea16;
    }

    /**
     * Returns true at once for the same instance, and false for null or any other type because
     * instanceof fails on both. Otherwise it compares the areas one by one and returns false at
     * the first that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ObstacleArea)) {
            return false;
        } else {
            ObstacleArea other = (ObstacleArea) o;
            if (this.objectInArea1 != other.objectInArea1) {
                return false;
            } else if (this.objectInArea2 != other.objectInArea2) {
                return false;
            } else if (this.objectInArea3 != other.objectInArea3) {
                return false;
            } else if (this.objectInArea4 != other.objectInArea4) {
                return false;
            } else if (this.objectInArea5 != other.objectInArea5) {
                return false;
            } else if (this.objectInArea6 != other.objectInArea6) {
                return false;
            } else if (this.objectInArea7 != other.objectInArea7) {
                return false;
            } else if (this.objectInArea8 != other.objectInArea8) {
                return false;
            } else if (this.objectInArea9 != other.objectInArea9) {
                return false;
            } else if (this.objectInArea10 != other.objectInArea10) {
                return false;
            } else if (this.objectInArea11 != other.objectInArea11) {
                return false;
            } else if (this.objectInArea12 != other.objectInArea12) {
                return false;
            } else if (this.objectInArea13 != other.objectInArea13) {
                return false;
            } else if (this.objectInArea14 != other.objectInArea14) {
                return false;
            } else if (this.objectInArea15 != other.objectInArea15) {
                return false;
            } else {
                // Reaching this line means areas 1 to 15 all matched, so area 16 alone decides the
                // result.
                return this.objectInArea16 == other.objectInArea16;
            }
        }
    }

    /**
     * Every one of the sixteen flags that equals compares feeds the hash. Two equal areas
     * therefore always hash alike, and a change in any single area usually changes the hash.
     */
    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. A clear area 1 starts the chain
        // at 1237 * 31 = 38347, and a set one starts it at 1231 * 31 = 38161.
        int result = Boolean.hashCode(this.objectInArea1) * 31;
        // combineHash continues the running value with each later area in turn. The order of these
        // calls is part of the hash, so reordering them can change the values produced.
        result = ValueHelpers.combineHash(result, 31, this.objectInArea2);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea3);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea4);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea5);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea6);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea7);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea8);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea9);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea10);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea11);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea12);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea13);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea14);
        result = ValueHelpers.combineHash(result, 31, this.objectInArea15);
        // Area 16 is added last with no multiply after it, so for the same areas 1 to 15 the two
        // possible hashes differ by exactly 1237 - 1231 = 6.
        return Boolean.hashCode(this.objectInArea16) + result;
    }

    @Override
    public String toString() {
        // Each field is printed with its area number, such as objectInArea3=true, in the same 1 to
        // 16 order as the fields.
        return new StringBuilder("ObstacleAreaPPE(objectInArea1=").append(this.objectInArea1)
                .append(", objectInArea2=").append(this.objectInArea2)
                .append(", objectInArea3=").append(this.objectInArea3)
                .append(", objectInArea4=").append(this.objectInArea4)
                .append(", objectInArea5=").append(this.objectInArea5)
                .append(", objectInArea6=").append(this.objectInArea6)
                .append(", objectInArea7=").append(this.objectInArea7)
                .append(", objectInArea8=").append(this.objectInArea8)
                .append(", objectInArea9=").append(this.objectInArea9)
                .append(", objectInArea10=").append(this.objectInArea10)
                .append(", objectInArea11=").append(this.objectInArea11)
                .append(", objectInArea12=").append(this.objectInArea12)
                .append(", objectInArea13=").append(this.objectInArea13)
                .append(", objectInArea14=").append(this.objectInArea14)
                .append(", objectInArea15=").append(this.objectInArea15)
                .append(", objectInArea16=").append(this.objectInArea16).append(")").toString();
    }
}
