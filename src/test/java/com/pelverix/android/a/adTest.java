/*
 * Checks the task type ad under Robolectric: a callable's result or error, continuations that run
 * once, follow-on tasks that take a continuation's outcome, the main-looper executor, and a depth
 * limit on inline completions. The helpers read the private fields f and g by reflection, count
 * continuation runs, and block until a task ends. Executors built from list::add hold the work
 * until the test runs it by hand, so the test decides when a task completes.
 */
package com.pelverix.android.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class adTest
{
  /**
   * Runs each Runnable at once on the calling thread, so a continuation added to a task that has
   * already ended runs before a returns.
   */
  private static final Executor inline = Runnable::run;

  /** The task's private result (f) or error (g), which ad offers no getter for. */
  private static Object field(ad<?> task, String name) throws Exception
  {
    // getDeclaredField sees only fields declared on ad itself, and a wrong name throws
    // NoSuchFieldException, which fails the calling test.
    Field field = ad.class.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(task);
  }

  /** Counts the runs of a continuation added on the inline executor. */
  private static AtomicInteger runs(ad<?> task)
  {
    AtomicInteger runs = new AtomicInteger();
    // The follow-on task this returns is dropped; only the counter matters.
    task.a(t -> { runs.incrementAndGet(); return null; }, inline);
    return runs;
  }

  private static <T> ad<T> awaited(ad<T> task) throws InterruptedException
  {
    CountDownLatch latch = new CountDownLatch(1);
    task.a(t -> { latch.countDown(); return null; }, inline);
    // await gives false after five seconds, so a task that never ends fails this assertion instead
    // of hanging the test.
    assertTrue(latch.await(5, TimeUnit.SECONDS));
    return task;
  }

  @Test
  public void callableEndsTaskWithResultOrError() throws Exception
  {
    // The one-argument ad.a runs the callable on the background pool, so the test must wait for it
    // before reading f.
    ad<String> done = awaited(ad.a(() -> "kick"));
    assertFalse(done.a());
    assertEquals("kick", field(done, "f"));
    IllegalStateException offside = new IllegalStateException("offside");
    // On the inline executor the callable runs inside ad.a, so the task has already failed when it
    // is returned.
    ad<String> failed = ad.a(() -> { throw offside; }, inline);
    assertTrue(failed.a());
    assertSame(offside, field(failed, "g"));
  }

  @Test
  public void continuationRunsOnceWhetherPendingOrDone()
  {
    List<Runnable> later = new ArrayList<Runnable>();
    // later::add queues the work instead of running it, so the task stays pending until
    // later.get(0).run().
    ad<String> task = ad.a(() -> "goal", later::add);
    AtomicInteger queued = runs(task);
    assertEquals(0, queued.get());
    later.get(0).run();
    assertEquals(1, queued.get());
    // A continuation added after completion runs at once. The first counter staying at 1 shows
    // that completing does not run earlier continuations again.
    assertEquals(1, runs(task).get());
    assertEquals(1, queued.get());
  }

  @Test
  public void followOnTaskEndsWithContinuationOutcome() throws Exception
  {
    ad<String> done = ad.a(() -> "pass", inline);
    ad<Object> none = done.a(t -> null, inline);
    assertEquals(1, runs(none).get());
    assertNull(field(none, "f"));
    Exception foul = new Exception("foul");
    assertSame(foul, field(done.a(t -> { throw foul; }, inline), "g"));
    // When the continuation returns an ad, the follow-on ends with that inner task's result
    // ("pass" + "!" = "pass!"), not with the inner task itself.
    assertEquals("pass!", field(done.a(t -> ad.a(() -> field(t, "f") + "!", inline), inline), "f"));
    ad<Object> red = done.a(t -> ad.a(() -> { throw foul; }, inline), inline);
    assertTrue(red.a());
    assertSame(foul, field(red, "g"));
  }

  @Test
  public void mainLooperExecutorRunsOnIdle() throws Exception
  {
    // ad.b posts to the main looper, which Robolectric holds paused, so nothing runs until idle().
    ad<Thread> task = ad.a(Thread::currentThread, ad.b);
    assertEquals(0, runs(task).get());
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(Looper.getMainLooper().getThread(), field(task, "f"));
  }

  @Test
  public void inlineCompletionsDeeperThanFifteenMoveToThePool() throws Exception
  {
    List<Runnable> later = new ArrayList<Runnable>();
    ad<Object> task = ad.a(() -> null, later::add);
    List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());
    // Each of the 20 links returns a task that has already ended, so the whole chain completes
    // inline from the single run below. The test expects link 15 still on the test thread and link
    // 16 onward elsewhere.
    for (int i = 0; i < 20; i++)
      task = task.a(t -> { threads.add(Thread.currentThread()); return ad.a(() -> null, inline); }, inline);
    later.get(0).run();
    // Needed because the later links end on another thread.
    awaited(task);
    assertEquals(20, threads.size());
    assertSame(Thread.currentThread(), threads.get(15));
    assertNotSame(Thread.currentThread(), threads.get(16));
  }
}
