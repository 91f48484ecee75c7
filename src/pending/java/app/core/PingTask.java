/*
 * Timeout callback for a stream: it closes the stream with code 9 and has the connection send a
 * ping unless one is still unanswered.
 */
package app.core;

import java.net.SocketTimeoutException;

public final class PingTask extends MessageQueue {

    public final FrameStream stream;

    public PingTask(FrameStream stream) {

        this.stream = stream;

    }

    @Override
    public final void timedOut() {
        this.stream.closeLater(9);
        ConnectionState connection = this.stream.connection;
        synchronized (connection) {
            long pongsReceived = connection.pongsReceived;
            long pingsSent = connection.pingsSent;
            // With fewer pongs than pings, no second ping is sent. Otherwise the ping count rises
            // and a pong is expected within 1,000,000,000 ns, one second.
            if (pongsReceived < pingsSent) {
                return;
            }
            connection.pingsSent = pingsSent + 1;
            connection.pongDeadline = System.nanoTime() + 1000000000;
        }
        // The ping is scheduled with no delay on the writer queue, after the lock is released.
        TaskRunnerQueue writerQueue = connection.writerQueue;
        String taskName = StringBuilders.concat(new StringBuilder(), connection.connectionName, " ping");
        writerQueue.schedule(new ConnectionTask(taskName, 0, connection), 0L);
    }

    public final void checkTimeout() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
