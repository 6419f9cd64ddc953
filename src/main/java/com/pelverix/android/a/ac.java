package com.pelverix.android.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes the background pool behind ad.a.
 */
final class ac
{
  static ExecutorService a()
  {
    return Executors.newCachedThreadPool();
  }
}
