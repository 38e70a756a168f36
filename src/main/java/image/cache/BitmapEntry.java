/*
 * Holds, in final fields, a bitmap, its extras map and a byte count supplied by the caller.
 */
package image.cache;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
    public final Bitmap bitmap;
    public final Map extras;
    public final int byteCount;
    public BitmapEntry(Bitmap bitmap, Map extras,int byteCount){
        this.bitmap=bitmap;
        this.extras=extras;
        this.byteCount=byteCount;
    }
}
