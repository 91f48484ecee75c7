/*
 * Bundles fourteen coroutine bodies, numbered 0 through 13 by cbCalled, into one suspend lambda of
 * two arguments. invoke calls create to build a fresh instance with the same cbCalled and captured
 * values, then runs invokeSuspend on that instance with Unit as the first resume value. Variants
 * 0, 5, 6 and 10 get their receiver, an AccountsState or a CoroutineScope, as invoke's first
 * argument, and create stores it in param0. The other variants capture all three values when
 * constructed and ignore that argument. The bodies range from rebuilding an account list and
 * locating a channel inside its group to clearing one-shot UI flags before firing callbacks.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torbevio.cbplayer.CBPlayerApplication;
import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.AccountsState;
import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel;
import com.torbevio.cbplayer.feature.kids.KidsDashboardViewModel;
import com.torbevio.cbplayer.feature.movies.MoviesViewModel;
import com.torbevio.cbplayer.feature.player.PlayerViewModel;
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;
import com.torbevio.cbplayer.feature.series.SeriesViewModel;
import com.torbevio.cbplayer.feature.settings.SettingsViewModel;
import com.torbevio.cbplayer.feature.splash.SplashViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Triple;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModel;

/**
 * One class holding many coroutine bodies; the cbCalled value decides which fields hold what and
 * which branch runs.
 */
public final class PlayerCoroutine extends SuspendLambda2 implements TwoArgFunction {
   // selects which of the coroutine bodies below runs
   public final int cbCalled;
   /**
    * Not final because some variants fill it in after construction with the value passed to
    * create.
    */
   public Object param0;
   /**
    * Second captured value, typed per variant; for example the replacement Account in variant 0, a
    * StreamInfo in variant 8 or a ChannelItem in variant 7.
    */
   public final Object param1;
   /**
    * Third captured value, typed per variant; for example the account id in variant 0, the group
    * key in variant 7 or a State read by most UI variants.
    */
   public final Object availabilities;

   /**
    * The String goes into availabilities and value into param1, the reverse of the shared
    * five-argument constructor. Variants 7 and 9 read their String from availabilities and their
    * other value from param1, which matches this layout.
    */
   public PlayerCoroutine(ViewModel viewModel, String text, Object value, Continuation continuation, int i) {
      super(2, continuation);
      this.cbCalled = i;
      this.param0 = viewModel;
      this.availabilities = text;
      this.param1 = value;
   }

