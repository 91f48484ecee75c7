/*
 * Single-argument callback tied to a Context, whose kind picks one of four separate jobs. Kind 0
 * opens a URI string. Kind 1 tests whether an ActivityInfo comes from another package. Kind 2
 * builds a NavigationController and restores its saved state from a Bundle. Any other kind builds
 * DomainPrefs from the stored domain index. Each branch casts the argument, so its type must fit
 * the kind.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.torbevio.cbplayer.core.cache.DomainPrefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import androidx.navigation.NavBackStackEntryState;

public final class MultiActionLambda2 extends LambdaBase implements Function1 {
    public final int kind;
    public final Context context;

    public MultiActionLambda2(Context context, int i) {
        super(1);
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Context context = this.context;
                try {
                    // If the plain VIEW launch fails, it is retried once with the BROWSABLE
                    // category; if the retry also throws, the exception reaches the caller.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (Exception e) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    intent.addCategory("android.intent.category.BROWSABLE");
                    context.startActivity(intent);
                }
                return UnitValue.INSTANCE;
            case 1:
                // True when the activity's package differs from this app's own package.
                return Boolean.valueOf(!ObjectsUtil.areEqual(((ActivityInfo) obj).packageName, this.context.getPackageName()));
            case 2:
                Bundle bundle = (Bundle) obj;
                NavigationController controller = BoundsUtils.createMapView(this.context);
                LinkedHashMap backStackStates = controller.backStackStates;
                // A null bundle returns the newly created controller with nothing restored.
                if (bundle != null) {
                    bundle.setClassLoader(controller.context.getClassLoader());
                    controller.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState");
                    controller.backStackToRestore = bundle.getParcelableArray("android-support-nav:controller:backStack");
                    // Old back-stack states are dropped before the saved ones load, so no stale
                    // entry survives.
                    backStackStates.clear();
                    int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                    ArrayList backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                    // Destination ids and back-stack ids are paired by position; if the id list is
                    // shorter than the array, get throws IndexOutOfBoundsException.
                    if (destIds != null && backStackIds != null) {
                        int position = 0;
                        for (int destId : destIds) {
                            controller.backStackMap.put(Integer.valueOf(destId), backStackIds.get(position));
                            position++;
                        }
                    }
                    ArrayList<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                    if (stateIds != null) {
                        int size = stateIds.size();
                        int stateIndex = 0;
                        while (stateIndex < size) {
                            String stateId = stateIds.get(stateIndex);
                            stateIndex++;
                            // Each saved id has its own array under the backStackStates key plus
                            // the id; ids without an array are skipped.
                            Parcelable[] parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:"
                                    + stateId);
                            if (parcelableArray != null) {
                                // The deque is sized to the array and filled in array order, with
                                // each element cast to NavBackStackEntryState.
                                EntryStateDeque deque = new EntryStateDeque(parcelableArray.length);
                                int next;
                                for (int k = 0; k < parcelableArray.length; k = next) {
                                    next = k + 1;
                                    Parcelable parcelable;
                                    try {
                                        parcelable = parcelableArray[k];
                                    } catch (ArrayIndexOutOfBoundsException e3) {
                                        throw new NoSuchElementException(e3.getMessage());
                                    }
                                    deque.addLast((NavBackStackEntryState) parcelable);
                                }
                                backStackStates.put(stateId, deque);
                            }
                        }
                    }
                    controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled");
                }
                return controller;
            default:
                WrappedIoException exception = (WrappedIoException) obj;
                Context context2 = this.context;
                int i2;
                try {
                    // A missing, zero or negative stored index becomes 2, and the result is
                    // published to AppConfig. If reading preferences throws, 2 is used and
                    // AppConfig is left unchanged.
                    i2 = context2.getSharedPreferences("cb_player_settings", 0).getInt("active_domain_index", 2);
                    if (i2 <= 0) {
                        i2 = 2;
                    }
                    AppConfig.activeDomainIndex = i2;
                } catch (Exception e2) {
                    i2 = 2;
                }
                DomainPrefsSerializer serializer = DomainPrefsSerializer.INSTANCE;
                long currentTimeMillis = System.currentTimeMillis();
                Integer storedIndex = i2;
                if (i2 <= 0) {
                    storedIndex = null;
                }
                int index = storedIndex != null ? storedIndex : 2;
                // Any index other than 2 sets both activeSince and inactiveSince to the current
                // time, and index 2 sets both to 0. Example: a stored 5 gives index 5 with both
                // stamps now; a stored 0 gives index 2 with both at 0.
                boolean z = index != 2;
                DomainPrefsBuilder newBuilder = DomainPrefs.newBuilder();
                newBuilder.setIndex(index);
                newBuilder.setSchemaVersion(2);
                newBuilder.setActiveSince(z ? currentTimeMillis : 0L);
                if (!z) {
                    currentTimeMillis = 0;
                }
                newBuilder.setInactiveSince(currentTimeMillis);
                return (DomainPrefs) newBuilder.build();
        }
    }
}
