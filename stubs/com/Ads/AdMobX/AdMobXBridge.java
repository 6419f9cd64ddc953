// Stand-in for the AdMob ad bridge; no ad is shown. Each call logs one line.
package com.Ads.AdMobX;

import android.app.Activity;
import android.util.Log;

public class AdMobXBridge
{
  public static void initAdMobXBridge(Activity activity, Object listener)
  {
    Log.d("AdMobXBridge", "initAdMobXBridge");
  }
}
