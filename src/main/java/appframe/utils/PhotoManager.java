package appframe.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Where the camera writes the new head photo and where the crop writes its result.
 */
public class PhotoManager {
    private static final String AUTHORITY = "com.torrivio.yzuser.fileprovider";

    /** A content Uri for the camera, served by the FileProvider (cache-path in res/xml/file_paths.xml). */
    public static Uri createSaveCameraPhotoUriAboveN(Context context) {
        File file = new File(context.getCacheDir(), "camera_photo.jpg");
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /** A file Uri on external storage, which the crop app writes and FileUtils.read reads by getPath(). */
    public static Uri createCropOutputUri(String loginName) {
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head_" + loginName + ".png"));
    }
}
