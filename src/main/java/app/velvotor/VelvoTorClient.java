/*
 * Declares one call, annotated as never returning null, whose Task completes with a VelvoTorInfo.
 */
package app.velvotor;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface VelvoTorClient {
    @NonNull
    Task<VelvoTorInfo> getVelvoTorInfo();
}
