/*
 * Stand-in for the Fabric SDK's id manager, which names the app, installer and kits in the
 * reports. Nothing is reported anywhere, so it keeps nothing.
 */
package io.fabric.sdk.android.services.b;

import android.content.Context;

import java.util.Collection;

public class x {

    public x(Context context, String appIdentifier, String installerPackageName, Collection kits) {
    }
}
