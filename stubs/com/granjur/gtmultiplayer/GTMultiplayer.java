// Stand-in for the Google Play games multiplayer and sign-in wrapper; nothing signs in.
package com.granjur.gtmultiplayer;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class GTMultiplayer
{
  public static GameHelper gamesHelper;
  public static GTMultiplayerDelegate delegate;

  public interface GTMultiplayerDelegate
  {
    void multiplayerGameStarted();

    void multiplayerGameEnded();

    void topScoreFromLeaderBoard(int topScore);
  }

  /**
   * The sign-in helper; it logs each activity result that reaches it.
   */
  public static class GameHelper
  {
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
      Log.d("GameHelper", "onActivityResult " + requestCode + " " + resultCode);
    }
  }

  public static void initialize(Activity activity)
  {
    gamesHelper = new GameHelper();
  }

  public static void setDelegate(GTMultiplayerDelegate multiplayerDelegate)
  {
    delegate = multiplayerDelegate;
  }
}
