package org.telegram.dark.Controller;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.telegram.dark.Helper.Setting;

/**
 * A list kept in the account's Setting file (FILE + user id) as one string under KEY: the entries
 * joined by "," (ids in decimal, usernames as written), so an entry can't hold a ",". While KEY is
 * absent the list is the defaults given; once stored, the stored string is the whole list.
 */
public abstract class ListSetting extends Setting {

    public static final String KEY = "list";

    private final String[] defaults;

    protected ListSetting(String file, String... defaults) {
        setupSetting(file);
        this.defaults = defaults;
    }

    protected List<String> getList() {
        String value = getString(KEY, null);
        if (value == null) {
            return new ArrayList<>(Arrays.asList(defaults));
        }
        List<String> list = new ArrayList<>();
        for (String entry : value.split(",")) {
            if (entry.length() > 0) {
                list.add(entry);
            }
        }
        return list;
    }

    /**
     * Entries match ignoring case, as usernames do; null is never on the list.
     */
    protected boolean has(Object entry) {
        if (entry == null) {
            return false;
        }
        for (String s : getList()) {
            if (s.equalsIgnoreCase(String.valueOf(entry))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the list with the entry added, unless it is on it already.
     */
    protected void add(String entry) {
        List<String> list = getList();
        if (!has(entry)) {
            list.add(entry);
            setString(KEY, TextUtils.join(",", list));
        }
    }
}
