package org.telegram.dark.Controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.telegram.dark.AppConfig;

/**
 * Chats the user may not leave, by id or username. It starts with the app's own channels.
 */
public class NoQuitController extends ListSetting {

    public static final String FILE = "no_quit";

    private NoQuitController() {
        super(FILE, defaults());
    }

    private static String[] defaults() {
        List<String> list = new ArrayList<>(Arrays.asList(AppConfig.OfficialChannel, AppConfig.AppMainChannel, AppConfig.ThemeChannel));
        list.addAll(Arrays.asList(AppConfig.JoinAtStart));
        return list.toArray(new String[0]);
    }

    public static boolean Is(Long id) {
        return new NoQuitController().has(id);
    }

    public static boolean Is(String username) {
        return new NoQuitController().has(username);
    }
}
