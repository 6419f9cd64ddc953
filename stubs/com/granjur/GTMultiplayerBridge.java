// Stand-in for the multiplayer bridge into the game's C++, which is not rebuilt: each call logs one
// line with its name and argument.
package com.granjur;

import android.util.Log;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GTMultiplayerBridge
{
  private static final String TAG = "GTMultiplayerBridge";
  public static WeakReference<Cocos2dxActivity> s_activity;

  public static void initGTMultiplayerBridge(Cocos2dxActivity activity)
  {
    s_activity = new WeakReference<Cocos2dxActivity>(activity);
  }

  public static void multiplayerGameStarted()
  {
    Log.d(TAG, "multiplayerGameStarted");
  }

  public static void multiplayerGameEnded()
  {
    Log.d(TAG, "multiplayerGameEnded");
  }

  public static void topScoreFromLeaderBoard(int topScore)
  {
    Log.d(TAG, "topScoreFromLeaderBoard " + topScore);
  }
}
