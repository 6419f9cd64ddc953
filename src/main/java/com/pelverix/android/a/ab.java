package com.pelverix.android.a;

/**
 * Continuation that ad runs once a task has ended; ad.java names it fully because its own nested ab
 * is the completion source.
 */
public interface ab<TResult, TContinuationResult>
{
  TContinuationResult a(ad<TResult> task) throws Exception;
}
