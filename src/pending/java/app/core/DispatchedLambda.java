/*
 * One suspend-lambda class carries thirteen coroutine bodies, chosen by kind (0 to 11, with any
 * other value taking the last branch), each working on the single target object. invoke calls
 * create to build a fresh instance with the same target and kind, then runs invokeSuspend on it
 * with Unit. The bodies read playback state, maintain a disk journal, post a crash report, run
 * callbacks, page movie and series lists into UI state flows, start a loader, run a server
 * challenge, or release a VPN configuration. Kinds 2, 10 and the default return their target
 * unchanged.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.util.Log;

import com.cbplayer.wrplay.R;
import com.torbevio.cbplayer.core.cache.DomainPrefs;
import com.torbevio.cbplayer.core.cache.PlaybackEntry;
import com.torbevio.cbplayer.core.cache.TmdbTrendingMatchesState;
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState;
import com.torbevio.cbplayer.feature.movies.MoviesViewModel;
import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel;
import com.torbevio.cbplayer.feature.series.SeriesViewModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchedLambda extends SuspendLambda implements Function2 {
    /**
     * Chooses the branch in invoke, create and invokeSuspend; set once in the constructor and
     * carried over by create.
     */
    public final int kind;
    /**
     * The one object each body acts on. Its real type depends on kind and is recovered by casts,
     * so a target of the wrong type fails with ClassCastException only when that branch runs.
     */
    public final Object target;

    public DispatchedLambda(Object target, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                DispatchedLambda dispatchedLambda = (DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                dispatchedLambda.invokeSuspend(unit);
                return unit;
            case 1:
                return ((DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                // obj is only cast here; create ignores it, so the DomainPrefs returned is this
                // lambda's own target, not the argument.
                DispatchedLambda dispatchedLambda2 = (DispatchedLambda) create((DomainPrefs) obj, (Continuation) obj2);
                ResultUtils.throwOnFailure(Unit.INSTANCE);
                return (DomainPrefs) dispatchedLambda2.target;
            case 3:
                DispatchedLambda dispatchedLambda3 = (DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                dispatchedLambda3.invokeSuspend(unit2);
                return unit2;
            case 4:
                DispatchedLambda dispatchedLambda4 = (DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                dispatchedLambda4.invokeSuspend(unit3);
                return unit3;
            case 5:
                DispatchedLambda dispatchedLambda5 = (DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                dispatchedLambda5.invokeSuspend(unit4);
                return unit4;
            case 6:
                DispatchedLambda dispatchedLambda6 = (DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                dispatchedLambda6.invokeSuspend(unit5);
                return unit5;
            case 7:
                DispatchedLambda dispatchedLambda7 = (DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                dispatchedLambda7.invokeSuspend(unit6);
                return unit6;
            case 8:
                DispatchedLambda dispatchedLambda8 = (DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                dispatchedLambda8.invokeSuspend(unit7);
                return unit7;
            case 9:
                return ((DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                DispatchedLambda dispatchedLambda9 = (DispatchedLambda) create((TmdbTrendingMatchesState) obj, (Continuation) obj2);
                ResultUtils.throwOnFailure(Unit.INSTANCE);
                return (TmdbTrendingMatchesState) dispatchedLambda9.target;
            case 11:
                return ((DispatchedLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                DispatchedLambda dispatchedLambda10 = (DispatchedLambda) create((XtreamCatalogMetaState) obj, (Continuation) obj2);
                ResultUtils.throwOnFailure(Unit.INSTANCE);
                return (XtreamCatalogMetaState) dispatchedLambda10.target;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new DispatchedLambda((PlaybackTracker) this.target, continuation, 0);
            case 1:
                return new DispatchedLambda((JournalCache) this.target, continuation, 1);
            case 2:
                return new DispatchedLambda((DomainPrefs) this.target, continuation, 2);
            case 3:
                return new DispatchedLambda((CrashReport) this.target, continuation, 3);
            case 4:
                return new DispatchedLambda((ViewModelActionRef) this.target, continuation, 4);
            case 5:
                return new DispatchedLambda((MoviesViewModel) this.target, continuation, 5);
            case 6:
                return new DispatchedLambda((PostLoginLoadingViewModel) this.target, continuation, 6);
            case 7:
                return new DispatchedLambda((TaskCallback) this.target, continuation, 7);
            case 8:
                return new DispatchedLambda((SeriesViewModel) this.target, continuation, 8);
            case 9:
                return new DispatchedLambda((Context) this.target, continuation, 9);
            case 10:
                return new DispatchedLambda((TmdbTrendingMatchesState) this.target, continuation, 10);
            case 11:
                return new DispatchedLambda((VpnConnectionManager) this.target, continuation, 11);
            default:
                // Fixes kind to 12, so a lambda built with any kind outside 0 to 11 becomes kind
                // 12 after create and still lands in the default branches.
                return new DispatchedLambda((XtreamCatalogMetaState) this.target, continuation, 12);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only the kind-11 branch assigns this. It holds the int Log.e returns, on both the
        // success path and the failure path.
        int logResult;
        switch (this.kind) {
            case 0:
                // Every branch begins by passing its input to ResultUtils.throwOnFailure before
                // touching the target.
                ResultUtils.throwOnFailure(obj);
                PlaybackTracker tracker = (PlaybackTracker) this.target;
                boolean active = tracker.active;
                PlaybackEntry playbackEntry = tracker.entry;
                // A tracker with no entry skips the resume-key lookup; the branch returns Unit
                // either way.
                if (playbackEntry != null) {
                    playbackEntry.getResumeKey();
                }
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(obj);
                JournalCache cache = (JournalCache) this.target;
                // Holding the cache's monitor keeps the state checks, trim, rewrite and writer
                // swap from interleaving with any other code that locks the same cache.
                synchronized (cache) {
                    // Does nothing until the cache is initialized, and nothing once it is closed.
                    if (cache.initialized && !cache.closed) {
                        try {
                            // Keeps the checked catch valid when the callee declares no IOException
                            if (false) {
                                throw (IOException) null;
                            }
                            cache.trimToSize();
                        } catch (IOException unused) {
                            // A failed trim is only recorded in trimFailed; the journal rewrite
                            // check below still runs.
                            cache.trimFailed = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // Rewrites only once operationCount reaches 2000. For example, 1999
                            // leaves the journal as is and 2000 triggers rewriteJournal.
                            if (cache.operationCount >= 2000) {
                                cache.rewriteJournal();
                            }
                        } catch (IOException unused) {
                            // After a failed rewrite, the flag is set and journalWriter becomes a
                            // BufferedSink over a new DiscardingSink, so later journal writes go
                            // to that sink instead of the failed journal.
                            cache.rewriteFailed = true;
                            DiscardingSink discardingSink = new DiscardingSink();
                            cache.journalWriter = new BufferedSink(discardingSink);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ResultUtils.throwOnFailure(obj);
                return (DomainPrefs) this.target;
            case 3:
                ResultUtils.throwOnFailure(obj);
                try {
                    // Serialises the CrashReport with Gson and passes the JSON to the native
                    // bridge. Any Throwable from either step is caught, so this branch always ends
                    // with Unit.
                    String json = new Gson().toJson((CrashReport) this.target);
                    StringUtils.contains(NativeApiBridge.INSTANCE.performCrashReport(json), "\"error\"", false);
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            case 4:
                ResultUtils.throwOnFailure(obj);
                ((ViewModelActionRef) this.target).invoke();
                return Unit.INSTANCE;
            case 5:
                MoviesViewModel moviesViewModel = (MoviesViewModel) this.target;
                ResultUtils.throwOnFailure(obj);
                try {
                    MutableStateFlow uiState = MoviesViewModel.uiState(moviesViewModel);
                    // Publishes loadingState, a copy of the current state, before any paging work
                    // starts.
                    MoviesUiState loadingState = MoviesUiState.copy((MoviesUiState) ((MutableStateFlow) MoviesViewModel.uiState(moviesViewModel)).getValue(), null, null, false, null, null, null, null, true, false, 0, 0, null, null, false, false, false, null, null, false, null, null, false, null, null, false, null, null, null, false, false, null, 2147483519);
                    MutableStateFlow mutableUiState = (MutableStateFlow) uiState;
                    mutableUiState.getClass();
                    mutableUiState.setValue(loadingState);
                    // These reads come after loadingState was set, so they see the state as just
                    // published.
                    List loadedItems = ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.uiState(moviesViewModel)).getValue()).loadedItems;
                    List allItems = ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.uiState(moviesViewModel)).getValue()).allItems;
                    int page = ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.uiState(moviesViewModel)).getValue()).page;
                    int nextPage = page + 1;
                    // Pages hold 20 items each
                    int start = page * 20;
                    // Example with 45 items: page 2 gives start 40 and end 45, so items 40 to 44
                    // form the page and nextPage is 3. Page 3 gives start 60, which is past the
                    // end.
                    int end = Math.min(start + 20, allItems.size());
                    // When start is at or past the list size (all items already shown, or an empty
                    // list on page 0), the else branch publishes endState and loads nothing.
                    if (start < allItems.size()) {
                        List pageItems = allItems.subList(start, end);
                        // merged is built by CollectionUtils.concat from the already loaded items
                        // and the new page. pageItems is a subList view backed by allItems.
                        ArrayList merged = CollectionUtils.concat(loadedItems, pageItems);
                        MutableStateFlow pageUiState = MoviesViewModel.uiState(moviesViewModel);
                        // end < allItems.size() is passed as the more-available flag: with 45
                        // items, page 1 (end 40) passes true and page 2 (end 45) passes false.
                        MoviesUiState pageState = MoviesUiState.copy((MoviesUiState) ((MutableStateFlow) MoviesViewModel.uiState(moviesViewModel)).getValue(), null, null, false, null, null, merged, null, false, end < allItems.size(), nextPage, 0, null, null, false, false, false, null, null, false, null, null, false, null, null, false, null, null, null, false, false, null, 2147482719);
                        MutableStateFlow mutableUiState2 = (MutableStateFlow) pageUiState;
                        mutableUiState2.getClass();
                        mutableUiState2.setValue(pageState);
                        // onPageLoaded receives only the new page, and only after the merged state
                        // has been published.
                        MoviesViewModel.onPageLoaded(moviesViewModel, pageItems);
                        pageItems.size();
                        merged.size();
                    } else {
                        MutableStateFlow endUiState = MoviesViewModel.uiState(moviesViewModel);
                        // Publishes endState without changing the item lists.
                        MoviesUiState endState = MoviesUiState.copy((MoviesUiState) ((MutableStateFlow) MoviesViewModel.uiState(moviesViewModel)).getValue(), null, null, false, null, null, null, null, false, false, 0, 0, null, null, false, false, false, null, null, false, null, null, false, null, null, false, null, null, null, false, false, null, 2147483263);
                        MutableStateFlow mutableUiState3 = (MutableStateFlow) endUiState;
                        mutableUiState3.getClass();
                        mutableUiState3.setValue(endState);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    MutableStateFlow errorUiState = MoviesViewModel.uiState(moviesViewModel);
                    // Any Exception raised while paging replaces the state with a copy carrying
                    // the more_movies_load_error text from the app context.
                    MoviesUiState errorState = MoviesUiState.copy((MoviesUiState) ((MutableStateFlow) MoviesViewModel.uiState(moviesViewModel)).getValue(), null, null, false, null, null, null, null, false, false, 0, 0, null, MoviesViewModel.appContext(moviesViewModel).getString(R.string.more_movies_load_error), false, false, false, null, null, false, null, null, false, null, null, false, null, null, null, false, false, null, 2147479423);
                    MutableStateFlow mutableUiState4 = (MutableStateFlow) errorUiState;
                    mutableUiState4.getClass();
                    mutableUiState4.setValue(errorState);
                }
                return Unit.INSTANCE;
            case 6:
                ResultUtils.throwOnFailure(obj);
                PostLoginLoadingViewModel.loader((PostLoginLoadingViewModel) this.target).start();
                return Unit.INSTANCE;
            case 7:
                ResultUtils.throwOnFailure(obj);
                ((TaskCallback) this.target).invoke();
                return Unit.INSTANCE;
            case 8:
                SeriesViewModel seriesViewModel = (SeriesViewModel) this.target;
                ResultUtils.throwOnFailure(obj);
                try {
                    MutableStateFlow uiState = SeriesViewModel.uiState(seriesViewModel);
                    // Same 20-item paging as the movies branch, applied to SeriesUiState. Here the
                    // error text sits one argument later in the copy call.
                    SeriesUiState loadingState = SeriesUiState.copy((SeriesUiState) ((MutableStateFlow) SeriesViewModel.uiState(seriesViewModel)).getValue(), null, null, false, null, null, null, null, true, false, 0, 0, null, null, null, false, false, false, null, null, false, null, null, false, null, null, false, null, null, null, false, false, null, -129);
                    MutableStateFlow mutableUiState5 = (MutableStateFlow) uiState;
                    mutableUiState5.getClass();
                    mutableUiState5.setValue(loadingState);
                    List loadedItems = ((SeriesUiState) ((MutableStateFlow) SeriesViewModel.uiState(seriesViewModel)).getValue()).loadedItems;
                    List allItems = ((SeriesUiState) ((MutableStateFlow) SeriesViewModel.uiState(seriesViewModel)).getValue()).allItems;
                    int page = ((SeriesUiState) ((MutableStateFlow) SeriesViewModel.uiState(seriesViewModel)).getValue()).page;
                    int nextPage = page + 1;
                    int start = page * 20;
                    int end = Math.min(start + 20, allItems.size());
                    if (start < allItems.size()) {
                        List pageItems = allItems.subList(start, end);
                        ArrayList merged = CollectionUtils.concat(loadedItems, pageItems);
                        MutableStateFlow pageUiState = SeriesViewModel.uiState(seriesViewModel);
                        SeriesUiState pageState = SeriesUiState.copy((SeriesUiState) ((MutableStateFlow) SeriesViewModel.uiState(seriesViewModel)).getValue(), null, null, false, null, null, merged, null, false, end < allItems.size(), nextPage, 0, null, null, null, false, false, false, null, null, false, null, null, false, null, null, false, null, null, null, false, false, null, -929);
                        MutableStateFlow mutableUiState6 = (MutableStateFlow) pageUiState;
                        mutableUiState6.getClass();
                        mutableUiState6.setValue(pageState);
                        SeriesViewModel.onPageLoaded(seriesViewModel, pageItems);
                        pageItems.size();
                        merged.size();
                    } else {
                        MutableStateFlow endUiState = SeriesViewModel.uiState(seriesViewModel);
                        // No page remains for series, so endState is published and no items are
                        // added.
                        SeriesUiState endState = SeriesUiState.copy((SeriesUiState) ((MutableStateFlow) SeriesViewModel.uiState(seriesViewModel)).getValue(), null, null, false, null, null, null, null, false, false, 0, 0, null, null, null, false, false, false, null, null, false, null, null, false, null, null, false, null, null, null, false, false, null, -385);
                        MutableStateFlow mutableUiState7 = (MutableStateFlow) endUiState;
                        mutableUiState7.getClass();
                        mutableUiState7.setValue(endState);
                    }
                } catch (Exception e2) {
                    e2.getMessage();
                    MutableStateFlow errorUiState = SeriesViewModel.uiState(seriesViewModel);
                    // Series failures carry the more_series_load_error text.
                    SeriesUiState errorState = SeriesUiState.copy((SeriesUiState) ((MutableStateFlow) SeriesViewModel.uiState(seriesViewModel)).getValue(), null, null, false, null, null, null, null, false, false, 0, 0, null, null, SeriesViewModel.appContext(seriesViewModel).getString(R.string.more_series_load_error), false, false, false, null, null, false, null, null, false, null, null, false, null, null, null, false, false, null, -8321);
                    MutableStateFlow mutableUiState8 = (MutableStateFlow) errorUiState;
                    mutableUiState8.getClass();
                    mutableUiState8.setValue(errorState);
                }
                return Unit.INSTANCE;
            case 9:
                Context context = (Context) this.target;
                ResultUtils.throwOnFailure(obj);
                try {
                    ServerChallenge serverChallenge = ServerChallenge.INSTANCE;
                    // Checked in order: a challenge that is not required returns NOT_REQUIRED, and
                    // a recent validation returns VALIDATED. Only when neither applies is the
                    // native challenge performed.
                    if (!serverChallenge.isChallengeRequired(context)) {
                        return new ExecuteChallengeResult(ExecuteChallengeStatus.NOT_REQUIRED, "Dentro do per\u00edodo de gra\u00e7a", false);
                    }
                    if (serverChallenge.wasRecentlyValidated(context)) {
                        return new ExecuteChallengeResult(ExecuteChallengeStatus.VALIDATED, "Valida\u00e7\u00e3o em cache", false);
                    }
                    // The native bridge's reply is parsed as JSON. Malformed text throws a
                    // JSONException, which reaches the generic catch and yields ERROR.
                    String challenge = NativeApiBridge.INSTANCE.performServerChallenge(context);
                    JSONObject response = new JSONObject(challenge);
                    // With no error key, the reply's valid flag decides the outcome. A missing
                    // flag counts as false, so that case saves and returns FAILED with the
                    // challenge_unauthorized text and true.
                    if (!response.has("error")) {
                        if (response.optBoolean("valid", false)) {
                            serverChallenge.saveValidationStatus(context, ExecuteChallengeStatus.VALIDATED);
                            return new ExecuteChallengeResult(ExecuteChallengeStatus.VALIDATED, "Aplicativo verificado", false);
                        }
                        serverChallenge.saveValidationStatus(context, ExecuteChallengeStatus.FAILED);
                        return new ExecuteChallengeResult(ExecuteChallengeStatus.FAILED, context.getString(R.string.challenge_unauthorized), true);
                    }
                    String error = response.optString("error", "unknown");
                    String errorMessage = response.optString("message", "Erro desconhecido");
                    // Only the codes security_violation and blocked count as a violation. They
                    // save FAILED and return it with true. Any other code, including the default
                    // unknown, returns ERROR with false and saves nothing.
                    boolean violation = Intrinsics3.areEqual(error, "security_violation");
                    if (!violation) {
                        violation = Intrinsics3.areEqual(error, "blocked");
                    }
                    ExecuteChallengeStatus status = violation ? ExecuteChallengeStatus.FAILED : ExecuteChallengeStatus.ERROR;
                    if (violation) {
                        serverChallenge.saveValidationStatus(context, ExecuteChallengeStatus.FAILED);
                    }
                    return new ExecuteChallengeResult(status, errorMessage, violation);
                } catch (SecurityException e3) {
                    e3.getMessage();
                    ExecuteChallengeStatus failedStatus = ExecuteChallengeStatus.FAILED;
                    String message = e3.getMessage();
                    if (message == null) {
                        message = context.getString(R.string.challenge_security_error);
                    }
                    return new ExecuteChallengeResult(failedStatus, message, true);
                } catch (Exception e4) {
                    e4.getMessage();
                    // Any other exception yields ERROR with false and the exception's message
                    // appended to the prefix, without saving a status.
                    return new ExecuteChallengeResult(ExecuteChallengeStatus.ERROR, ErrorMessages.withMessage(e4, new StringBuilder("Erro: ")), false);
                }
            case 10:
                ResultUtils.throwOnFailure(obj);
                return (TmdbTrendingMatchesState) this.target;
            case 11:
                ResultUtils.throwOnFailure(obj);
                try {
                    VpnConnectionManager vpnConnectionManager = (VpnConnectionManager) this.target;
                    String deviceId = vpnConnectionManager.vpnPrefs.getDeviceId();
                    // Asks the native bridge to release the VPN configuration tied to this
                    // device's id from vpnPrefs.
                    String releaseResponse = NativeApiBridge.INSTANCE.performVpnReleaseByDevice(deviceId);
                    // Only the first 300 characters of the response, per StringUtils.take, are
                    // logged, at error level, under the WireGuardManager tag.
                    logResult = Log.e("WireGuardManager", "\ud83d\udd35 VPN release response: ".concat(StringUtils.take(300, releaseResponse)));
                } catch (Exception e5) {
                    logResult = Log.e("WireGuardManager", "\u274c Erro ao liberar config da pool: " + e5.getMessage(), e5);
                }
                // Boxes the byte count that Log.e returned, on either path, as this branch's
                // result, which invoke hands back for kind 11.
                return new Integer(logResult);
            default:
                ResultUtils.throwOnFailure(obj);
                return (XtreamCatalogMetaState) this.target;
        }
    }
}
