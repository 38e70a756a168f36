package app.text

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/**
 * Parcel layout is resourceId, args, then isHtml as 1 or 0, and must be read back in that order.
 */
public data class StringText(
    /**
     * 자원의 ID입니다.
     */
    public val resourceId: Int,

    /**
     * 인자 값들입니다.
     */
    public val args: List<String>?,

    /**
     * HTML 형식을 사용할지 여부입니다.
     */
    public override val isHtml: Boolean,
) : ResourceText() {
    /** The resource's id under its short name. */
    public val resId: Int get() = resourceId

    public override fun describeContents(): Int = 0

    // 짧은 타입 이름으로 표시합니다.
    public override fun toString(): String =
        "String(id=$resourceId, args=$args, isHtml=$isHtml)"

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resourceId)
        // A null args list is written as is by writeStringList.
        parcel.writeStringList(args)
        parcel.writeInt(if (isHtml) 1 else 0)
    }

    /**
     * ParcelCreator(18) must stay distinct from the numbers of the other text types.
     */
    public companion object {
        /**
         * {@link Parcelable} 객체를 생성하는 {@link Parcelable.Creator} 객체입니다.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<StringText> = ParcelCreator(18)
    }
}
