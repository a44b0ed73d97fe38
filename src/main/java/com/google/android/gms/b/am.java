/*
 * ThreadFactory that lets the default factory create the threads, wraps each task in an an that
 * carries b, and names each thread after the given name with a rising counter.
 */
package com.google.android.gms.b;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class am
  implements ThreadFactory
{
  private final AtomicInteger c = new AtomicInteger();
  private final ThreadFactory d = Executors.defaultThreadFactory();
  private final String a;
  private final int b;

  public am(String name)
  {
    this(name, 0);
  }

  private am(String name, int priority)
  {
    this.a = ((String)com.google.android.gms.common.internal.safeparcel.a.a((Object)name, "Name must not be null"));
    this.b = 0;
  }

  @Override
  public final Thread newThread(Runnable runnable)
  {
    Thread thread = this.d.newThread(new an(runnable, this.b));
    // The counter starts at 0 and is atomic, so new am("io") yields io[0], io[1] and so on, even
    // when threads are made concurrently.
    thread.setName(this.a + "[" + this.c.getAndIncrement() + "]");
    return thread;
  }
}
