package app.text

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/**
 * Parcel layout is the text string, then isHtml as 1 or 0; reading must keep this order.
 */
public data class SimpleText(
    /**
     * 문자열입니다.
     */
    public val text: String,

    /**
     * HTML 형식을 사용할지 여부입니다.
     */
    public override val isHtml: Boolean,
) : ResourceText() {
    public override fun describeContents(): Int = 0

    // 짧은 타입 이름으로 표시합니다.
    public override fun toString(): String =
        "Simple(string=$text, isHtml=$isHtml)"

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isHtml) 1 else 0)
    }

    /**
     * ParcelCreator(17) must stay distinct from the numbers of the other text types.
     */
    public companion object {
        /**
         * {@link Parcelable} 객체를 생성하는 {@link Parcelable.Creator} 객체입니다.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<SimpleText> = ParcelCreator(17)
    }
}
