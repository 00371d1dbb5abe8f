// Stand-in for Fabric (io.fabric.sdk.android), crash reporting and analytics that are not ours: a service Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
