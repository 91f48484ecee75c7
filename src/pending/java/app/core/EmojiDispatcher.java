/*
 * Serves three unrelated jobs over the same four untyped public fields, and each method casts them
 * to the types its own job stores. The Typeface constructor reads an emoji metadata list from a
 * binary table, writes each entry's id as UTF-16 into a char array, and adds each entry to a trie
 * keyed by its codepoints. The AnimationList constructors make it a multi-dimensional animation
 * spec: each vector component is delegated to the matching per-index spec, and the output vectors
 * are cached lazily in the fields. The dispatcher methods move waiting calls into an in-flight
 * deque under per-host and total limits and run them on a lazily built thread pool, while enqueue
 * feeds events into a channel buffer. Methods therefore only work on an instance whose fields were
 * filled for their own job.
 */
package app.core;

import android.graphics.Typeface;

import androidx.core.util.Preconditions;

import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.compose.animation.core.AnimationVector;
import kotlinx.coroutines.CoroutineScope;

public final class EmojiDispatcher implements AnimatableState {
    /**
     * Holds the typeface, the cached end-velocity vector, a deque counted in queuedCallsCount, or
     * a counter in enqueue, depending on use.
     */
    public Object asyncCalls;
    /**
     * Holds the emoji trie, the cached velocity vector, the in-flight deque of the dispatcher, or
     * the channel buffer in enqueue.
     */
    public Object pendingCalls;
    /**
     * Holds the metadata table, the animation list, the executor, or the coroutine scope for
     * enqueue.
     */
    public Object source;
    /**
     * Holds the emoji id chars, the cached value vector, or the deque of calls waiting to be
     * promoted.
     */
    public Object runningCalls;

    @Override
    public final boolean isInfinite() {
        // The animation is always finite; getDurationNanos gives its length.
        return false;
    }

    public EmojiDispatcher(Typeface typeface, PlaybackStateHolder playbackStateHolder) {
        this.asyncCalls = typeface;
        this.source = playbackStateHolder;
        this.pendingCalls = new EmojiTrie(1024);
        // Each count below is the length of a vector reached through an indirect offset.
        int listOffset = playbackStateHolder.offset(6);
        int count;
        // A zero offset means the field is absent, so the list counts as empty.
        if (listOffset != 0) {
            int vectorStart = listOffset + playbackStateHolder.position;
            // The slot holds a relative offset, and the vector's length int sits at its target.
            int lengthPosition = ((ByteBuffer) playbackStateHolder.buffer).getInt(vectorStart) + vectorStart;
            count = ((ByteBuffer) playbackStateHolder.buffer).getInt(lengthPosition);
        } else {
            count = 0;
        }
        // Two chars per entry are enough for any code point that Character.toChars writes as a
        // surrogate pair.
        this.runningCalls = new char[count * 2];
        int listOffset2 = playbackStateHolder.offset(6);
        int itemCount;
        if (listOffset2 != 0) {
            int vectorStart = listOffset2 + playbackStateHolder.position;
            int lengthPosition = ((ByteBuffer) playbackStateHolder.buffer).getInt(vectorStart) + vectorStart;
            itemCount = ((ByteBuffer) playbackStateHolder.buffer).getInt(lengthPosition);
        } else {
            itemCount = 0;
        }
        for (int index = 0; index < itemCount; index++) {
            EmojiMetadata emojiMetadata = new EmojiMetadata(this, index);
            IndexedIterator item = emojiMetadata.getMetadataItem();
            int idOffset = item.offset(4);
            // Writes each entry's id, or 0 when the id field is absent, at index × 2. An id below
            // the supplementary range fills only the first of its two slots.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0, (char[]) runningCalls, index * 2);
            Preconditions.checkNotNull(emojiMetadata, "emoji metadata cannot be null");
            IndexedIterator item2 = emojiMetadata.getMetadataItem();
            int codepointsOffset = item2.offset(16);
            int codepointsLength;
            if (codepointsOffset != 0) {
                int vectorStart = codepointsOffset + item2.position;
                int lengthPosition = ((ByteBuffer) item2.buffer).getInt(vectorStart) + vectorStart;
                codepointsLength = ((ByteBuffer) item2.buffer).getInt(lengthPosition);
            } else {
                codepointsLength = 0;
            }
            // An entry with no codepoints fails here with IllegalArgumentException and never
            // reaches the trie.
            Preconditions.checkArgument(codepointsLength > 0, "invalid metadata codepoint length");
            EmojiTrie emojiTrie = (EmojiTrie) this.pendingCalls;
            IndexedIterator item3 = emojiMetadata.getMetadataItem();
            int codepointsOffset2 = item3.offset(16);
            int codepointsLength2;
            if (codepointsOffset2 != 0) {
                int vectorStart = codepointsOffset2 + item3.position;
                int lengthPosition = ((ByteBuffer) item3.buffer).getInt(vectorStart) + vectorStart;
                codepointsLength2 = ((ByteBuffer) item3.buffer).getInt(lengthPosition);
            } else {
                codepointsLength2 = 0;
            }
            // The entry is inserted over codepoint indices 0 to length − 1, with the length read a
            // second time in the same way.
            emojiTrie.put(emojiMetadata, 0, codepointsLength2 - 1);
        }
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long j, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        int i = 0;
        // The velocity vector is built once from the end-velocity template and reused, so every
        // call overwrites and returns the same object.
        if (this.pendingCalls == null) {
            this.pendingCalls = animationVector3.newVector();
        }
        AnimationVector animationVector5 = (AnimationVector) this.pendingCalls;
        if (animationVector5 == null) {
            animationVector5 = null;
        }
        int size = animationVector5.getSize();
        // Component i comes from the i-th spec in the list, fed the i-th component of each input
        // vector.
        while (i < size) {
            AnimationVector animationVector6 = (AnimationVector) this.pendingCalls;
            (animationVector6 == null ? null : animationVector6).set(((AnimationList) this.source).get(i).getVelocityFromNanos(j, animationVector.get(i), animationVector2.get(i), animationVector3.get(i)), i);
            i++;
        }
        AnimationVector animationVector7 = (AnimationVector) this.pendingCalls;
        if (animationVector7 != null) {
            return animationVector7;
        }
        return null;
    }

