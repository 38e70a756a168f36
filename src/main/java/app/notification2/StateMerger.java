/*
 * Maps one list element: if its settingId is the same reference as the held setting's id, the held
 * setting replaces it; otherwise the element is kept. This makes it fit List.replaceAll for
 * swapping in one updated setting.
 */
package app.notification2;

import app.notification3.NotificationSetting;
import app.notification3.NotificationSettingId;

import java.util.function.UnaryOperator;

public final class StateMerger implements UnaryOperator {
    public final NotificationSetting entry;

    public StateMerger(NotificationSetting notificationSetting) {
        this.entry = notificationSetting;
    }

    @Override
    public final Object apply(Object obj) {
        NotificationSetting row = (NotificationSetting) obj;
        NotificationSettingId notificationSettingId = row.settingId;
        NotificationSetting notificationSetting = entry;
        // Comparison is by reference. If the held setting has id A, a row with id A is replaced
        // and a row with id B is returned as is.
        return notificationSettingId == notificationSetting.settingId ? notificationSetting : row;
    }
}
