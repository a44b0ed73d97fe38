/*
 * Stand-in for the Fabric SDK's initialization callback: told when every kit has started, or when
 * one failed. a is the callback that does nothing.
 */
package io.fabric.sdk.android;

public interface k {

    k a = new k() {
        @Override
        public void a() {
        }

        @Override
        public void a(Exception exception) {
        }
    };

    void a();

    void a(Exception exception);
}
