/*
 * Immutable result that pairs a non-null string id with an int scope; VelvoTorClient's task
 * completes with it.
 */
package app.velvotor;

import androidx.annotation.NonNull;

public final class VelvoTorInfo {
    @NonNull public final String id;
    public final int scope;
    
    public VelvoTorInfo(@NonNull String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
