/*
 * Stores a list of parcelable items together with an optional separator, prefix and postfix and an
 * HTML flag, and writes them to a Parcel. The field order in writeToParcel is the layout that any
 * reader of this parcel must follow.
 */
package app.text

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

public data class CombinedText(
    /**
     * 텍스트의 목록입니다.
     */
    public val items: List<Parcelable>,

    /**
     * 구분자 텍스트입니다.
     */
    public val separator: String?,

    /**
     * 전위 텍스트입니다.
     */
    public val prefix: String?,

    /**
     * 후위 텍스트입니다.
     */
    public val postfix: String?,

    /**
     * HTML 형식을 사용할지 여부입니다.
     */
    public override val isHtml: Boolean,
) : ResourceText() {
    public override fun describeContents(): Int = 0

    // 짧은 타입 이름으로 표시합니다.
    public override fun toString(): String =
        "Combined(items=$items, separator=$separator, prefix=$prefix, postfix=$postfix, isHtml=$isHtml)"

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so a reader knows how many items follow; an empty list writes 0
        // and no items.
        parcel.writeInt(items.size)
        items.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(separator)
        parcel.writeString(prefix)
        parcel.writeString(postfix)
        // The flag is written as an Int, with true as 1 and false as 0.
        parcel.writeInt(if (isHtml) 1 else 0)
    }

    public companion object {
        /**
         * {@link Parcelable} 객체를 생성하는 {@link Parcelable.Creator} 객체입니다.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<CombinedText> = ParcelCreator(13)
    }
}
