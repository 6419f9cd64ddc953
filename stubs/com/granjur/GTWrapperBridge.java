// Stand-in for the wrapper's bridge into the game's C++, which is not rebuilt: each call logs one line
// with its name and argument.
package com.granjur;

import android.util.Log;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GTWrapperBridge
{
  private static final String TAG = "GTWrapperBridge";
  public static WeakReference<Cocos2dxActivity> s_activity;

  public static void initGTWrapperBridge(Cocos2dxActivity activity)
  {
    s_activity = new WeakReference<Cocos2dxActivity>(activity);
  }

  public static void buyInAppFailedForIAPID(String inAppID)
  {
    Log.d(TAG, "buyInAppFailedForIAPID " + inAppID);
  }

  public static void buyInAppSucessForIAPID(String inAppID)
  {
    Log.d(TAG, "buyInAppSucessForIAPID " + inAppID);
  }

  public static void negativeButtonCliked(int popupType)
  {
    Log.d(TAG, "negativeButtonCliked " + popupType);
  }

  public static void positiveButtonCliked(int popupType)
  {
    Log.d(TAG, "positiveButtonCliked " + popupType);
  }

  public static void onFbSuccess()
  {
    Log.d(TAG, "onFbSuccess");
  }

  public static void onTwSuccess()
  {
    Log.d(TAG, "onTwSuccess");
  }
}
