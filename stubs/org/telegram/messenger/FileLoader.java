/*
 * Stand-in for the host app's FileLoader: where a downloaded file would be kept.
 */
package org.telegram.messenger;

import java.io.File;

import org.telegram.tgnet.TLRPC;

public class FileLoader {

    public static File getPathToAttach(TLRPC.TLObject attach, boolean forceCache) {
        String name = "";
        if (attach instanceof TLRPC.FileLocation) {
            TLRPC.FileLocation location = (TLRPC.FileLocation) attach;
            name = location.volume_id + "_" + location.local_id + ".jpg";
        }
        return new File(ApplicationLoader.applicationContext.getCacheDir(), name);
    }
}
