// Stand-in for the Chartboost ad bridge; no ad is shown. Each call logs one line.
package com.wenbin.ChartboostX;

import android.app.Activity;
import android.util.Log;

public class ChartboostXBridge
{
  private static final String TAG = "ChartboostXBridge";

  public static void initChartboostXBridge(Activity activity, String appId, String appSignature)
  {
    Log.d(TAG, "initChartboostXBridge " + appId);
  }

  public static void onStart()
  {
    Log.d(TAG, "onStart");
  }

  public static void onResume()
  {
    Log.d(TAG, "onResume");
  }

  public static void onPause()
  {
    Log.d(TAG, "onPause");
  }

  public static void onStop()
  {
    Log.d(TAG, "onStop");
  }

  public static void onDestroy()
  {
    Log.d(TAG, "onDestroy");
  }

  public static void cacheInterstitial()
  {
    Log.d(TAG, "cacheInterstitial");
  }
}