   /**
    * Builds the instance that actually runs. Each case casts the captured fields back to the types
    * its body reads and passes them on with the same variant number, so every value stays in the
    * same field it had before.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.cbCalled) {
         case 0: {
            // Variants 0, 5, 6 and 10 receive their receiver object (state or scope) through
            // create, so param0 is set after construction.
            PlayerCoroutine coroutine = new PlayerCoroutine((Account)this.param1, (String)this.availabilities, completion, 0);
            coroutine.param0 = value;
            return coroutine;
         }
         case 1:
            return new PlayerCoroutine((ContentCallback)this.param0, (ContentDetailsViewModel)this.param1, (State)this.availabilities, completion, 1);
         case 2:
            return new PlayerCoroutine((TrendingContent)this.param0, (MutableState)this.param1, (MutableState)this.availabilities, completion, 2);
         case 3:
            return new PlayerCoroutine((State)this.param0, (ItemStoreHolderImpl)this.param1, (SnapshotStateList)this.availabilities, completion, 3);
         case 4:
            // This typed constructor sets cbCalled to 4 itself, so no variant number is passed;
            // case 11 works the same way with its own constructor.
            return new PlayerCoroutine((KidsDashboardViewModel)this.param0, (ZeroArgFunction)this.param1, (State)this.availabilities, completion);
         case 5: {
            PlayerCoroutine coroutine = new PlayerCoroutine((SyncSource)this.param1, (SyncTarget)this.availabilities, completion, 5);
            coroutine.param0 = value;
            return coroutine;
         }
         case 6: {
            PlayerCoroutine coroutine = new PlayerCoroutine((List)this.param1, (MoviesViewModel)this.availabilities, completion, 6);
            coroutine.param0 = value;
            return coroutine;
         }
         case 7:
            return new PlayerCoroutine((OsdViewModel)this.param0, (String)this.availabilities, (ChannelItem)this.param1, completion, 7);
         case 8:
            return new PlayerCoroutine((PlayerViewModel)this.param0, (StreamInfo)this.param1, (String)this.availabilities, completion, 8);
         case 9:
            return new PlayerCoroutine((PlayerViewModel)this.param0, (String)this.availabilities, (TrendingContent)this.param1, completion, 9);
         case 10: {
            PlayerCoroutine coroutine = new PlayerCoroutine((List)this.param1, (SeriesViewModel)this.availabilities, completion, 10);
            coroutine.param0 = value;
            return coroutine;
         }
         case 11:
            return new PlayerCoroutine((SettingsViewModel)this.param0, (ZeroArgFunction)this.param1, (State)this.availabilities, completion);
         case 12:
            return new PlayerCoroutine((SettingsViewModel)this.param0, (Function0)this.param1, (State)this.availabilities, completion, 12);
         default:
            // The fallback names variant 13 explicitly. An unrecognised cbCalled therefore becomes
            // 13 in the copy, and invokeSuspend also sends 13 to its default branch.
            return new PlayerCoroutine((SplashViewModel)this.param0, (Context)this.param1, (State)this.availabilities, completion, 13);
      }
   }

   /**
    * The first argument is the receiver for variants that take one and is ignored by the rest.
    * Each branch builds a new instance through create, so this instance's param0 is never
    * overwritten, and starts its body with Unit.
    */
   @Override
   public final Object invoke(Object value, Object completion) {
      switch (this.cbCalled) {
         case 0:
            // Variants 0, 5 and 7 return the body's result, because the caller uses the built
            // value; the rest always return Unit.
            return ((PlayerCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         case 1: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            // The body's own return value is dropped and Unit returned; every variant handled this
            // way returns only Unit anyway.
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         case 2: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         case 3: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         case 4: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         // Variant 5 hands back whatever its second launch returns.
         case 5:
            return ((PlayerCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         case 6: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         // Variant 7 hands back the Triple of groups, channel map and positions built by its body.
         case 7:
            return ((PlayerCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         case 8: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         case 9: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         case 10: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         case 11: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         case 12: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
         default: {
            PlayerCoroutine coroutine = (PlayerCoroutine)this.create(value, (Continuation)completion);
            Unit done = UnitValue.INSTANCE;
            coroutine.invokeSuspend(done);
            return done;
         }
      }
   }

   /**
    * Runs the body chosen by cbCalled, reading the three fields under the types that variant's
    * constructor call stored in them.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      // Only the default branch assigns this, and only when the context is an Activity.
      Activity activity = null;
      // Unit result returned by every branch except 0, 5 and 7.
      Unit done = UnitValue.INSTANCE;
      switch (this.cbCalled) {
         case 0: {
            // Each branch rethrows a failed resume result before doing any work.
            ResultChecks.throwOnFailure(result);
            // Variant 0 transforms an AccountsState. param0 is the current state passed in through
            // create, param1 is the Account to append, and availabilities is the id to drop and
            // then make active.
            AccountsState state = (AccountsState)this.param0;
            Iterable accountsList = state.getAccountsList();
            String accountId = (String)this.availabilities;
            ArrayList list = new ArrayList<>();
            // keep every account except the one being replaced
            for (Object account : accountsList) {
               // Example: accounts with ids a, b, c and accountId b leave [a, c] here. After the
               // append below the list is [a, c, new], and the active id is b.
               if (!Checks.areEqual(((Account)account).getId(), accountId)) {
                  list.add(account);
               }
            }

            // The builder starts as a copy of the state, so fields other than the account list and
            // active id carry over. Clearing the list first keeps the old accounts from appearing
            // twice.
            AccountsStateBuilder builder = state.toBuilder();
            builder.clearAccounts();
            builder.addAllAccounts(list);
            // The new account is appended after the others, so it always ends up last in the list.
            builder.addAccounts((Account)this.param1);
            builder.setActiveAccountId(accountId);
            // Returns the rebuilt state rather than Unit; invoke passes it back to its caller.
            return builder.build();
         }
         case 1: {
            ResultChecks.throwOnFailure(result);
            State state = (State)this.availabilities;
            // Both the pending flag and a non-null payload are required; the handler is notified
            // only after the callback runs.
            if (((ContentDetailsState)state.getValue()).eventPending && ((ContentDetailsState)state.getValue()).eventPayload != null) {
               ((ContentCallback)this.param0).invoke(((ContentDetailsState)state.getValue()).eventPayload);
               ((ContentDetailsViewModel)this.param1).onEventHandled();
            }

            return done;
         }
         case 2:
            ResultChecks.throwOnFailure(result);
            // Both flags become true only when content is present; null content leaves them
            // unchanged.
            if (this.param0 != null) {
               // Both states get the same Boolean.TRUE. This branch never sets them back to false.
               MutableState state = (MutableState)this.param1;
               Boolean value = Boolean.TRUE;
               state.setValue(value);
               ((MutableState)this.availabilities).setValue(value);
            }

            return done;
         case 3: {
            ResultChecks.throwOnFailure(result);
            // The selected items are read once, when the body starts, as a Set; each contains
            // check below scans a list.
            Iterable selected = (Set)((State)this.param0).getValue();
            ItemStoreHolder holder = (ItemStoreHolderImpl)this.param1;
            SnapshotStateList pending = (SnapshotStateList)this.availabilities;
            for (StoreItem item : (Iterable<StoreItem>)selected) {
               // An item is added only if it is in neither the store nor the pending list, so
               // repeated runs add no duplicates.
               if (!((List)holder.getStore().state.items.getValue()).contains(item) && !pending.contains(item)) {
                  // Only the store is written; the pending list is checked but left unchanged.
                  holder.getStore().add(item);
               }
            }

            return done;
         }
         case 4:
            ResultChecks.throwOnFailure(result);
            // When the state holds true, the view model's pin success is cleared first and the
            // callback is invoked after that.
            if ((Boolean)((State)this.availabilities).getValue()) {
               ((KidsDashboardViewModel)this.param0).clearPinSuccess();
               ((ZeroArgFunction)this.param1).invoke();
            }

            return done;
         case 5: {
            ResultChecks.throwOnFailure(result);
            // Variant 5 gets the CoroutineScope from invoke's first argument, so both launched
            // jobs belong to that scope.
            CoroutineScope scope = (CoroutineScope)this.param0;
            SyncSource source = (SyncSource)this.param1;
            SyncTarget target = (SyncTarget)this.availabilities;
            // Two separate child jobs in the same scope, so one sync direction can run without
            // waiting on the other.
            Coroutines.launch(scope, null, new SyncBlock(source, target, null, 1), 1);
            // The two SyncBlock instances share source and target and differ only in their last
            // argument, 1 or 2.
            return Coroutines.launch(scope, null, new SyncBlock(source, target, null, 2), 1);
         }
         case 6: {
            ResultChecks.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.param0;
            List list = (List)this.param1;
            list.size();
            MoviesViewModel model = (MoviesViewModel)this.availabilities;
            Iterator iterator = list.iterator();
            // One launched load per id; an empty list launches nothing.
            while (iterator.hasNext()) {
               // Each element is read as a Number and narrowed with intValue. Example: ids [3, 7]
               // launch two loads, one for 3 and then one for 7.
               int id = ((Number)iterator.next()).intValue();
               Coroutines.launch(scope, null, new LoadBlock(model, id, null, 2), 3);
            }

            return done;
         }
         case 7: {
            ResultChecks.throwOnFailure(result);
            OsdViewModel viewModel = (OsdViewModel)this.param0;
            // A single call groups the channels, groups and favorites. first is the ordered group
            // list, and second maps a group key to that group's channels.
            ValuePair grouped = OsdViewModel.access$groupChannels(viewModel, OsdViewModel.access$getChannels(viewModel), OsdViewModel.access$getGroups(viewModel), OsdViewModel.access$getFavorites(viewModel));
            List groups = (List)grouped.first;
            Map channelsByGroup = (Map)grouped.second;
            String groupKey = (String)this.availabilities;
            // A missing group key yields an empty channel list, not null.
            List list = (List)channelsByGroup.get(groupKey);
            List channels = list == null ? EmptyDomains.INSTANCE : list;
            ChannelItem current = (ChannelItem)this.param1;
            Iterator iterator = channels.iterator();
            // Stays 0 throughout and is the group position that an unmatched key resolves to.
            int fallback = 0;
            int channelIndex = 0;
            int groupIndex;
            // Linear search for the current channel's id, where channelIndex counts the channels
            // passed before a match. Example: ids [5, 8, 9] with current 8 stop at 1; running past
            // the end sets -1.
            while (true) {
               boolean hasNext = iterator.hasNext();
               // Reset on every pass so the index is -1 unless the group search below finds a
               // match.
               groupIndex = -1;
               if (!hasNext) {
                  channelIndex = -1;
                  break;
               }
               if (((ChannelItem)iterator.next()).id == current.id) {
                  break;
               }
               channelIndex++;
            }

            // A channel not found in the group falls back to position 0. Example: ids [5, 8],
            // current 9 gives index 0.
            if (channelIndex < 0) {
               channelIndex = 0;
            }

            int index = 0;
            // Same linear search over the group list by key. The first group whose key equals
            // groupKey wins, and later groups with the same key are ignored.
            for (ChannelGroup group : (List<ChannelGroup>)groups) {
               if (Checks.areEqual(group.getKey(), groupKey)) {
                  groupIndex = index;
                  break;
               }
               index++;
            }

            // An unknown group key also falls back to group 0.
            int selectedGroup = groupIndex >= 0 ? groupIndex : fallback;
            // The pair holds the channel index first and then the group index. Example: the key
            // found at group position 2 and the channel at 1 gives (1, 2).
            Integer channelPosition = new Integer(channelIndex);
            Integer groupPosition = new Integer(selectedGroup);
            ValuePair positions = new ValuePair(channelPosition, groupPosition);
            // The grouping and the positions come back together, so the caller gets both from a
            // single run.
            return new Triple(groups, channelsByGroup, positions);
         }
         case 8: {
            ResultChecks.throwOnFailure(result);
            PlayerViewModel viewModel = (PlayerViewModel)this.param0;
            // The content is read from the UI state flow's current value at the moment the body
            // runs.
            TrendingContent content = ((PlayerUiState)((MutableStateFlow)PlayerViewModel.access$getUiState(viewModel)).getValue()).content;
            // Only updates when the shown content is still the same live stream; otherwise the
            // result is dropped.
            if (content != null && content.getStreamId() == ((StreamInfo)this.param1).getId() && Checks.areEqual(content.getType(), "live")) {
               String text = (String)this.availabilities;
               // A blank or null text clears the field rather than storing whitespace.
               if (text != null && !Texts.isBlank(text)) {
                  MutableValueFlow flow = PlayerViewModel.access$getUiState(viewModel);
                  // 8183 and 131070 are default masks: every argument except the one passed is
                  // kept from the current value.
                  PlayerUiState state = PlayerUiState.copy$default((PlayerUiState)((MutableStateFlow)PlayerViewModel.access$getUiState(viewModel)).getValue(),
                        TrendingContent.copy$default(content, 0, null, null, (String)this.availabilities, null, null, null, null, 0.0, null, null, false,
                        null, 8183, null), false, false, false, null, null, null, null, null, null, false,
                        false, null, null, false, 131070);
                  MutableStateFlow impl = (MutableStateFlow)flow;
                  impl.updateState(null, state);
               } else {
                  // This branch passes null in the slot where the other branch passes the text,
                  // which clears that field on the content.
                  MutableValueFlow flow = PlayerViewModel.access$getUiState(viewModel);
                  PlayerUiState state = PlayerUiState.copy$default((PlayerUiState)((MutableStateFlow)PlayerViewModel.access$getUiState(viewModel)).getValue(),
                        TrendingContent.copy$default(content, 0, null, null, null, null, null, null, null, 0.0, null, null, false, null,
                        8183, null), false, false, false, null, null, null, null, null, null, false, false,
                        null, null, false, 131070);
                  MutableStateFlow impl = (MutableStateFlow)flow;
                  impl.updateState(null, state);
               }
            }

            return done;
         }
         case 9:
            ResultChecks.throwOnFailure(result);
            // Variant 9 only forwards its captured String and content to the view model's play
            // routine.
            PlayerViewModel.access$playContent((PlayerViewModel)this.param0, (String)this.availabilities, (TrendingContent)this.param1);
            return done;
         case 10: {
            ResultChecks.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.param0;
            List list = (List)this.param1;
            list.size();
            SeriesViewModel model = (SeriesViewModel)this.availabilities;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
               int id = ((Number)iterator.next()).intValue();
               // Same per-id launch as variant 6, but it uses the series model and passes 5
               // instead of 2 as LoadBlock's last argument.
               Coroutines.launch(scope, null, new LoadBlock(model, id, null, 5), 3);
            }

            return done;
         }
         case 11: {
            ResultChecks.throwOnFailure(result);
            State state = (State)this.availabilities;
            List options = SettingsOptions.OPTIONS;
            // When the state holds true, the trigger is cleared on the view model before the
            // callback is invoked; false does nothing.
            if ((Boolean)state.getValue()) {
               ((SettingsViewModel)this.param0).onTriggerHandled();
               ((ZeroArgFunction)this.param1).invoke();
            }

            return done;
         }
         case 12: {
            ResultChecks.throwOnFailure(result);
            State state = (State)this.availabilities;
            List options = SettingsOptions.OPTIONS;
            // Unlike variant 11, the flag is a field of SettingsUiState and the callback is a
            // Function0.
            if (((SettingsUiState)state.getValue()).triggered) {
               ((SettingsViewModel)this.param0).onStateTriggerHandled();
               ((Function0)this.param1).invoke();
            }

            return done;
         }
         default: {
            Context context = (Context)this.param1;
            ResultChecks.throwOnFailure(result);
            // Only the application restart path is taken when the application class matches;
            // recreating the activity is the fallback, and a plain context does nothing.
            if ((Boolean)((State)this.availabilities).getValue()) {
               ((SplashViewModel)this.param0).onLocaleRecreateHandled();
               // The application context is checked instead of the passed context, so even when
               // the passed context is an Activity, the application-wide restart is preferred.
               Context applicationContext = context.getApplicationContext();
               CBPlayerApplication application;
               if (applicationContext instanceof CBPlayerApplication) {
                  application = (CBPlayerApplication)applicationContext;
               } else {
                  application = null;
               }

               if (application != null) {
                  application.restartProcessForLocaleChange();
               } else {
                  // Reached only when the application context is not the application class.
                  if (context instanceof Activity) {
                     activity = (Activity)context;
                  }

                  if (activity != null) {
                     activity.recreate();
                  }
               }
            }

            return done;
         }
      }
   }

   /**
    * Typed constructor that fixes cbCalled at 4; create uses it to copy variant 4.
    */
   public PlayerCoroutine(KidsDashboardViewModel model, ZeroArgFunction callback, State state, Continuation continuation) {
      super(2, continuation);
      this.cbCalled = 4;
      this.param0 = model;
      this.param1 = callback;
      this.availabilities = state;
   }

   /**
    * Typed constructor that fixes cbCalled at 11; create uses it to copy variant 11.
    */
   public PlayerCoroutine(SettingsViewModel model, ZeroArgFunction callback, State state, Continuation continuation) {
      super(2, continuation);
      this.cbCalled = 11;
      this.param0 = model;
      this.param1 = callback;
      this.availabilities = state;
   }

   /**
    * Shared constructor for variants that have all three values up front.
    */
   public PlayerCoroutine(Object first, Object second, Object third, Continuation continuation, int i) {
      // Stores the values in argument order. Java picks the ViewModel-and-String overload instead
      // whenever a call's first argument is a ViewModel and its second is a String.
      super(2, continuation);
      this.cbCalled = i;
      this.param0 = first;
      this.param1 = second;
      this.availabilities = third;
   }

   /**
    * For variants whose param0 arrives later through create.
    */
   public PlayerCoroutine(Object second, Object third, Continuation continuation, int i) {
      // param0 stays null here; create assigns it from invoke's first argument before the body
      // runs.
      super(2, continuation);
      this.cbCalled = i;
      this.param1 = second;
      this.availabilities = third;
   }
}
