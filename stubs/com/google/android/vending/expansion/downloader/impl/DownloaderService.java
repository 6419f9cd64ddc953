// Stand-in for Google Play's expansion-file downloader service; the downloading itself talks to
// Google Play and is not rebuilt.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class DownloaderService extends Service
{
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
