// Stand-in for the cocos2d-x engine's activity; the engine and its renderer are not rebuilt, so there
// is no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(onCreateView());
  }

  public abstract Cocos2dxGLSurfaceView onCreateView();

  /**
   * With no GL thread, the event runs at once on the caller's thread.
   */
  public void runOnGLThread(Runnable runnable)
  {
    runnable.run();
  }
}
