// Stand-in for Facebook's sign-in lifecycle helper; nothing signs in.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class UiLifecycleHelper
{
  public UiLifecycleHelper(Activity activity, Object callback)
  {
  }

  public void onCreate(Bundle savedInstanceState)
  {
  }
}
