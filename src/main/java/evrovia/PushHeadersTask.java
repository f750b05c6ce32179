/*
 * Handles pushed headers on an HTTP/2 connection by rejecting the stream. execute writes a reset
 * with code 6 for the stream id and then, holding the connection lock, removes that id from
 * pushStreams.
 */
package evrovia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PushHeadersTask extends NamedTask {
    public final Http2Connection connection;
    public final List headers;
    public final int streamId;

    public PushHeadersTask(Http2Connection http2Connection, Object[] args, int streamId, ArrayList headers, boolean finished) {
        super("OkHttp %s Push Headers[%s]", args);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    @Override // evrovia.NamedTask
    public final void execute() {
        this.connection.pushObserver.getClass();
        try {
            // If writing the reset fails, the exception is dropped and the stream id stays in
            // pushStreams.
            this.connection.writer.writeRst(this.streamId, 6);
            synchronized (this.connection) {
                this.connection.pushStreams.remove(this.streamId);
            }
        } catch (IOException unused) {
        }
    }
}