    @Override
    public final AnimationVector getValueFromNanos(long j, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        int i = 0;
        // The value vector is built once from the first vector argument and then overwritten on
        // each call.
        if (this.runningCalls == null) {
            this.runningCalls = animationVector.newVector();
        }
        AnimationVector animationVector5 = (AnimationVector) this.runningCalls;
        if (animationVector5 == null) {
            animationVector5 = null;
        }
        int size = animationVector5.getSize();
        while (i < size) {
            AnimationVector animationVector6 = (AnimationVector) this.runningCalls;
            (animationVector6 == null ? null : animationVector6).set(((AnimationList) this.source).get(i).getValueFromNanos(j, animationVector.get(i), animationVector2.get(i), animationVector3.get(i)), i);
            i++;
        }
        AnimationVector animationVector7 = (AnimationVector) this.runningCalls;
        if (animationVector7 != null) {
            return animationVector7;
        }
        return null;
    }

    @Override
    public final AnimationVector getEndVelocity(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        int i = 0;
        // The end-velocity vector is built once from the third vector argument and reused like the
        // others.
        if (this.asyncCalls == null) {
            this.asyncCalls = animationVector3.newVector();
        }
        AnimationVector animationVector5 = (AnimationVector) this.asyncCalls;
        if (animationVector5 == null) {
            animationVector5 = null;
        }
        int size = animationVector5.getSize();
        while (i < size) {
            AnimationVector animationVector6 = (AnimationVector) this.asyncCalls;
            (animationVector6 == null ? null : animationVector6).set(((AnimationList) this.source).get(i).getEndVelocity(animationVector.get(i), animationVector2.get(i), animationVector3.get(i)), i);
            i++;
        }
        AnimationVector animationVector7 = (AnimationVector) this.asyncCalls;
        if (animationVector7 != null) {
            return animationVector7;
        }
        return null;
    }

    @Override
    public final long getDurationNanos(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        // The duration is the longest per-component duration, or 0 when the vector has no
        // components.
        Iterator it = StringResources.range(0, animationVector.getSize()).iterator();
        long j = 0;
        while (((IntStepIterator) it).hasNext) {
            int nextInt = ((IntIterator) it).nextInt();
            j = Math.max(j, ((AnimationList) this.source).get(nextInt).getDurationNanos(animationVector.get(nextInt), animationVector2.get(nextInt), animationVector3.get(nextInt)));
        }
        return j;
    }

    /**
     * Adapts a single Provider into an AnimationList through ProviderAdapter.
     */
    public EmojiDispatcher(Provider provider) {
        this(new ProviderAdapter(provider));
    }

    /**
     * Only source is set; the three output vectors are created on first use.
     */
    public EmojiDispatcher(AnimationList animationList) {
        this.source = animationList;
    }

