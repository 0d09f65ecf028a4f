/*
 * Stand-in for the host app's ImageLoader: it keeps no decoded images in memory, so callers fall
 * back to the file on disk.
 */
package org.telegram.messenger;

import android.graphics.drawable.BitmapDrawable;

import org.telegram.tgnet.TLRPC;

public class ImageLoader {

    private static volatile ImageLoader Instance;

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
        return null;
    }
}
