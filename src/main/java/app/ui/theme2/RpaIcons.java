/*
 * Gives the icon set a fieldless value type: all instances are equal, the hash is folded from
 * drawable resource ids, and toString lists each icon name with its id. equals and hashCode agree
 * because neither depends on instance state.
 */
package app.ui.theme2;

import app.R;


public final class RpaIcons {

    /**
     * With no fields to compare, any two RpaIcons instances are equal, which keeps hashCode's
     * constant result consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RpaIcons)) return false;
        return true;
    }

    /**
     * Uses the 31-multiplier fold: each step adds the next id and multiplies by 31, and the last
     * id is added without a multiply. The first and last ids are literals that match close and
     * parkingPerpendicularRight in toString, and rpa_ic_info_circle appears twice, matching both
     * infoCircle and faqInfoCircle. Moving a line changes the result.
     */
    @Override
    public int hashCode() {
        // The icon resource ids are fixed, so the hash folds the same ids in field order every time.
        int result = Integer.hashCode(2131230889) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_check) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_more) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_info_circle) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_reverse) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_parking_button) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_parking_off_button) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_start_stop_engine) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_chevron) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_faq_brochure) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_faq_driver_assistance) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_faq_parking_in) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_faq_parking_out) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_faq_bin) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_info_circle) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_faq_customer_center) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_alert_warning) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_alert) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_parking_forward) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_parking_backward) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_parking_parallel_left) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_parking_parallel_right) + result) * 31;
        result = (Integer.hashCode(R.drawable.rpa_ic_parking_perpendicular_left) + result) * 31;
        return Integer.hashCode(2131232046) + result;
    }

    /**
     * The ids are written into the text, so changing an icon means editing this string as well as
     * hashCode.
     */
    @Override
    public String toString() {
        return "RpaIcons(close=2131230889, check=2131230887, more=2131231224, infoCircle=2131231222, reverse=2131232050, parkingButton=2131232038, parkingOffButton=2131232041, startStopEngineButton=2131232061, chevron=2131230888, faqBrochure=2131230871, faqDriverAssistance=2131230922, faqParkingIn=2131232040, faqParkingOut=2131232042, faqBin=2131230870, faqInfoCircle=2131231222, faqCustomerCenter=2131230914, alertWarning=2131230848, alert=2131230847, parkingForward=2131232047, parkingBackward=2131232039, parkingParallelLeft=2131232043, parkingParallelRight=2131232044, parkingPerpendicularLeft=2131232045, parkingPerpendicularRight=2131232046)";
    }
}
