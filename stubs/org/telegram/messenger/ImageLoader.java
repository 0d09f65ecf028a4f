/*
 * Stand-in for the host app's ImageLoader: a memory cache of decoded images by location and
 * filter.
 */
package org.telegram.messenger;

import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;

import org.telegram.tgnet.TLRPC;

public class ImageLoader {

    private static volatile ImageLoader Instance;
    public final HashMap<String, BitmapDrawable> memCache = new HashMap<>();

    public static ImageLoader getInstance() {
        if (Instance == null) {
            synchronized (ImageLoader.class) {
                if (Instance == null) {
                    Instance = new ImageLoader();
                }
            }
        }
        return Instance;
    }

    public BitmapDrawable getImageFromMemory(TLRPC.TLObject fileLocation, String httpUrl, String filter) {
        String key = httpUrl;
        if (fileLocation instanceof TLRPC.FileLocation) {
            TLRPC.FileLocation location = (TLRPC.FileLocation) fileLocation;
            key = location.volume_id + "_" + location.local_id;
        }
        if (key == null) {
            return null;
        }
        if (filter != null) {
            key += "@" + filter;
        }
        return memCache.get(key);
    }
}
