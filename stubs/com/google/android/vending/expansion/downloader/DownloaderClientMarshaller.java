// Stand-in for Google Play's expansion-file downloader library: the check whether the app's main
// expansion file must be downloaded.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class DownloaderClientMarshaller
{
  /**
   * Starts serviceClass when main.<versionCode>.<package>.obb is missing from the app's OBB folder,
   * Android/obb/<package> in external storage.
   */
  public static void startDownloadServiceIfRequired(Context context, Intent intent, Class<?> serviceClass)
    throws PackageManager.NameNotFoundException
  {
    String packageName = context.getPackageName();
    PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
    File obbFolder = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
    if (!new File(obbFolder, "main." + info.versionCode + "." + packageName + ".obb").exists())
      context.startService(new Intent(context, serviceClass));
  }
}
