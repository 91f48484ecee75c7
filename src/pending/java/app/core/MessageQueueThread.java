/*
 * Worker thread that repeatedly takes the next timed MessageQueue entry under MessageQueue.lock
 * and runs it only after releasing the lock, so execute never holds it. Interrupts are swallowed
 * and the loop resumes.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

public final class MessageQueueThread extends Thread {
    @Override
    public final void run() {
        while (true) {
            try {
                while (true) {
                    ReentrantLock lock = MessageQueue.lock;
                    lock.lock();
                    MessageQueue messageQueueTakeNextTimeout;
                    try {
                        messageQueueTakeNextTimeout = LegacyStrategy.takeNextTimeout();
                        // Taking MessageQueue.dispatchTicker itself is the only exit: the ticker
                        // is cleared and the thread ends, with finally still unlocking.
                        if (messageQueueTakeNextTimeout == MessageQueue.dispatchTicker) {
                            MessageQueue.dispatchTicker = null;
                            return;
                        }
                    } finally {
                        lock.unlock();
                    }
                    if (messageQueueTakeNextTimeout != null) {
                        messageQueueTakeNextTimeout.execute();
                    }
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public MessageQueueThread(String s) {
        super(s);
    }
}
