package org.telegram.dark.Ads.Helper;

import org.telegram.dark.Controller.ListSetting;

/**
 * The account's sent list: entries recorded once each. It starts empty.
 */
public class PmSetting extends ListSetting {

    public static final String FILE = "pm_setting";

    private PmSetting() {
        super(FILE);
    }

    public static void AddToSendedList(String entry) {
        new PmSetting().add(entry);
    }
}
