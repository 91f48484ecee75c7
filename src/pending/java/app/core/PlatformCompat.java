/*
 * Collects small platform helpers: constructors for CompletableFuture, LocaleList, LocaleSpan and
 * an all-zero MediaCodec crypto pattern, plus two blocking shutdown waits for executor wrappers.
 * The waits shut the wrapper down, then loop on the delegate's awaitTermination until it reports
 * termination.
 */
package app.core;

import android.media.MediaCodec;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class PlatformCompat {
  public static CompletableFuture newFuture() {
    return new CompletableFuture();
  }

  public static LocaleList newLocaleList(Locale[] localeArr) {
    return new LocaleList(localeArr);
  }

  public static void awaitExecutorShutdown(ExecutorWrapper executor) {
    ExecutorService executorService = executor.delegate;
    // Above API 23 the ForkJoinPool common pool is left alone, because it never reports
    // termination and the loop would not end. At API 23 and below it is handled like any other
    // executor.
    if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
      // A delegate that has already terminated returns at once, without shutdown being called.
      boolean zIsTerminated = executorService.isTerminated();
      if (!zIsTerminated) {
        executor.shutdown();
        boolean zDidInterrupt = false;
        // keep waiting; the first interrupt forces shutdownNow and is restored afterwards
        while (!zIsTerminated) {
          try {
            zIsTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
          } catch (InterruptedException unused) {
            if (!zDidInterrupt) {
              executor.shutdownNow();
              zDidInterrupt = true;
            }
          }
        }
        if (zDidInterrupt) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  /**
   * The same shutdown wait as awaitExecutorShutdown, applied to the delegate of a
   * PoolExecutorWrapper.
   */
  public static void awaitPoolShutdown(PoolExecutorWrapper executor) {
    ExecutorService executorService = executor.delegate;
    if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
      boolean zIsTerminated = executorService.isTerminated();
      if (!zIsTerminated) {
        executor.shutdown();
        boolean zDidInterrupt = false;
        // keep waiting; the first interrupt forces shutdownNow and is restored afterwards
        while (!zIsTerminated) {
          try {
            zIsTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
          } catch (InterruptedException unused) {
            if (!zDidInterrupt) {
              executor.shutdownNow();
              zDidInterrupt = true;
            }
          }
        }
        if (zDidInterrupt) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  public static LocaleSpan newLocaleSpan(LocaleList localeList) {
    return new LocaleSpan(localeList);
  }

  /**
   * Pattern(0, 0) means zero blocks encrypted and zero blocks skipped.
   */
  public static MediaCodec.CryptoInfo.Pattern newCryptoPattern() {
    return new MediaCodec.CryptoInfo.Pattern(0, 0);
  }
}
