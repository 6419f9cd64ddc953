package com.priledor.cartoonfootballquizgame;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * The app's expansion-file download service, which EggJumpAlarmReceiver starts when a download is
 * required.
 */
public class EggJumpDownloaderService extends DownloaderService
{
}
