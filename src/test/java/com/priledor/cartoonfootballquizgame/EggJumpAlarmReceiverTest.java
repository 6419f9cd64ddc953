/*
 * Calls EggJumpAlarmReceiver.onReceive directly with the Robolectric application and reads the
 * shadow application to see which service, if any, was started. Three cases are covered: the
 * download service starts when the main expansion file is absent, and nothing starts when that
 * file is present or when the package name cannot be resolved.
 */
package com.priledor.cartoonfootballquizgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EggJumpAlarmReceiverTest
{
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void alarmStartsDownloadWhenExpansionFileIsMissing() throws Exception
  {
    // getReceiverInfo throws NameNotFoundException when the receiver is not declared in the
    // manifest, so this checks the declaration first.
    app.getPackageManager().getReceiverInfo(new ComponentName(app, EggJumpAlarmReceiver.class), 0);
    new EggJumpAlarmReceiver().onReceive(app, new Intent(app, EggJumpAlarmReceiver.class));
    assertEquals(EggJumpDownloaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
  }

  @Test
  public void presentExpansionFileStartsNothing() throws Exception
  {
    File obbFolder = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.priledor.cartoonfootballquizgame");
    obbFolder.mkdirs();
    // The name assumes version code 1, because the download check looks for
    // main.<versionCode>.<package>.obb in this folder.
    new File(obbFolder, "main.1.com.priledor.cartoonfootballquizgame.obb").createNewFile();
    new EggJumpAlarmReceiver().onReceive(app, new Intent());
    assertNull(shadowOf(app).getNextStartedService());
  }

  @Test
  public void unknownPackageIsPrintedAndReturns()
  {
    // An unknown package name makes getPackageInfo throw NameNotFoundException; the test expects
    // onReceive to absorb it and start nothing.
    new EggJumpAlarmReceiver().onReceive(new ContextWrapper(app)
    {
      @Override
      public String getPackageName()
      {
        return "com.example.unknown";
      }
    }, new Intent());
    assertNull(shadowOf(app).getNextStartedService());
  }
}
