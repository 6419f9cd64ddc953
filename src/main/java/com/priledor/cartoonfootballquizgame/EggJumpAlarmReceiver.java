/*
 * On each broadcast, asks the expansion downloader to start EggJumpDownloaderService if required;
 * a NameNotFoundException is only printed.
 */
package com.priledor.cartoonfootballquizgame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class EggJumpAlarmReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    try
    {
      DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, EggJumpDownloaderService.class);
    }
    catch (PackageManager.NameNotFoundException nameNotFoundException)
    {
      nameNotFoundException.printStackTrace();
    }
  }
}
