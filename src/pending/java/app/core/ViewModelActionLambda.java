/*
 * Holds many small coroutine bodies for the player's screens in one SuspendLambda class. The final
 * label field picks the body, and the two Object fields carry its inputs. A caller builds an
 * instance with a label and captured values. The coroutine machinery then calls invoke, which
 * calls create to make a fresh instance for the run and then invokeSuspend to execute the chosen
 * case. The bodies rebuild stored protobuf state, make network calls, update screen UI state and
 * launch follow-up jobs, filter lists by category, or fire a callback or navigation when a State
 * value meets a condition; each runs to its return or throw within one invokeSuspend call.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

import android.content.Context;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.core.c03;
import app.core.ew2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.i01;
import app.core.StringUtils;
import app.core.m01;
import app.core.nr;
import app.core.CoroutineBuildersKt;
import app.core.un1;
import app.core.Checks;
import app.core.xj2;
import app.core.ResultUtils;

import com.cbplayer.wrplay.R;
import com.torbevio.cbplayer.CBPlayerApplication;
import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.AccountsState;
import com.torbevio.cbplayer.core.cache.DomainPrefs;
import com.torbevio.cbplayer.core.cache.LiveFavoriteItem;
import com.torbevio.cbplayer.core.cache.LiveFavoritesState;
import com.torbevio.cbplayer.core.cache.UserLiveFavorites;
import com.torbevio.cbplayer.core.favorites.FavoritesBackupService;
import com.torbevio.cbplayer.core.favorites.RestoreResponse;
import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel;
import com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel;
import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel;
import com.torbevio.cbplayer.feature.login.LoginViewModel;
import com.torbevio.cbplayer.feature.movies.MoviesViewModel;
import com.torbevio.cbplayer.feature.player.PlayerViewModel;
import com.torbevio.cbplayer.feature.series.SeriesViewModel;
import com.google.gson.JsonSyntaxException;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Suspend lambda bodies shared by several screens; label selects which body runs.
public final class ViewModelActionLambda extends SuspendLambda implements Function2 {
    /**
     * Set by a constructor and never changed. Both create and invoke switch on it to pick a case,
     * and invokeSuspend switches on it to pick a body, so a label must mean the same body and the
     * same field types in every switch. Any label the switches don't list falls to the default
     * case, which create rebuilds as 23.
     */
    public final int label;
    /**
     * Input captured when the lambda is built; its type depends on the label, such as an Account
     * for 0, a FavoritesBackupService for 6 or a State for the settings guards 20 to 22.
     */
    public final Object arg;
    /**
     * For labels whose create copies both captured values, this holds the first one from
     * construction. For labels 0, 4, 7, 8, 9, 13, 17, 19 and 23 it stays unset until create stores
     * the invoke argument here, such as the AccountsState for 0 or the CoroutineScope for 9.
     */
    public Object value;

    /**
     * Builds the label-7 body around a Function0 block; the scope it later runs in arrives through
     * create and lands in value.
     */
    public ViewModelActionLambda(Function0 function, Continuation continuation) {
        super(2, continuation);
        this.label = 7;
        this.arg = function;
    }

    /**
     * Makes the per-run copy that invokeSuspend works on. Labels 0, 4, 7, 8, 9, 13, 17, 19 and 23
     * keep arg and put obj, the first invoke argument, into value. The rest copy both captured
     * fields and ignore obj, since their bodies don't read it. Labels 7 and 14 use constructors
     * that set the label themselves; every other case passes its label explicitly.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (label) {
            case 0: {
                ViewModelActionLambda lambda = new ViewModelActionLambda((Account) arg, continuation, 0);
                lambda.value = obj;
                return lambda;
            }
            case 1:
                return new ViewModelActionLambda((MutableState) value, (MutableState) arg, continuation, 1);
            case 2:
                return new ViewModelActionLambda((ContentDetailsViewModel) value, (TrendingContent) arg, continuation, 2);
            case 3:
                return new ViewModelActionLambda((List) value, (MutableState) arg, continuation, 3);
            case 4: {
                ViewModelActionLambda lambda = new ViewModelActionLambda((Function1) arg, continuation, 4);
                lambda.value = obj;
                return lambda;
            }
            case 5:
                return new ViewModelActionLambda((EpisodeSelectionViewModel) value, (TrendingContent) arg, continuation, 5);
            case 6:
                return new ViewModelActionLambda((String) value, (FavoritesBackupService) arg, continuation, 6);
            case 7: {
                ViewModelActionLambda lambda = new ViewModelActionLambda((Function0) arg, continuation);
                lambda.value = obj;
                return lambda;
            }
            case 8: {
                ViewModelActionLambda lambda = new ViewModelActionLambda((FavoriteRequest) arg, continuation, 8);
                lambda.value = obj;
                return lambda;
            }
            case 9: {
                ViewModelActionLambda lambda = new ViewModelActionLambda((LiveTVViewModel) arg, continuation, 9);
                lambda.value = obj;
                return lambda;
            }
            case 10:
                return new ViewModelActionLambda((LoginViewModel) value, (AccountInfo) arg, continuation, 10);
            case 11:
                return new ViewModelActionLambda((String) value, (String) arg, continuation, 11);
            case 12:
                return new ViewModelActionLambda((MoviesViewModel) value, (String) arg, continuation, 12);
            case 13: {
                ViewModelActionLambda lambda = new ViewModelActionLambda((MoviesViewModel) arg, continuation, 13);
                lambda.value = obj;
                return lambda;
            }
            case 14:
                return new ViewModelActionLambda((Function1) value, (MutableState) arg, continuation);
            case 15:
                return new ViewModelActionLambda((String) value, (PlayerViewModel) arg, continuation, 15);
            case 16:
                return new ViewModelActionLambda((NavigationAction2) value, (State) arg, continuation, 16);
            case 17: {
                ViewModelActionLambda lambda = new ViewModelActionLambda((FocusRequester) arg, continuation, 17);
                lambda.value = obj;
                return lambda;
            }
            case 18:
                return new ViewModelActionLambda((SeriesViewModel) value, (String) arg, continuation, 18);
            case 19: {
                ViewModelActionLambda lambda = new ViewModelActionLambda((SeriesViewModel) arg, continuation, 19);
                lambda.value = obj;
                return lambda;
            }
            case 20:
                return new ViewModelActionLambda((BooleanCallback) value, (State) arg, continuation, 20);
            case 21:
                return new ViewModelActionLambda((NavigationAction2) value, (State) arg, continuation, 21);
            case 22:
                return new ViewModelActionLambda((Context) value, (State) arg, continuation, 22);
            // Any label above 22 lands here and the copy is fixed to 23, so such a label runs the
            // StateValue comparison body.
            default: {
                ViewModelActionLambda lambda = new ViewModelActionLambda((StateValue) arg, continuation, 23);
                lambda.value = obj;
                return lambda;
            }
        }
    }

    /**
     * Entry point the coroutine machinery calls with the receiver and the continuation; each case
     * runs create and then invokeSuspend at once. Cases that return Unit drop the body's return
     * value. Cases 0, 4, 6, 7, 8, 11, 12, 15, 18 and the default pass the body's result back,
     * which is how rebuilt state, restore results, filtered lists and the comparison result reach
     * the caller.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.label) {
            case 0:
                // The AccountsState receiver goes through create into value, so the body edits
                // that state rather than anything captured.
                return ((ViewModelActionLambda) create((AccountsState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4:
                // The DomainPrefs receiver becomes value and the body hands it to the captured
                // function.
                return ((ViewModelActionLambda) create((DomainPrefs) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6:
                return ((ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                // As in case 0, the state receiver becomes value and the rebuilt
                // LiveFavoritesState comes back as the result.
                return ((ViewModelActionLambda) create((LiveFavoritesState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 9: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 11:
                return ((ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 13: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 15:
                return ((ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 16: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 18:
                return ((ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 19: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ViewModelActionLambda lambda = (ViewModelActionLambda) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((ViewModelActionLambda) create((StateValue) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the body selected by label. Each case first calls ResultUtils.throwOnFailure on the
     * resume value, so a failed resume is raised before any work starts. The try around the whole
     * switch passes any throwable out through rethrow.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            // Fallback text for cases 8 and 10 when a name or an error message is null.
            String emptyText = "";
            // Only the default case reads this, as its true result.
            boolean z = true;
            // Starts null so case 22 skips the restart when the application context is some other
            // type.
            CBPlayerApplication application = null;
            Unit unit = Unit.INSTANCE;
            switch (this.label) {
                case 0: {
                    Account account = (Account) this.arg;
                    ResultUtils.throwOnFailure($result);
                    AccountsState state = (AccountsState) this.value;
                    GeneratedMessageLite updated = state;
                    // Only a state without an active account is changed; a non-blank active id
                    // returns the state as received.
                    if (StringUtils.isBlank(state.getActiveAccountId())) {
                        List<Account> accounts = state.getAccountsList();
                        if (!accounts.isEmpty()) {
                            Iterator<Account> iterator = accounts.iterator();
                            // Scans for an account whose id equals the captured account's id, and
                            // running out of accounts returns the state unchanged. Example:
                            // accounts a and b with captured id b stop the loop on b; captured id
                            // c reaches the end and returns the original.
                            do {
                                if (!iterator.hasNext()) {
                                    return updated;
                                }
                            } while (!Checks.areEqual(iterator.next().getId(), account.getId()));
                            // The message can't be edited in place, so a builder copy sets the
                            // active id and build gives the new state returned below.
                            AccountsStateBuilder builder = (AccountsStateBuilder) updated.toBuilder();
                            builder.setActiveAccountId(account.getId());
                            updated = builder.build();
                        }
                    }
                    return updated;
                }
                // Resets the captured long state to zero and the flag state to false.
                case 1:
                    ResultUtils.throwOnFailure($result);
                    ((MutableState) this.value).setValue(0L);
                    ((MutableState) this.arg).setValue(Boolean.FALSE);
                    return unit;
                // Passes the captured content to the details view model's selectContent.
                case 2:
                    ResultUtils.throwOnFailure($result);
                    ((ContentDetailsViewModel) this.value).selectContent((TrendingContent) this.arg);
                    return unit;
                // Clears the flag only when the captured list is empty; a non-empty list leaves
                // the flag as it was.
                case 3:
                    ResultUtils.throwOnFailure($result);
                    if (((List) this.value).isEmpty()) {
                        ((MutableState) this.arg).setValue(Boolean.FALSE);
                    }
                    return unit;
                case 4: {
                    ResultUtils.throwOnFailure($result);
                    DomainPrefs prefs = (DomainPrefs) this.value;
                    // Returns whatever the captured function produces for the prefs, so that
                    // function decides the body's result.
                    return ((Function1) this.arg).invoke(prefs);
                }
                case 5:
                    // Passes the captured content to the episode view model's handleContent.
                    ResultUtils.throwOnFailure($result);
                    ((EpisodeSelectionViewModel) this.value).handleContent((TrendingContent) this.arg);
                    return unit;
                case 6: {
                    String unknownError = "unknown_error";
                    ResultUtils.throwOnFailure($result);
                    try {
                        String url = (String) this.value;
                        // The URL comes from value; the native bridge performs the backup fetch
                        // and returns the response text.
                        String response = NativeApiBridge.INSTANCE.performFavoritesBackupGet(url);
                        // A blank response skips parsing and ends in EmptyResult below.
                        if (!StringUtils.isBlank(response)) {
                            RestoreResponse restoreResponse = ((FavoritesBackupService) this.arg).gson
                                    .fromJson(response, RestoreResponse.class);
                            Boolean success = restoreResponse.getSuccess();
                            Boolean yes = Boolean.TRUE;
                            // Any success value other than TRUE is an error, reported with the
                            // server's error text, or unknown_error when that text is null.
                            if (!Checks.areEqual(success, yes)) {
                                String error = restoreResponse.getError();
                                String message = error == null ? "unknown_error" : error;
                                return new ErrorResult(message);
                            }
                            // Only a response that reports a backup and carries a favorites list
                            // yields SuccessResult. A successful response without a backup or
                            // without a list falls through to EmptyResult. Example: success true
                            // and has_backup false gives EmptyResult.
                            if (Checks.areEqual(restoreResponse.getHas_backup(), yes) && restoreResponse.getFavorites() != null) {
                                restoreResponse.getFavorites().size();
                                return new SuccessResult(restoreResponse.getFavorites());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON maps to the fixed json_parse_error code rather than the
                        // parser's message.
                        e.getMessage();
                        return new ErrorResult("json_parse_error");
                    } catch (Exception e2) {
                        // Any other exception from the bridge or the parsing reports its message,
                        // or unknown_error when the message is null.
                        e2.getMessage();
                        String message = e2.getMessage();
                        return new ErrorResult(message != null ? message : unknownError);
                    }
                    return EmptyResult.INSTANCE;
                }
                case 7: {
                    ResultUtils.throwOnFailure($result);
                    // The block runs under the context of the scope received through create; an
                    // interrupt while it runs comes out as a CancellationException.
                    CoroutineContext coroutineContext = ((CoroutineScope) this.value).getCoroutineContext();
                    Object block = this.arg;
                    try {
                        // lets the compiler accept the InterruptedException handler below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        i01 job;
                        c03 threadState = new c03(job = m01.M(coroutineContext));
                        threadState.c = job.m(true, true, threadState);
                        AtomicIntegerFieldUpdater stateUpdater = c03.d;
                        while (true) {
                            // Reads threadState's shared field through the static updater. 0
                            // passes after a compare-and-set, 2 and 3 pass directly, and any other
                            // value goes to c03.l and then throws.
                            int state = stateUpdater.get(threadState);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    c03.l(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                                continue;
                            }
                            try {
                                // The block's return value is the body's result, and the finally
                                // calls threadState.O whether the block returns or throws.
                                return ((Function0) block).invoke();
                            } finally {
                                threadState.O();
                            }
                        }
                    } catch (InterruptedException e3) {
                        // Turns an interrupt into a CancellationException with the interrupt as
                        // its cause, so the coroutine sees cancellation instead of a checked
                        // exception.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e3);
                    }
                }
                case 8: {
                    ResultUtils.throwOnFailure($result);
                    LiveFavoritesState favoritesState = (LiveFavoritesState) this.value;
                    FavoriteRequest favoriteRequest = (FavoriteRequest) this.arg;
                    String userKey = favoriteRequest.userKey;
                    // Reads this user's list, or the default instance when the user has no entry
                    // yet, so a user's first favorite also works.
                    UserLiveFavorites userLiveFavorites = favoritesState.getFavoritesByUserOrDefault(userKey,
                            UserLiveFavorites.getDefaultInstance());
                    List<LiveFavoriteItem> items = userLiveFavorites.getItemsList();
                    // The user's items pass through a FavoriteFilter built from the request, and
                    // the returned list is the one the new item is added to.
                    ArrayList remaining = xj2.e0(xj2.ɪ(new nr(items, 0), new FavoriteFilter(favoriteRequest, 29)));
                    LiveFavoriteItemBuilder itemBuilder = LiveFavoriteItem.newBuilder();
                    itemBuilder.setStreamId(favoriteRequest.streamId);
                    itemBuilder.setCategoryId(favoriteRequest.categoryId);
                    String name = favoriteRequest.name;
                    // A null name is stored as empty text, since protobuf message setters don't
                    // accept null.
                    itemBuilder.setName(name != null ? name : emptyText);
                    itemBuilder.setPosition(favoriteRequest.position);
                    itemBuilder.setUserKey(favoriteRequest.userKey);
                    itemBuilder.setIconUrl(favoriteRequest.iconUrl);
                    // The new item goes in at index 0. Example: items x and y that pass the filter
                    // become new, x, y.
                    remaining.add(0, itemBuilder.build());
                    UserLiveFavoritesBuilder userBuilder = userLiveFavorites.toBuilder();
                    // Clearing before addAllItems replaces the stored list instead of appending to
                    // the old items.
                    userBuilder.clearItems();
                    userBuilder.addAllItems(remaining);
                    LiveFavoritesStateBuilder stateBuilder = favoritesState.toBuilder();
                    // putFavoritesByUser replaces only this user's entry in the map; other users'
                    // entries stay as they were.
                    stateBuilder.putFavoritesByUser(userKey, (UserLiveFavorites) userBuilder.build());
                    return stateBuilder.build();
                }
                case 9: {
                    ResultUtils.throwOnFailure($result);
                    CoroutineScope scope = (CoroutineScope) this.value;
                    LiveTVViewModel viewModel = (LiveTVViewModel) this.arg;
                    // The copy starts from the flow's current value, so fields the call doesn't
                    // change keep their present values.
                    un1 uiStateFlow = LiveTVViewModel.getUiStateFlow(viewModel);
                    LiveTvUiState liveTvUiState = LiveTvUiState.copy((LiveTvUiState) ((MutableStateFlow) LiveTVViewModel.getUiStateFlow(viewModel)).getValue(), null, null, null, null, null,
                            null, null, null, true, true, false, null, null, null, false, false, null, null, false,
                            false, null, null, false, false, false, null, null, false, null, null, false, null,
                            -769);
                    MutableStateFlow stateFlow = (MutableStateFlow) uiStateFlow;
                    // The new state is set before either task is launched.
                    stateFlow.setValue(liveTvUiState);
                    // Two LiveTVTask jobs, built with 2 and 3, are launched in the received scope,
                    // so they run alongside each other and are cancelled with it.
                    CoroutineBuildersKt.launch(scope, null, new LiveTVTask(viewModel, null, 2), 3);
                    CoroutineBuildersKt.launch(scope, null, new LiveTVTask(viewModel, null, 3), 3);
                    return unit;
                }
                case 10: {
                    AccountInfo account = (AccountInfo) this.arg;
                    ResultUtils.throwOnFailure($result);
                    LoginViewModel viewModel = (LoginViewModel) this.value;
                    un1 uiStateFlow = LoginViewModel.getMutableUiState(viewModel);
                    // First update on the login flow, made before any account data is applied.
                    LoginUiState loginUiState = LoginUiState.copy((LoginUiState) ((MutableStateFlow) LoginViewModel.getMutableUiState(viewModel)).getValue(), null, null, false, null, null,
                            null, null, null, null, null, false, true, null, null, false, false, 253951);
                    MutableStateFlow stateFlow = (MutableStateFlow) uiStateFlow;
                    stateFlow.setValue(loginUiState);
                    // Errors while filling in the account or starting the login land in the catch
                    // below instead of leaving the coroutine.
                    try {
                        un1 uiStateFlow2 = LoginViewModel.getMutableUiState(viewModel);
                        // Copies the current value again, so the first update is kept, and fills
                        // in username, server URL, server name and label from the captured
                        // AccountInfo.
                        LoginUiState loginUiState2 = LoginUiState.copy((LoginUiState) ((MutableStateFlow) LoginViewModel.getMutableUiState(viewModel)).getValue(), account.username, account.serverUrl, false, null, null,
                                null, null, null, null, null, false, false, account.serverName, account.label, false, false, 200700);
                        MutableStateFlow stateFlow2 = (MutableStateFlow) uiStateFlow2;
                        stateFlow2.setValue(loginUiState2);
                        // Starts the login with the account_switch tag only after the fields are
                        // set, so it reads the switched account's details.
                        LoginViewModel.submitLoginFor(viewModel, "account_switch");
                    } catch (Exception error) {
                        error.getMessage();
                        un1 uiStateFlow2 = LoginViewModel.getMutableUiState(viewModel);
                        LoginUiState current = (LoginUiState) ((MutableStateFlow) LoginViewModel.getMutableUiState(viewModel)).getValue();
                        Context context = LoginViewModel.getAppContext(viewModel);
                        String message = error.getMessage();
                        // The error text comes from R.string.error_switching_account_detail with
                        // the exception message, or empty text when the message is null.
                        LoginUiState loginUiState3 = LoginUiState.copy(current, null, null, false, null, null, null,
                                context.getString(R.string.error_switching_account_detail,
                                message != null ? message : emptyText), null, null, null, false, false, null, null, false,
                                false, 253823);
                        MutableStateFlow stateFlow2 = (MutableStateFlow) uiStateFlow2;
                        stateFlow2.setValue(loginUiState3);
                    }
                    return unit;
                }
                case 11:
                    ResultUtils.throwOnFailure($result);
                    // Hands both captured strings to the native bridge and returns its result as
                    // the body's result.
                    return NativeApiBridge.INSTANCE.performDeviceProvisionReconcile((String) this.value, (String) this.arg);
                case 12: {
                    ResultUtils.throwOnFailure($result);
                    // Keeps the movies whose category id equals the captured one, in their
                    // original order, and no match gives an empty list. Example: category 5 with
                    // movies in 5, 7 and 5 gives the two in 5.
                    Iterable movies = MoviesViewModel.getMovies((MoviesViewModel) this.value);
                    String categoryId = (String) this.arg;
                    Collection filtered = new ArrayList<>();
                    for (Object element : movies) {
                        if (Checks.areEqual(((XtreamMovie) element).getCategoryId(), categoryId)) {
                            filtered.add(element);
                        }
                    }
                    return filtered;
                }
                case 13: {
                    ResultUtils.throwOnFailure($result);
                    CoroutineScope scope = (CoroutineScope) this.value;
                    MoviesViewModel viewModel = (MoviesViewModel) this.arg;
                    un1 uiStateFlow = MoviesViewModel.getUiStateFlow(viewModel);
                    // Updates the movies state from its current value before the two load tasks
                    // start.
                    MoviesUiState moviesUiState = MoviesUiState.copy((MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(viewModel)).getValue(), null, null, true, null, null,
                            null, null, false, false, 0, 0, null, null, false, false, false, null, null, false,
                            null, null, false, null, null, false, null, null, null, false, false, null, 2147483643);
                    MutableStateFlow stateFlow = (MutableStateFlow) uiStateFlow;
                    stateFlow.setValue(moviesUiState);
                    // Two MoviesLoadTask jobs, built with 2 and 3, are launched in the received
                    // scope.
                    CoroutineBuildersKt.launch(scope, null, new MoviesLoadTask(viewModel, null, 2), 3);
                    CoroutineBuildersKt.launch(scope, null, new MoviesLoadTask(viewModel, null, 3), 3);
                    return unit;
                }
                case 14: {
                    ResultUtils.throwOnFailure($result);
                    State state = (MutableState) this.arg;
                    // Calls the callback only when the text has exactly four characters. Example:
                    // 1234 fires it; 123 and 12345 don't.
                    if (((String) state.getValue()).length() == 4) {
                        ((Function1) this.value).invoke((String) state.getValue());
                    }
                    return unit;
                }
                case 15: {
                    // Opens the captured URL and logs a short report of what comes back. The
                    // body's result is the int that Log.w returns, whether for the report or for
                    // the failure.
                    PlayerViewModel viewModel = (PlayerViewModel) this.arg;
                    ResultUtils.throwOnFailure($result);
                    int logResult;
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL((String) this.value).openConnection();
                        // Redirects are not followed, so a redirect's own status and headers are
                        // reported, not those of its target.
                        conn.setInstanceFollowRedirects(false);
                        conn.setRequestMethod("GET");
                        // Connect and read each give up after 8000 ms, so a stream that doesn't
                        // answer ends in the failure log instead of blocking on.
                        conn.setConnectTimeout(8000);
                        conn.setReadTimeout(8000);
                        ew2 userAgentLazy = PanelCacheCleaner.userAgentLazy;
                        String userAgent = PanelCacheCleaner.userAgent;
                        // Uses the shared user agent from PanelCacheCleaner, or a fixed browser
                        // string when that is null.
                        conn.setRequestProperty("User-Agent",
                                userAgent == null
                                ? "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
                                : userAgent);
                        try {
                            int responseCode = conn.getResponseCode();
                            String contentType = conn.getHeaderField("Content-Type");
                            InputStream stream;
                            // HttpURLConnection's getInputStream throws for error statuses, so the
                            // error stream is used instead. That stream may be null, which leads
                            // to an empty buffer.
                            try {
                                stream = conn.getInputStream();
                            } catch (Exception unused) {
                                stream = conn.getErrorStream();
                            }
                            byte[] buffer;
                            if (stream == null) {
                                buffer = new byte[0];
                            } else {
                                try {
                                    // A single read of up to 256 bytes, which may return fewer;
                                    // the copy keeps only the bytes read, and a result of 0 or -1
                                    // gives an empty buffer. Example: a read of 100 gives a
                                    // 100-byte buffer.
                                    byte[] tmp = new byte[256];
                                    int read = stream.read(tmp);
                                    buffer = read > 0 ? Arrays.copyOf(tmp, read) : new byte[0];
                                } catch (Throwable th3) {
                                    try {
                                        throw th3;
                                    } catch (Throwable th4) {
                                        // A read failure closes the stream through closeFinally
                                        // with th3 before rethrowing, so the stream is not left
                                        // open.
                                        CoroutineBuildersKt.closeFinally(stream, th3);
                                        throw th4;
                                    }
                                }
                                // The normal path closes the stream right after the single read.
                                stream.close();
                            }
                            // Logs the status, the content type and two previews of the same
                            // buffer, made by PlayerViewModel helpers given 32 and 80.
                            logResult = Log.w("PlayerViewModel",
                                    "\ud83e\uddea Probe stream: code=" + responseCode + " contentType="
                                    + contentType + " firstBytesHex=" + PlayerViewModel.bytesToHex(viewModel, buffer, 32)
                                    + " firstBytesText='" + PlayerViewModel.decodeTextPreview(viewModel, buffer, 80) + "'");
                        } finally {
                            try {
                                // disconnect runs after success and after failure, and an
                                // exception from it is ignored so it cannot replace the logged
                                // outcome.
                                conn.disconnect();
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Exception e4) {
                        // Any exception from opening, connecting or reading ends here with its
                        // message logged.
                        logResult = Log.w("PlayerViewModel", "\ud83e\uddea Probe stream falhou: " + e4.getMessage());
                    }
                    return Integer.valueOf(logResult);
                }
                case 16: {
                    ResultUtils.throwOnFailure($result);
                    State state = (State) this.arg;
                    // Navigates only when loading has finished with a result: loaded is true and
                    // loading is false, both read from the state's current value.
                    if (((LoadingUiState) state.getValue()).loaded && !((LoadingUiState) state.getValue()).loading) {
                        ((NavigationAction2) this.value).invoke();
                    }
                    return unit;
                }
                case 17: {
                    ResultUtils.throwOnFailure($result);
                    CoroutineScope scope = (CoroutineScope) this.value;
                    FocusRequester handler = (FocusRequester) this.arg;
                    try {
                        // Any throwable from release is dropped, so the body finishes with Unit
                        // either way.
                        handler.release();
                    } catch (Throwable th5) {
                    }
                    return unit;
                }
                case 18: {
                    ResultUtils.throwOnFailure($result);
                    // Same filter as case 12, over the series list: items matching the category id
                    // keep their order, and no match gives an empty list.
                    Iterable seriesList = SeriesViewModel.getSeriesList((SeriesViewModel) this.value);
                    String categoryId = (String) this.arg;
                    Collection filtered = new ArrayList<>();
                    for (Object element : seriesList) {
                        if (Checks.areEqual(((XtreamSeries) element).getCategoryId(), categoryId)) {
                            filtered.add(element);
                        }
                    }
                    return filtered;
                }
                case 19: {
                    ResultUtils.throwOnFailure($result);
                    CoroutineScope scope = (CoroutineScope) this.value;
                    SeriesViewModel viewModel = (SeriesViewModel) this.arg;
                    un1 uiStateFlow = SeriesViewModel.getUiStateFlow(viewModel);
                    // Updates the series state from its current value, then the two
                    // SeriesRefreshJob jobs, built with 2 and 3, are launched in the received
                    // scope.
                    SeriesUiState seriesUiState = SeriesUiState.copy((SeriesUiState) ((MutableStateFlow) SeriesViewModel.getUiStateFlow(viewModel)).getValue(), null, null, true, null, null,
                            null, null, false, false, 0, 0, null, null, null, false, false, false, null, null,
                            false, null, null, false, null, null, false, null, null, null, false, false, null, -5);
                    MutableStateFlow stateFlow = (MutableStateFlow) uiStateFlow;
                    stateFlow.setValue(seriesUiState);
                    CoroutineBuildersKt.launch(scope, null, new SeriesRefreshJob(viewModel, null, 2), 3);
                    CoroutineBuildersKt.launch(scope, null, new SeriesRefreshJob(viewModel, null, 3), 3);
                    return unit;
                }
                case 20: {
                    ResultUtils.throwOnFailure($result);
                    State state = (State) this.arg;
                    List entries = SettingsScreen.entries;
                    // Calls the callback with false once the settings state reports logged out;
                    // otherwise nothing happens.
                    if (((SettingsUiState) state.getValue()).loggedOut) {
                        ((BooleanCallback) this.value).invoke(Boolean.FALSE);
                    }
                    return unit;
                }
                case 21: {
                    ResultUtils.throwOnFailure($result);
                    State state = (State) this.arg;
                    List entries = SettingsScreen.entries;
                    // Navigates only when the account was switched and no app restart is
                    // requested.
                    if (((SettingsUiState) state.getValue()).accountSwitched && !((SettingsUiState) state.getValue()).shouldRestartApp) {
                        ((NavigationAction2) this.value).invoke();
                    }
                    return unit;
                }
                case 22: {
                    ResultUtils.throwOnFailure($result);
                    State state = (State) this.arg;
                    List entries = SettingsScreen.entries;
                    // Restarts only when the state asks for it and the application context is a
                    // CBPlayerApplication; any other context type leaves application null and
                    // nothing happens.
                    if (((SettingsUiState) state.getValue()).shouldRestartProcess) {
                        Context applicationContext = ((Context) this.value).getApplicationContext();
                        if (applicationContext instanceof CBPlayerApplication) {
                            application = (CBPlayerApplication) applicationContext;
                        }
                        if (application != null) {
                            application.restartProcessForLocaleChange();
                        }
                    }
                    return unit;
                }
                default: {
                    ResultUtils.throwOnFailure($result);
                    StateValue previous = (StateValue) this.value;
                    StateValue current = (StateValue) this.arg;
                    // True only when current is neither a TaggedValue nor a FinalState and is the
                    // same object as previous. Example: the same plain instance twice gives true,
                    // while two distinct instances give false even if they hold the same data.
                    return current instanceof TaggedValue || current instanceof FinalState || previous != current ? false : z;
                }
            }
        } catch (Throwable e5) {
            // Throwables from every case leave here unchanged, including the CancellationException
            // from case 7, since rethrow throws them without wrapping.
            throw rethrow(e5);
        }
    }

    /**
     * Label-14 constructor: the callback goes in value and the text state in arg, the fields case
     * 14 reads them from.
     */
    public ViewModelActionLambda(Function1 function1, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.label = 14;
        this.value = function1;
        this.arg = mutableState;
    }

    /**
     * Two-value constructor: the body reads t as value and a as arg, so the caller must pass a
     * label whose case expects those types in that order.
     */
    public ViewModelActionLambda(Object t, Object a, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.value = t;
        this.arg = a;
    }

    /**
     * One-value constructor for labels whose create fills value from the invoke argument; value
     * stays unset until then.
     */
    public ViewModelActionLambda(Object t, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.arg = t;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
