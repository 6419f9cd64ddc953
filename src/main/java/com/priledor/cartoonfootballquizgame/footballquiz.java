/*
 * Cocos2d-x activity that loads the cocos2dcpp library and connects the GTWrapper, GTMultiplayer,
 * AdMob and Chartboost bridges in onCreate. It registers itself as the delegate of GTWrapper and
 * GTMultiplayer. Each delegate callback is re-posted with runOnGLThread, so the matching bridge
 * method runs on the Cocos2d-x GL thread and not on the thread that delivered it. Lifecycle events
 * are forwarded to Chartboost, and on destroy also to GTWrapper. The static flags fbConfrm and
 * twConfrm gate the Facebook and Twitter success callbacks.
 */
package com.priledor.cartoonfootballquizgame;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.Ads.AdMobX.AdMobXBridge;
import com.facebook.UiLifecycleHelper;
import com.granjur.GTMultiplayerBridge;
import com.granjur.GTWrapperBridge;
import com.granjur.gtmultiplayer.GTMultiplayer;
import com.granjur.gtwrapper.GTWrapper;
import com.wenbin.ChartboostX.ChartboostXBridge;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class footballquiz extends Cocos2dxActivity
  implements GTWrapper.GTWrapperDelegate, GTMultiplayer.GTMultiplayerDelegate
{
  /**
   * While true, onFbSuccess forwards one success and clears the flag, so later successes are
   * dropped until it is set again.
   */
  public static boolean fbConfrm = false;
  public static boolean twConfrm = false;

  static
  {
    // Loads the native library when the class initializes, before any activity method can reach
    // native code.
    System.loadLibrary("cocos2dcpp");
  }

  @Override
  public int getVideoView()
  {
    return 0;
  }

  @Override
  public int getVideoViewBaseView()
  {
    return 0;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // GTWrapper gets the result first; only when it returns false do the games helper and the
    // superclass see it.
    if (!GTWrapper.onActivityResult(requestCode, resultCode, data))
    {
      GTMultiplayer.gamesHelper.onActivityResult(requestCode, resultCode, data);
      super.onActivityResult(requestCode, resultCode, data);
    }
    else
    {
      Log.d("GTWrapper", "onActivityResult handled by GTWrapper.");
    }
  }

  @Override
  public void buyInAppFailedForIAPID(final String inAppID)
  {
    // The ID is captured as final so the runnable can pass it to the bridge later on the GL
    // thread.
    GTWrapperBridge.s_activity.get().runOnGLThread(new Runnable()
    {
      @Override
      public void run()
      {
        Log.d("INAPPERROR", "calling in app failed Native");
        GTWrapperBridge.buyInAppFailedForIAPID(inAppID);
      }
    });
  }

  @Override
  public void buyInAppSucessForIAPID(final String inAppID)
  {
    GTWrapperBridge.s_activity.get().runOnGLThread(new Runnable()
    {
      @Override
      public void run()
      {
        GTWrapperBridge.buyInAppSucessForIAPID(inAppID);
      }
    });
  }

  @Override
  public String getAppName()
  {
    // Reads the name through GTWrapper.activity rather than through this activity.
    return GTWrapper.activity.getString(R.string.app_name);
  }

  @Override
  public void multiplayerGameEnded()
  {
    GTMultiplayerBridge.s_activity.get().runOnGLThread(new Runnable()
    {
      @Override
      public void run()
      {
        GTMultiplayerBridge.multiplayerGameEnded();
      }
    });
  }

  @Override
  public void multiplayerGameStarted()
  {
    GTMultiplayerBridge.s_activity.get().runOnGLThread(new Runnable()
    {
      @Override
      public void run()
      {
        GTMultiplayerBridge.multiplayerGameStarted();
      }
    });
  }

  @Override
  public void negativeButtonCliked(final int popupType)
  {
    GTWrapperBridge.s_activity.get().runOnGLThread(new Runnable()
    {
      @Override
      public void run()
      {
        GTWrapperBridge.negativeButtonCliked(popupType);
      }
    });
  }

  @Override
  public Cocos2dxGLSurfaceView onCreateView()
  {
    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    // Requests 5/6/5 RGB bits, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    return glSurfaceView;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Each bridge is initialized before its SDK's initialize and setDelegate, and this activity
    // becomes the delegate for the callbacks below.
    GTWrapperBridge.initGTWrapperBridge(this);
    GTWrapper.initialize(this);
    GTWrapper.setDelegate(this);
    // Stored in a GTWrapper static with no status callback, then given the saved state.
    GTWrapper.uiHelper = new UiLifecycleHelper(this, null);
    GTWrapper.uiHelper.onCreate(savedInstanceState);
    GTMultiplayerBridge.initGTMultiplayerBridge(this);
    GTMultiplayer.initialize(this);
    GTMultiplayer.setDelegate(this);
    AdMobXBridge.initAdMobXBridge(this, null);
    ChartboostXBridge.initChartboostXBridge(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
  }

  @Override
  public void onDestroy()
  {
    // The superclass is torn down first, then Chartboost and GTWrapper.
    super.onDestroy();
    ChartboostXBridge.onDestroy();
    GTWrapper.onDestroy();
  }

  @Override
  public void onFbSuccess()
  {
    GTWrapperBridge.s_activity.get().runOnGLThread(new Runnable()
    {
      @Override
      public void run()
      {
        // Checked and cleared on the GL thread, so duplicate success callbacks reach the bridge
        // only once per arming.
        if (footballquiz.fbConfrm)
        {
          footballquiz.fbConfrm = false;
          GTWrapperBridge.onFbSuccess();
        }
      }
    });
  }

  @Override
  public void onPause()
  {
    super.onPause();
    ChartboostXBridge.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    ChartboostXBridge.onResume();
  }

  @Override
  public void onStart()
  {
    super.onStart();
    ChartboostXBridge.onStart();
    Log.d("start", "called");
    // Asks for an interstitial to be cached on every start, so one can be ready when the game
    // needs it.
    ChartboostXBridge.cacheInterstitial();
  }

  @Override
  public void onStop()
  {
    super.onStop();
    ChartboostXBridge.onStop();
  }

  @Override
  public void onTwSuccess()
  {
    GTWrapperBridge.s_activity.get().runOnGLThread(new Runnable()
    {
      @Override
      public void run()
      {
        // Same one-shot gate as fbConfrm, for Twitter.
        if (footballquiz.twConfrm)
        {
          footballquiz.twConfrm = false;
          GTWrapperBridge.onTwSuccess();
        }
      }
    });
  }

  @Override
  public void positiveButtonCliked(final int popupType)
  {
    GTWrapperBridge.s_activity.get().runOnGLThread(new Runnable()
    {
      @Override
      public void run()
      {
        GTWrapperBridge.positiveButtonCliked(popupType);
      }
    });
  }

  @Override
  public void topScoreFromLeaderBoard(final int topScore)
  {
    GTMultiplayerBridge.s_activity.get().runOnGLThread(new Runnable()
    {
      @Override
      public void run()
      {
        GTMultiplayerBridge.topScoreFromLeaderBoard(topScore);
      }
    });
  }
}
