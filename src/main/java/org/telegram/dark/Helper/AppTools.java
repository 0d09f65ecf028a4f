/*
 * Builds shareable file URIs and prepares share intents, picks a storage directory based on the
 * write-storage permission, and restarts the app. getShareUri and setIntentReady are meant to be
 * used together. Above API 23 the URI comes from FileProvider, and the intent must carry ClipData
 * plus grant flags so the receiving app can open it. On older versions a plain file URI is used
 * and the intent is left unchanged.
 */
package org.telegram.dark.Helper;

import android.Manifest;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

public class AppTools {
    private static final String TAG = "Apptols";

    /**
     * Authority passed to FileProvider.getUriForFile; it must match a provider declared in the
     * manifest, or that call throws.
     */
    private static String fileProviderUniqueID = "com.strong.co.provider";

    public static Uri getShareUri(Context context, File file) {

        Uri contentUri = null;
        if (Build.VERSION.SDK_INT > 23) {
            contentUri = FileProvider.getUriForFile(context, fileProviderUniqueID, file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        return contentUri;
    }

    /**
     * Grants both read and write access by default.
     */
    public static void setIntentReady(Uri contentUri, Intent shareIntent) {
        setIntentReady(contentUri, shareIntent, true);
    }

    public static void setIntentReady(Uri contentUri, Intent shareIntent, boolean writePermission) {
        if (Build.VERSION.SDK_INT > 23) {
            shareIntent.setClipData(ClipData.newRawUri("", contentUri));
            if (writePermission) {
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else{
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }


    public static File getTargetPath( Context context){
        File externalStorageRootDir =null;
        // With write permission, the public external storage root is returned. Otherwise the app's
        // external cache directory is returned, which is null when external storage is
        // unavailable.
        if(hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            externalStorageRootDir = Environment.getExternalStorageDirectory();
        }else{
            externalStorageRootDir = context.getApplicationContext().getExternalCacheDir();
        }

        return externalStorageRootDir;

    }

    private static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, permissions are granted at install time, so the check is skipped and true
        // is returned. An empty permissions list also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void doRestart(Context c) {
        // Starts a new task at the launcher activity, then exits the process with status 0 so the
        // relaunched activity runs in a fresh process.
        Intent i=    c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        ComponentName cn = i.getComponent();
        Intent in = Intent.makeRestartActivityTask(cn);
        c.startActivity(in);
        Runtime.getRuntime().exit(0);
    }
}