    /**
     * Leaves every field null. executorService builds its pool on demand, but the other fields
     * must be stored before the dispatcher methods run.
     */
    public EmojiDispatcher() {
    }

    public void finished(ArrayDeque arrayDeque, Object call) {
        // A call missing from the given deque raises AssertionError instead of being ignored.
        synchronized (this) {
            if (!arrayDeque.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        // Runs after the monitor is released; promoteAndExecute takes the lock again only for
        // promotion and starts calls outside it.
        promoteAndExecute();
    }

    public final void finishedCall(AsyncCall asyncCall) {
        // The call's per-host count is given back before it leaves the in-flight deque, so a
        // waiting call for the same host can be promoted next.
        asyncCall.hostCallCount.decrementAndGet();
        finished((ArrayDeque) this.pendingCalls, asyncCall);
    }

    public final void enqueue(SessionEvent sessionEvent) {
        try {
            // A ClosedToken result rethrows its cause, or ChannelClosedException when it has none.
            // An EmptyMarker result is treated as an illegal state.
            Object result = ((ChannelBuffer) this.pendingCalls).offer(sessionEvent);
            if (result instanceof ClosedToken) {
                Throwable th = ((ClosedToken) result).cause;
                if (th == null) {
                    throw new ChannelClosedException("Channel was closed normally");
                }
                throw th;
            }
            if (!(result instanceof EmptyMarker)) {
                // Only the offer that finds the counter at zero launches a CatalogReadyCheck
                // coroutine in the stored scope; later offers just raise the count.
                if (((AtomicInteger) this.asyncCalls).getAndIncrement() == 0) {
                    CoroutineBuildersKt.launch((CoroutineScope) this.source, null, new CatalogReadyCheck(this, null, 13, false), 3);
                }
            } else {
                throw new IllegalStateException("Check failed.");
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    public void promoteAndExecute() {
        byte[] bArr = SourceUtil.bytes;
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            // Waiting calls are scanned in order under the lock, and each promoted call is removed
            // from the waiting deque.
            Iterator it = ((ArrayDeque) this.runningCalls).iterator();
            while (it.hasNext()) {
                AsyncCall next = (AsyncCall) it.next();
                // Promotion stops once 64 calls are in flight, and calls whose host already counts
                // 5 are skipped. Example: with 63 in flight and two eligible waiting calls, the
                // first moves, the count reaches 64, and the second stays waiting.
                if (((ArrayDeque) this.pendingCalls).size() >= 64) {
                    break;
                } else if (next.hostCallCount.get() < 5) {
                    it.remove();
                    next.hostCallCount.incrementAndGet();
                    arrayList.add(next);
                    ((ArrayDeque) this.pendingCalls).add(next);
                }
            }
            queuedCallsCount();
        }
        // Promoted calls are handed to the executor after the lock is released.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            AsyncCall asyncCall = (AsyncCall) arrayList.get(i);
            ExecutorService executorService = executorService();
            Call call = asyncCall.call;
            byte[] bArr2 = SourceUtil.bytes;
            try {
                try {
                    ((ThreadPoolExecutor) executorService).execute(asyncCall);
                    // On success the loop skips finishedCall; only a rejected call is finished
                    // here.
                    continue;
                } catch (RejectedExecutionException e) {
                    // A rejected call fails with an InterruptedIOException that wraps the
                    // rejection, and that failure is reported to its callback.
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    call.noteFailure(interruptedIOException);
                    asyncCall.callback.onFailure(call, interruptedIOException);
                }
            } catch (Throwable th) {
                // Even when failure reporting throws, the call is finished so its slots are freed
                // before the throwable propagates.
                call.client.dispatcher.finishedCall(asyncCall);
                throw th;
            }
            call.client.dispatcher.finishedCall(asyncCall);
        }
    }

    public final synchronized int queuedCallsCount() {
        // Both fields must hold ArrayDeques here.
        return ((ArrayDeque) this.pendingCalls).size() + ((ArrayDeque) this.asyncCalls).size();
    }

    public final synchronized ExecutorService executorService() {
        // The pool is built on first request with no core threads, no practical thread cap and a
        // 60-second idle timeout. Its SynchronousQueue hands each task straight to a thread,
        // creating a thread when none is idle.
        if (this.source == null) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<>();
            this.source = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, timeUnit, synchronousQueue, new NamedThreadFactory(SourceUtil.clientName + " Dispatcher", false));
        }
        return (ThreadPoolExecutor) this.source;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception escapes undeclared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
