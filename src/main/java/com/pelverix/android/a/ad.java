/*
 * A one-shot task holding either a result (f) or an error (g), with lock d guarding flag e that
 * marks completion. A task starts either from a Callable run on an executor (pool a by default),
 * whose af runnable ends it through its inner ab source, or as a follow-on created by
 * a(continuation, executor). A continuation added before completion waits in h as an ag entry, and
 * completing the task runs the queued entries and then drops the list. A continuation added after
 * completion is scheduled at once. Either way ae runs it on its executor and ends the follow-on
 * task from its outcome.
 */
package com.pelverix.android.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ad<TResult> {
  /**
   * Default executor for a(Callable), and where c sends work once its inline nesting passes 15.
   */
  public static final ExecutorService a = com.pelverix.android.a.ac.a();
  
  /**
   * Used only by ae to copy a returned task's outcome into the follow-on task.
   */
  private static final Executor c = new aa();
  /**
   * Posts each runnable to the main looper, so continuations given this executor run on the UI
   * thread.
   */
  public static final Executor b = new ac();
  /**
   * Turns true once and never back; after that neither f nor g changes, because both setters
   * return early when e is set.
   */
  private boolean e;
  /**
   * Becomes null when the task ends; entries are added only while e is still false.
   */
  private List<com.pelverix.android.a.ab<TResult, Void>> h = new ArrayList<>();
  private Exception g;
  private final Object d = new Object();
  private Object f;

  private ad() {
  }

  /**
   * Returns before the callable runs unless the executor runs it inline. A result or a thrown
   * exception later ends the task through af.
   */
  public static <TResult> ad<TResult> a(Callable<TResult> callable, Executor executor) {
    ad<TResult> task = new ad<TResult>();
    ad<TResult>.ab source = task.new ab();
    executor.execute(new af(source, callable));
    return task;
  }

  public static <TResult> ad<TResult> a(Callable<TResult> callable) {
    return a(callable, a);
  }

  private static <TResult> ad<TResult>.ab b() {
    return new ad<TResult>().new ab();
  }

  /**
   * The continuation always goes through executor via ae, never straight on the calling thread.
   */
  static <TContinuationResult, TResult> void b(ad<TContinuationResult>.ab source, com.pelverix.android.a.ab<TResult, ad<TContinuationResult>> continuation, ad<TResult> task, Executor executor) {
    executor.execute(new ae(continuation, task, source));
  }

  private boolean c() {
    synchronized (this.d) {
      return this.e;
    }
  }

  public final <TContinuationResult> ad<TContinuationResult> a(com.pelverix.android.a.ab<TResult, ad<TContinuationResult>> continuation, Executor executor) {
    ad<TContinuationResult> task = new ad<TContinuationResult>();
    ad<TContinuationResult>.ab source = task.new ab();
    boolean completed;
    synchronized (this.d) {
      // Checking e and queuing under the same lock as completion means a continuation is either
      // run by ab.b or sees e true and is scheduled below, never neither.
      completed = c();
      // Not finished yet: queue the continuation until a result or an error is set
      if (!completed)
        this.h.add(new ag(this, source, continuation, executor));
    }
    // Scheduled after d is released, so the continuation does not run while this task's lock is
    // held.
    if (completed)
      b(source, continuation, this, executor);
    return task;
  }

  /**
   * False both while pending and after a result; an error set as null also reads as false.
   */
  public final boolean a() {
    synchronized (this.d) {
      return this.g != null;
    }
  }

  private static final class aa
    implements Executor
  {
    private ThreadLocal<Integer> a = new ThreadLocal<>();

    /**
     * Removes the thread-local entry when depth drops back to 0, instead of storing 0.
     */
    private int a()
    {
      Integer depth = this.a.get();
      if (depth == null)
        depth = 0;
      int i = depth - 1;
      if (i == 0)
        this.a.remove();
      else
        this.a.set(i);
      return i;
    }

    // Runs the task inline while the nesting depth is at most 15, otherwise hands it to the background pool
    @Override
    public final void execute(Runnable runnable)
    {
      // Example: the first call on a thread sees no depth, stores 1 and runs inline; a 16th nested
      // call stores 16 and goes to pool a; finally restores the earlier depth either way.
      Integer depth = this.a.get();
      if (depth == null)
        depth = 0;
      int i = depth + 1;
      this.a.set(i);
      try
      {
        if (i <= 15)
          runnable.run();
        else
          ad.a.execute(runnable);
      }
      finally
      {
        a();
      }
    }
  }

  public final class ab
  {
    private ab()
    {
    }

    /**
     * Returns false rather than throwing when the task has already ended; the public a(Exception)
     * turns that into IllegalStateException.
     */
    private boolean b(Exception exception)
    {
      synchronized (ad.this.d)
      {
        if (ad.this.e)
          return false;
        ad.this.e = true;
        ad.this.g = exception;
        // Wakes any thread waiting on d once the outcome is visible.
        ad.this.d.notifyAll();
        for (com.pelverix.android.a.ab<TResult, Void> continuation : ad.this.h)
        {
          try
          {
            // Queued continuations run on the completing thread while d is held; one that throws
            // stops the loop and its exception reaches the caller.
            continuation.a(ad.this);
          }
          catch (RuntimeException runtimeException)
          {
            throw runtimeException;
          }
          catch (Exception checkedException)
          {
            throw new RuntimeException(checkedException);
          }
        }
        ad.this.h = null;
      }
      return true;
    }

    private boolean b(Object value)
    {
      synchronized (ad.this.d)
      {
        if (ad.this.e)
          return false;
        ad.this.e = true;
        // Same steps as the error path, but stores a result and leaves g null.
        ad.this.f = value;
        ad.this.d.notifyAll();
        for (com.pelverix.android.a.ab<TResult, Void> continuation : ad.this.h)
        {
          try
          {
            continuation.a(ad.this);
          }
          catch (RuntimeException runtimeException)
          {
            throw runtimeException;
          }
          catch (Exception checkedException)
          {
            throw new RuntimeException(checkedException);
          }
        }
        ad.this.h = null;
      }
      return true;
    }

    /**
     * A second attempt to end the task, by error or by result, throws.
     */
    public final void a(Exception exception)
    {
      if (!b(exception))
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    public final void a(Object value)
    {
      if (!b(value))
        throw new IllegalStateException("Cannot set the result of a completed task.");
    }
  }

  private static final class ac
    implements Executor
  {
    @Override
    public final void execute(Runnable runnable)
    {
      // Always posted, even from the main thread, so the runnable never runs inline.
      new Handler(Looper.getMainLooper()).post(runnable);
    }
  }

  /**
   * Runs the callable and ends the task through its source with the result, or with the error when
   * the callable throws.
   */
  private static final class af<TResult>
    implements Runnable
  {
    private final ad<TResult>.ab a;
    private final Callable<TResult> b;

    af(ad<TResult>.ab source, Callable<TResult> callable)
    {
      this.a = source;
      this.b = callable;
    }

    @Override
    public final void run()
    {
      try
      {
        // The result path calls ab.a(Object), and any exception from the callable goes to the
        // error path.
        this.a.a(this.b.call());
      }
      catch (Exception exception)
      {
        this.a.a(exception);
      }
    }
  }

  /**
   * Waits in h while the task is pending; once it ends, schedules the continuation through b.
   */
  private static final class ag<TResult, TContinuationResult>
    implements com.pelverix.android.a.ab<TResult, Void>
  {
    private final ad<TContinuationResult>.ab a;
    private final com.pelverix.android.a.ab<TResult, ad<TContinuationResult>> b;
    private final Executor c;

    ag(ad<TResult> task, ad<TContinuationResult>.ab source, com.pelverix.android.a.ab<TResult, ad<TContinuationResult>> continuation, Executor executor)
    {
      this.a = source;
      this.b = continuation;
      this.c = executor;
    }

    @Override
    public final Void a(ad<TResult> task)
    {
      // Routes queued continuations through ad.b, the same path that late continuations take.
      ad.b(this.a, this.b, task, this.c);
      return null;
    }
  }

  /**
   * Calls the continuation with the ended task. The follow-on task ends with its error, with null
   * when it returns no task, or else as the returned task ends, completed on the inline executor c.
   */
  private static final class ae<TResult, TContinuationResult>
    implements Runnable
  {
    private final com.pelverix.android.a.ab<TResult, ad<TContinuationResult>> a;
    private final ad<TResult> b;
    private final ad<TContinuationResult>.ab c;

    ae(com.pelverix.android.a.ab<TResult, ad<TContinuationResult>> continuation, ad<TResult> task, ad<TContinuationResult>.ab source)
    {
      this.a = continuation;
      this.b = task;
      this.c = source;
    }

    @Override
    public final void run()
    {
      ad<TContinuationResult> returned;
      try
      {
        // Any exception thrown by the continuation becomes the follow-on task's error.
        returned = this.a.a(this.b);
      }
      catch (Exception exception)
      {
        this.c.a(exception);
        return;
      }
      if (returned == null)
      {
        // A continuation that returns no task ends the follow-on task with a null result.
        this.c.a((Object)null);
        return;
      }
      returned.a(new com.pelverix.android.a.ab<TContinuationResult, ad<Void>>()
      {
        @Override
        public ad<Void> a(ad<TContinuationResult> ended)
        {
          // The returned task has ended when this runs, so its f and g are read directly.
          if (ended.a())
            ae.this.c.a(ended.g);
          else
            ae.this.c.a(ended.f);
          return null;
        }
      }, ad.c);
    }
  }
}
