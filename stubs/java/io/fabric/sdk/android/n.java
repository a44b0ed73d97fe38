/*
 * Stand-in for the Fabric SDK's kit type: something that e.a(...) starts.
 */
package io.fabric.sdk.android;

public abstract class n {
}
