package app.text

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/**
 * Parcel layout is resourceId, quantity, args, then isHtml as 1 or 0; reading must follow the same
 * order.
 */
public data class HtmlPluralText(
    /**
     * 자원의 ID입니다.
     */
    public val resourceId: Int,

    /**
     * Plural 수량 값입니다.
     */
    public val quantity: Int,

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
        "HtmlPlural(id=$resourceId, quantity=$quantity, args=$args, isHtml=$isHtml)"

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resourceId)
        parcel.writeInt(quantity)
        // writeStringList accepts a null list, so args may be null here.
        parcel.writeStringList(args)
        parcel.writeInt(if (isHtml) 1 else 0)
    }

    /**
     * ParcelCreator(14) gives this type its own number among the text types.
     */
    public companion object {
        /**
         * {@link Parcelable} 객체를 생성하는 {@link Parcelable.Creator} 객체입니다.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<HtmlPluralText> = ParcelCreator(14)
    }
}
