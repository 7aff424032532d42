/*
 * Sends one existing file to another app through an ACTION_SEND intent with a generic binary type.
 * It uses a FileProvider content Uri on Android 7.0 and later and a plain file Uri before that.
 */
package app.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

public class FileShareUtils {
    public static boolean shareFile(Activity activity, File file) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Returns false without starting anything when the file is missing; true only means the
        // intent was started.
        if (file == null || !file.exists()) {
            LogUtils.e(">>>>>>>>>>>>文件不存在");
            return false;
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0+ needs a content:// Uri from the FileProvider
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            // Lets the receiving app open the content Uri. The authority must match a provider the
            // app declares, or getUriForFile throws.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/octet-stream");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(intent);
        return true;
    }
}
