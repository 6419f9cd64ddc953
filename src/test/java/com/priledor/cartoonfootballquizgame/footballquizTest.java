/*
 * Launches footballquiz with Robolectric and checks what it hands to the stub wrappers and
 * bridges: its content view, the activity and delegate references, and its lifecycle and game
 * calls. Each stub logs one line per call under its own tag, so the assertions compare the
 * ShadowLog messages for one tag, in order. GTWrapper and GTMultiplayer keep their references in
 * static fields; every test builds a fresh activity, so those fields point at the current one.
 */
package com.priledor.cartoonfootballquizgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.granjur.GTMultiplayerBridge;
import com.granjur.GTWrapperBridge;
import com.granjur.gtmultiplayer.GTMultiplayer;
import com.granjur.gtwrapper.GTWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class footballquizTest
{
  /**
   * JUnit makes a new instance for each test, so each test gets its own activity, already taken
   * through create, start and resume by setup().
   */
  private final ActivityController<footballquiz> controller = Robolectric.buildActivity(footballquiz.class).setup();
  private final footballquiz activity = controller.get();

  private static List<String> logs(String tag)
  {
    List<String> messages = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
      messages.add(item.msg);
    return messages;
  }

  @Test
  public void launch()
  {
    // The Cocos2dxActivity stub passes onCreateView()'s result to setContentView, so the first
    // child of the content frame is the view that footballquiz returns.
    assertTrue(((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    assertSame(activity, GTWrapper.activity);
    assertSame(activity, GTWrapper.delegate);
    assertSame(activity, GTMultiplayer.delegate);
    assertSame(activity, GTWrapperBridge.s_activity.get());
    assertSame(activity, GTMultiplayerBridge.s_activity.get());
    assertNotNull(GTWrapper.uiHelper);
    assertEquals(Arrays.asList("initAdMobXBridge"), logs("AdMobXBridge"));
  }

  @Test
  public void lifecycleReachesAdsAndWrapper()
  {
    controller.pause().stop().restart().resume().pause().stop().destroy();
    // The first four entries come from setup() alone. The restart adds onStart, cacheInterstitial
    // and onResume again, so each start caches an interstitial.
    assertEquals(Arrays.asList("initChartboostXBridge YOUR_CHARTBOOST_APP_ID", "onStart", "cacheInterstitial", "onResume",
        "onPause", "onStop", "onStart", "cacheInterstitial", "onResume", "onPause", "onStop", "onDestroy"),
        logs("ChartboostXBridge"));
    // Only destroy reaches GTWrapper among the lifecycle steps.
    assertEquals(Arrays.asList("onDestroy"), logs("GTWrapper"));
  }

  @Test
  public void appNameComesFromStrings()
  {
    // The name comes from the app's string resources, not from a literal in the delegate.
    assertEquals("Football Quiz", GTWrapper.delegate.getAppName());
  }

  @Test
  public void purchasesAndPopupsReachTheGame()
  {
    // Each delegate call is forwarded to the GTWrapperBridge static method of the same name, which
    // logs the name and argument.
    GTWrapper.delegate.buyInAppSucessForIAPID("coins");
    GTWrapper.delegate.buyInAppFailedForIAPID("hints");
    GTWrapper.delegate.positiveButtonCliked(3);
    GTWrapper.delegate.negativeButtonCliked(4);
    assertEquals(Arrays.asList("buyInAppSucessForIAPID coins", "buyInAppFailedForIAPID hints", "positiveButtonCliked 3",
        "negativeButtonCliked 4"), logs("GTWrapperBridge"));
  }

  @Test
  public void socialSuccessReachesTheGameOnceAndOnlyWhenArmed()
  {
    // The flags are static, so they carry over between tests and are set here explicitly. The
    // expected log shows that each flag lets exactly one success through: the second onTwSuccess
    // and the second onFbSuccess log nothing.
    footballquiz.fbConfrm = false;
    footballquiz.twConfrm = true;
    GTWrapper.delegate.onFbSuccess();
    GTWrapper.delegate.onTwSuccess();
    GTWrapper.delegate.onTwSuccess();
    footballquiz.fbConfrm = true;
    GTWrapper.delegate.onFbSuccess();
    GTWrapper.delegate.onFbSuccess();
    assertEquals(Arrays.asList("onTwSuccess", "onFbSuccess"), logs("GTWrapperBridge"));
  }

  @Test
  public void multiplayerEventsReachTheGame()
  {
    GTMultiplayer.delegate.multiplayerGameStarted();
    GTMultiplayer.delegate.multiplayerGameEnded();
    GTMultiplayer.delegate.topScoreFromLeaderBoard(42);
    assertEquals(Arrays.asList("multiplayerGameStarted", "multiplayerGameEnded", "topScoreFromLeaderBoard 42"),
        logs("GTMultiplayerBridge"));
  }

  @Test
  public void unhandledActivityResultReachesGamesHelper()
  {
    // The request code reaches GameHelper because the GTWrapper stub returns false for every
    // result.
    activity.onActivityResult(9001, 1, null);
    assertEquals(Arrays.asList("onActivityResult 9001 1"), logs("GameHelper"));
  }
}
