/*
 * Bundles twelve small suspend transforms in one class, selected by id. Ids 0, 4, 9 and 10 are
 * predicates over a fetch Result; ids 1 to 3 and 5 to 8 edit loading-crash, panel-snapshot and
 * player-settings state messages through their builders; id 11 tests a SharingCommand. invoke gets
 * from create a fresh instance with the same id holding the argument, then runs its invokeSuspend
 * with Unit. No branch suspends, so the value comes back at once.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.CacheMetadata;
import com.torbevio.cbplayer.core.cache.LoadingCrashDetectionState;
import com.torbevio.cbplayer.core.cache.PanelSnapshot;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.google.protobuf.GeneratedMessageLite;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LiveTvPageCollector extends SuspendLambda2 implements Function2 {
   /**
    * The value under test, set by create before invokeSuspend reads it; each id expects its own
    * type.
    */
   public Object argument;
   /**
    * Fixed per instance, and selects the branch in create, invoke and invokeSuspend.
    */
   public final int id;

   public LiveTvPageCollector(int arity, int id, Continuation continuation) {
      super(arity, continuation);
      this.id = id;
   }

   /**
    * Builds a new collector with arity 2 and the same id, and stores the argument on it; ids above
    * 10 or below 0 all map to 11.
    */
   @Override
   public final Continuation create(Object argument, Continuation continuation) {
      switch (this.id) {
         case 0: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 0, continuation);
            collector.argument = argument;
            return collector;
         }
         case 1: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 1, continuation);
            collector.argument = argument;
            return collector;
         }
         case 2: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 2, continuation);
            collector.argument = argument;
            return collector;
         }
         case 3: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 3, continuation);
            collector.argument = argument;
            return collector;
         }
         case 4: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 4, continuation);
            collector.argument = argument;
            return collector;
         }
         case 5: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 5, continuation);
            collector.argument = argument;
            return collector;
         }
         case 6: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 6, continuation);
            collector.argument = argument;
            return collector;
         }
         case 7: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 7, continuation);
            collector.argument = argument;
            return collector;
         }
         case 8: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 8, continuation);
            collector.argument = argument;
            return collector;
         }
         case 9: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 9, continuation);
            collector.argument = argument;
            return collector;
         }
         case 10: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 10, continuation);
            collector.argument = argument;
            return collector;
         }
         default: {
            LiveTvPageCollector collector = new LiveTvPageCollector(2, 11, continuation);
            collector.argument = argument;
            return collector;
         }
      }
   }

   /**
    * Casts value to the type the id expects, e.g. id 1 to LoadingCrashDetectionState, so a wrong
    * type throws ClassCastException before any work is done.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      switch (this.id) {
         case 0:
            return ((LiveTvPageCollector) create((Result) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 1:
            return ((LiveTvPageCollector) create((LoadingCrashDetectionState) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 2:
            return ((LiveTvPageCollector) create((LoadingCrashDetectionState) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 3:
            return ((LiveTvPageCollector) create((LoadingCrashDetectionState) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 4:
            return ((LiveTvPageCollector) create((Result) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 5:
            return ((LiveTvPageCollector) create((PanelSnapshot) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 6:
            return ((LiveTvPageCollector) create((PlayerSettingsState) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 7:
            return ((LiveTvPageCollector) create((PlayerSettingsState) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 8:
            return ((LiveTvPageCollector) create((PlayerSettingsState) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 9:
            return ((LiveTvPageCollector) create((Result) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 10:
            return ((LiveTvPageCollector) create((Result) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
         default:
            return ((LiveTvPageCollector) create((SharingCommand) value, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.id) {
         case 0:
            // invoke passes Unit, so this throws only when resumed with a failure result.
            ResultUtils.throwOnFailure(result);
            // True for every Result except Loading, including any subtype beyond Success and
            // Error.
            return !((Result) this.argument instanceof Result.Loading);
         case 1: {
            ResultUtils.throwOnFailure(result);
            // Copies the state through its builder and resets only the crash count, to 0.
            LoadingCrashDetectionStateBuilder builder = ((LoadingCrashDetectionState) this.argument).toBuilder();
            builder.setCrashCount(0);
            return builder.build();
         }
         case 2: {
            ResultUtils.throwOnFailure(result);
            // Clears loading and resets the crash count; other fields carry over from the
            // argument.
            LoadingCrashDetectionStateBuilder builder = ((LoadingCrashDetectionState) this.argument).toBuilder();
            builder.setLoading(false);
            builder.setCrashCount(0);
            return builder.build();
         }
         case 3: {
            ResultUtils.throwOnFailure(result);
            // Marks the state as loading and stamps the start with wall-clock milliseconds, which
            // can jump if the device clock is changed.
            LoadingCrashDetectionStateBuilder builder = ((LoadingCrashDetectionState) this.argument).toBuilder();
            builder.setLoading(true);
            builder.setLoadingStartedAt(System.currentTimeMillis());
            return builder.build();
         }
         case 4: {
            ResultUtils.throwOnFailure(result);
            // Stricter than id 0: only Success or Error give true, so Loading and any other
            // subtype give false.
            Result fetchResult = (Result) this.argument;
            return fetchResult instanceof Result.Success || fetchResult instanceof Result.Error;
         }
         case 5: {
            ResultUtils.throwOnFailure(result);
            // Replaces the whole metadata with a fresh one whose fetched-at time and TTL are 0;
            // any other metadata fields take builder defaults.
            PanelSnapshotBuilder builder = ((PanelSnapshot) this.argument).toBuilder();
            CacheMetadataBuilder metadata = CacheMetadata.newBuilder();
            metadata.setFetchedAtMs2(0L);
            metadata.setTtlSeconds2(0L);
            builder.setMetadata(metadata);
            return builder.build();
         }
         case 6: {
            ResultUtils.throwOnFailure(result);
            // Clears the downloaded update record: the path is set to an empty string and the
            // version to 0.
            PlayerSettingsStateBuilder builder = ((PlayerSettingsState) this.argument).toBuilder();
            builder.setAppUpdateDownloadedApkPath2("");
            builder.setAppUpdateDownloadedApkVersion2(0L);
            return builder.build();
         }
         case 7: {
            ResultUtils.throwOnFailure(result);
            PlayerSettingsState settings = (PlayerSettingsState) this.argument;
            // message starts as the argument and is returned unchanged when the PIN passes.
            GeneratedMessageLite message = settings;
            String parentalPin = settings.getParentalPin();
            int length = parentalPin.length();
            int isFourDigits = 0;
            // The PIN passes only with length 4 and every char a digit per Character.isDigit,
            // which also accepts non-ASCII digits. E.g. "12a4" stops at index 2 and fails, while
            // "0420" passes.
            if (length == 4) {
               int index = 0;
               while (true) {
                  if (index >= parentalPin.length()) {
                     isFourDigits = 1;
                     break;
                  }
                  if (!Character.isDigit(parentalPin.charAt(index))) {
                     break;
                  }
                  index++;
               }
            }
            // A blank PIN or one that is not exactly four digits is replaced by the default PIN.
            if (StringUtils.isBlank(parentalPin) || isFourDigits == 0) {
               PlayerSettingsStateBuilder builder = (PlayerSettingsStateBuilder) message.toBuilder();
               // The reset and default flags are both raised, together with setting the PIN
               // itself.
               builder.setParentalPinResetFlag2(true);
               builder.setParentalPinDefaultFlag2(true);
               builder.setParentalPin2("1111");
               message = builder.build();
            }
            return message;
         }
         case 8: {
            ResultUtils.throwOnFailure(result);
            // Only the externally-suspended mini-player flag is cleared.
            PlayerSettingsStateBuilder builder = ((PlayerSettingsState) this.argument).toBuilder();
            builder.setMiniPlayerSuspendedByExternal2(false);
            return builder.build();
         }
         case 9: {
            ResultUtils.throwOnFailure(result);
            // Same test as id 4.
            Result fetchResult = (Result) this.argument;
            return fetchResult instanceof Result.Success || fetchResult instanceof Result.Error;
         }
         case 10:
            // Same test as id 0.
            ResultUtils.throwOnFailure(result);
            return !((Result) this.argument instanceof Result.Loading);
         default:
            // True for any sharing command other than START.
            ResultUtils.throwOnFailure(result);
            return (SharingCommand) this.argument != SharingCommand.START;
      }
   }
}
