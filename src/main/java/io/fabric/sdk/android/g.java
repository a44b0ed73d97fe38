/*
 * Counts completions on a latch sized by initialCount, and acts on d once the count reaches zero;
 * failures are forwarded to d.f at once.
 */
package io.fabric.sdk.android;

import java.util.concurrent.CountDownLatch;

final class g implements k {
    private e d;
    private int c;
    private CountDownLatch b;

    g(e fabric, int initialCount) {
        this.d = fabric;
        this.c = initialCount;

        // A negative initialCount makes the CountDownLatch constructor throw
        // IllegalArgumentException.
        this.b = new CountDownLatch(this.c);
    }

    @Override
    public final void a() {
        this.b.countDown();

        // reports success only once every count has come in
        if (this.b.getCount() == 0) {
            this.d.k_2.set(true);
            this.d.f.a();
        }
    }

    @Override
    public final void a(Exception exception) {
        this.d.f.a(exception);
    }
}
