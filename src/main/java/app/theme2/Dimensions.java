package app.theme2;

public final class Dimensions {

    public final float tiny;
    public final float extraSmall;
    public final float small;
    public final float medium;
    public final float mediumLarge;
    public final float large;
    public final float extraLarge;
    public final float huge;
    public final float giant;
    public final float padding;
    public final float margin;
    public final float iconSize;
    public final float imageSize;

    public Dimensions() {
        this.tiny = 2;
        this.extraSmall = 4;
        this.small = 8;
        this.medium = 16;
        this.mediumLarge = 24;
        this.large = 32;
        this.extraLarge = 40;
        this.huge = 48;
        this.giant = 64;
        // padding and margin both match medium at 16; changing one does not change the others.
        this.padding = 16;
        this.margin = 16;
        this.iconSize = 12;
        this.imageSize = 48;
    }

    @Override
    public final boolean equals(Object o) { return o instanceof Dimensions; }
    @Override
    public final int hashCode() { return 2; }
    @Override
    public final String toString() { return "MaulDimensions"; }
}
