package org.telegram.dark.Controller;

import org.telegram.dark.AppConfig;

/**
 * Channels kept out of the dialog list, by chat id or username. It starts with
 * AppConfig.blockedChannels.
 */
public class HiddenChannelController extends ListSetting {

    public static final String FILE = "hidden_channels";

    private HiddenChannelController() {
        super(FILE, AppConfig.blockedChannels);
    }

    public static boolean Is(Long id) {
        return new HiddenChannelController().has(id);
    }

    public static boolean Is(String username) {
        return new HiddenChannelController().has(username);
    }
}
