// Stand-in for the billing, social and popups wrapper. As a billing stand-in it answers unpaid: it
// starts no purchase, so it handles no activity result.
package com.granjur.gtwrapper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.UiLifecycleHelper;

public class GTWrapper
{
  public static Activity activity;
  public static UiLifecycleHelper uiHelper;
  public static GTWrapperDelegate delegate;

  public interface GTWrapperDelegate
  {
    void buyInAppFailedForIAPID(String inAppID);

    void buyInAppSucessForIAPID(String inAppID);

    String getAppName();

    int getVideoView();

    int getVideoViewBaseView();

    void negativeButtonCliked(int popupType);

    void onFbSuccess();

    void onTwSuccess();

    void positiveButtonCliked(int popupType);
  }

  public static void initialize(Activity gameActivity)
  {
    activity = gameActivity;
  }

  public static void setDelegate(GTWrapperDelegate wrapperDelegate)
  {
    delegate = wrapperDelegate;
  }

  public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
  {
    return false;
  }

  public static void onDestroy()
  {
    Log.d("GTWrapper", "onDestroy");
  }
}
