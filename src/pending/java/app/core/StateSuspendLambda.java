/*
 * Runs nine coroutine bodies behind one suspend-lambda type, picked by classId. The bodies launch
 * two view-model jobs, preload trending images, add a favorite to the cached favorites state, find
 * the current channel within grouped categories, hand a request to an external player from two
 * player screens, route splash navigation, and check a login either directly or through a proxy.
 * Callers build a template instance with captured values. invoke calls create to copy that
 * template with a fresh continuation, then runs invokeSuspend on the copy. Ids 0 and 2 also store
 * the receiver (a scope or a favorites state) in arg0 during create, while the other ids keep
 * their captured arg0 and ignore the receiver.
 */
package app.core;

import okhttp3.OkHttpClient;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.torbevio.cbplayer.core.cache.FavoritesState;
import com.torbevio.cbplayer.core.cache.UserFavorites;
import com.torbevio.cbplayer.core.favorites.FavoriteItem;
import com.torbevio.cbplayer.core.favorites.FavoritesRepository;
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;
import com.torbevio.cbplayer.feature.player.PlayerViewModel;
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;
import com.torbevio.cbplayer.feature.splash.SplashUiState;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import okhttp3.Request;
import coil.ImageLoader;
import coil.request.ImageRequest;

/**
 * One suspend lambda class serving nine bodies, chosen by classId 0 to 8. create, invoke and
 * invokeSuspend must switch on the same ids, and any id above 7 falls to the proxied login body.
 */
public final class StateSuspendLambda extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Chooses the body in create, invoke and invokeSuspend. Copies made by create keep the same
     * id, except that the default branch always produces id 8.
     */
    public final int classId;
    /**
     * arg1 to arg4 hold the captured values, and what each holds depends on classId. For example,
     * arg2 is a Geometry for id 0, a DashboardViewModel for id 1 and the proxy URL for id 8.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Left non-final because create assigns it after construction for ids 0 and 2. For ids 1 and 3
     * to 8 it is a captured value like the other args.
     */
    public Object arg0;

    /**
     * Generic constructor used by ids 1 and 3 to 8. The argument order is specific to each id and
     * must match the casts in create and invokeSuspend.
     */
    public StateSuspendLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Continuation continuation, int classId) {
        // The 2 passed up matches the two parameters that invoke accepts, the receiver and the
        // completion.
        super(2, continuation);
        this.classId = classId;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
    }

    /**
     * Constructor for id 0. arg0 stays unset here and is filled with the receiver scope by create.
     */
    public StateSuspendLambda(StateHolderViewModel stateHolderViewModel, Geometry geometry, ZeroArgFunction zeroArgFunction, AnimatedHolder animatedHolder, Continuation continuation) {
        super(2, continuation);
        this.classId = 0;
        this.arg1 = stateHolderViewModel;
        this.arg2 = geometry;
        this.arg3 = zeroArgFunction;
        this.arg4 = animatedHolder;
    }

    /**
     * Constructor for id 2. arg0 later receives the FavoritesState being transformed.
     */
    public StateSuspendLambda(FavoriteItem favoriteItem, XtreamMovie xtreamMovie, FavoritesRepository favoritesRepository, XtreamSeries xtreamSeries, Continuation continuation) {
        super(2, continuation);
        this.classId = 2;
        this.arg1 = favoriteItem;
        this.arg2 = xtreamMovie;
        this.arg3 = favoritesRepository;
        this.arg4 = xtreamSeries;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0: {
                StateSuspendLambda lambda = new StateSuspendLambda((StateHolderViewModel) this.arg1, (Geometry) this.arg2, (ZeroArgFunction) this.arg3, (AnimatedHolder) this.arg4, continuation);
                lambda.arg0 = value;
                return lambda;
            }
            case 1:
                // The receiver scope is not stored, because the id 1 body never reads a scope.
                return new StateSuspendLambda((List) this.arg0, (TrendingContent) this.arg1, (DashboardViewModel) this.arg2, (Context) this.arg3, (ImageLoader) this.arg4, continuation, 1);
            case 2: {
                StateSuspendLambda lambda = new StateSuspendLambda((FavoriteItem) this.arg1, (XtreamMovie) this.arg2, (FavoritesRepository) this.arg3, (XtreamSeries) this.arg4, continuation);
                lambda.arg0 = value;
                return lambda;
            }
            case 3:
                return new StateSuspendLambda((OsdViewModel) this.arg0, (List) this.arg1, (List) this.arg2, (String) this.arg3, (LiveChannelContent) this.arg4, continuation, 3);
            case 4:
                return new StateSuspendLambda((Context) this.arg0, (LivePlayerViewModel) this.arg1, (Function0) this.arg2, (State) this.arg3, (MutableState) this.arg4, continuation, 4);
            case 5:
                return new StateSuspendLambda((Context) this.arg0, (PlayerViewModel) this.arg1, (Function0) this.arg2, (State) this.arg3, (MutableState) this.arg4, continuation, 5);
            case 6:
                return new StateSuspendLambda((ZeroArgFunction) this.arg0, (ZeroArgFunction) this.arg1, (ZeroArgFunction) this.arg2, (ZeroArgFunction) this.arg3, (State) this.arg4, continuation, 6);
            case 7:
                return new StateSuspendLambda((String) this.arg0, (OkHttpClient) this.arg1, (LoginRequest) this.arg2, (String) this.arg3, (XtreamAuthRepository) this.arg4, continuation, 7);
            default:
                // Any classId not matched above, including negative ones, produces an id 8 copy,
                // so the casts assume the proxied-login argument layout.
                return new StateSuspendLambda((String) this.arg0, (LoginRequest) this.arg1, (String) this.arg2, (String) this.arg3, (XtreamAuthRepository) this.arg4, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        switch (this.classId) {
            case 0:
                return ((StateSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 1: {
                StateSuspendLambda lambda = (StateSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((StateSuspendLambda) create((FavoritesState) receiver, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((StateSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 4: {
                StateSuspendLambda lambda = (StateSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                StateSuspendLambda lambda = (StateSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                StateSuspendLambda lambda = (StateSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion);
                Unit unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7:
                return ((StateSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((StateSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                // This scope was stored by create. Running the template directly, without create,
                // would leave it null.
                CoroutineScope scope = (CoroutineScope) this.arg0;
                StateHolderViewModel viewModel = (StateHolderViewModel) this.arg1;
                Geometry geometry = (Geometry) this.arg2;
                ZeroArgFunction callback = (ZeroArgFunction) this.arg3;
                // Both jobs start in the same scope and run concurrently. The Job of this first
                // launch is discarded; only the second is returned.
                CoroutineBuildersKt.launch(scope, null, new HolderGeometryLambda(viewModel, geometry, callback, null), 3);
                AnimatedHolder animatedHolder = (AnimatedHolder) this.arg4;
                // invoke returns this Job, so a caller can cancel the animated-holder job, but not
                // the geometry job, through the result.
                return CoroutineBuildersKt.launch(scope, null, new SharedSuspendLambda(viewModel, animatedHolder, null, 5), 3);
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                // Preloading runs only when the list holds more than one entry.
                if (((List) this.arg0).size() > 1) {
                    // A null item skips all preloading, even when the list is long enough.
                    TrendingContent item = (TrendingContent) this.arg1;
                    if (item != null) {
                        ((DashboardViewModel) this.arg2).ensureTrendingItemLogoLoaded(item);
                        // The order logo, poster, backdrop sets the enqueue order. Null or blank
                        // URLs are skipped.
                        GrowableList urls = Checks.newGrowableList();
                        String logoUrl = item.getLogoUrl();
                        if (logoUrl != null && !StringUtils.isBlank(logoUrl)) {
                            urls.add(item.getLogoUrl());
                        }
                        String posterUrl = item.getPosterUrl();
                        if (posterUrl != null && !StringUtils.isBlank(posterUrl)) {
                            urls.add(item.getPosterUrl());
                        }
                        String backdropUrl = item.getBackdropUrl();
                        if (backdropUrl != null && !StringUtils.isBlank(backdropUrl)) {
                            urls.add(item.getBackdropUrl());
                        }
                        // Example: a blank logo with a poster and backdrop present enqueues two
                        // requests, poster first.
                        ListIterator iterator = Checks.toReadOnlyList(urls).listIterator(0);
                        while (iterator.hasNext()) {
                            String url = (String) iterator.next();
                            // Preload the image; failures are ignored.
                            try {
                                // Each URL gets its own builder and request, so an exception for
                                // one URL does not stop the remaining ones.
                                Context context = (Context) this.arg3;
                                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                                builder.data(url);
                                ImageRequest request = builder.build();
                                ((ImageLoader) this.arg4).enqueue(request);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                XtreamSeries series = (XtreamSeries) this.arg4;
                FavoritesRepository repository = (FavoritesRepository) this.arg3;
                XtreamMovie movie = (XtreamMovie) this.arg2;
                ResultChecks.throwOnFailure(result);
                FavoritesState state = (FavoritesState) this.arg0;
                FavoriteItem item = (FavoriteItem) this.arg1;
                String userKey = item.getUserKey();
                // An unknown user key yields the default instance, whose item list is empty. The
                // first favorite for a new user therefore produces a single-element list.
                UserFavorites favoritesByUserOrDefault = state.getFavoritesByUserOrDefault(userKey, UserFavorites.getDefaultInstance());
                List<com.torbevio.cbplayer.core.cache.FavoriteItem> itemsList = favoritesByUserOrDefault.getItemsList();
                // Keeps the existing items that pass the filter built from this item. The new
                // entry is then inserted at index 0, so the latest favorite comes first.
                ArrayList list = SequenceOps.toArrayList(SequenceOps.filterBy(new IterableSequence(itemsList, 0), new SharedLambda(item, 19)));
                // This builder is for the cache message type, spelled out in full because the
                // imported FavoriteItem is the favorites domain type read from arg1.
                CachedFavoriteItemBuilder builder = com.torbevio.cbplayer.core.cache.FavoriteItem.newBuilder();
                builder.setStreamId(item.getStreamId());
                builder.setType(FavoriteTypeMapper.toCachedType(item.getType()));
                builder.setTitle(item.getTitle());
                String posterUrl = item.getPosterUrl();
                // Null poster and logo URLs are stored as empty strings, because protobuf string
                // setters reject null.
                builder.setPosterUrl(posterUrl == null ? "" : posterUrl);
                String logoUrl = item.getLogoUrl();
                builder.setLogoUrl(logoUrl != null ? logoUrl : "");
                builder.setTimestamp(item.getTimestamp());
                builder.setUserKey(item.getUserKey());
                builder.setKids(item.isKids());
                list.add(0, (com.torbevio.cbplayer.core.cache.FavoriteItem) builder.build());
                // Clearing and then adding all items replaces the whole list with the filtered
                // copy plus the new entry, rather than appending to the old one.
                UserFavoritesBuilder favoritesBuilder = favoritesByUserOrDefault.toBuilder();
                favoritesBuilder.clearItems();
                favoritesBuilder.addAllItems(list);
                GeneratedMessageLite updated;
                // A movie takes precedence over a series. If both are null, only the item list
                // changes. JSON is keyed by stream id and replaces any earlier entry for that id.
                if (movie != null) {
                    String json = repository.gson.toJson(movie);
                    favoritesBuilder.putMovieJson(item.getStreamId(), json);
                    FavoritesStateBuilder stateBuilder = state.toBuilder();
                    // Only the entry for userKey is replaced, so other users' favorites carry over
                    // from the old state unchanged.
                    stateBuilder.putFavoritesByUser(userKey, (UserFavorites) favoritesBuilder.build());
                    updated = stateBuilder.build();
                } else if (series != null) {
                    String json = repository.gson.toJson(series);
                    favoritesBuilder.putSeriesJson(item.getStreamId(), json);
                    FavoritesStateBuilder stateBuilder = state.toBuilder();
                    stateBuilder.putFavoritesByUser(userKey, (UserFavorites) favoritesBuilder.build());
                    updated = stateBuilder.build();
                } else {
                    FavoritesStateBuilder stateBuilder = state.toBuilder();
                    stateBuilder.putFavoritesByUser(userKey, (UserFavorites) favoritesBuilder.build());
                    updated = stateBuilder.build();
                }
                // The input state stays as it was. invoke hands this new message back to the
                // caller that supplied the old one.
                return updated;
            }
            case 3: {
                ResultChecks.throwOnFailure(result);
                OsdViewModel viewModel = (OsdViewModel) this.arg0;
                // Builds the category list and the category-to-streams map from the two captured
                // lists, using this view model's grouping options.
                ValuePair grouped = OsdViewModel.buildGroupedChannels(viewModel, (List) this.arg1, (List) this.arg2, OsdViewModel.groupingOptions(viewModel));
                List categories = (List) grouped.first;
                Map streamsByCategory = (Map) grouped.second;
                String categoryId = (String) this.arg3;
                List list = (List) streamsByCategory.get(categoryId);
                // A category id with no map entry gives an empty list, so the search below ends at
                // once with streamIndex -1.
                List streams = list == null ? EmptyItems.INSTANCE : list;
                LiveChannelContent current = (LiveChannelContent) this.arg4;
                Iterator iterator = streams.iterator();
                // If the category id is not in the category list, category index 0 is selected.
                int fallbackIndex = 0;
                int streamIndex = 0;
                int categoryIndex = -1;
                // Linear search by streamId, and the first match wins when ids repeat. Example:
                // streams with ids 5, 9 and 12 and a current id of 9 give index 1. With no match
                // the iterator runs out, and the index becomes -1 and then 0.
                while (true) {
                    if (!iterator.hasNext()) {
                        streamIndex = -1;
                        break;
                    }
                    if (((LiveChannelContent) iterator.next()).streamId == current.streamId) {
                        break;
                    }
                    streamIndex++;
                }
                // A current stream missing from its category selects stream index 0, so the result
                // becomes (0, categoryIndex).
                if (streamIndex < 0) {
                    streamIndex = 0;
                }
                int index = 0;
                // Also a first-match search. If categoryId appears twice, the earlier index is
                // used.
                for (StreamCategory category : (List<StreamCategory>) categories) {
                    if (Checks.equal(category.id(), categoryId)) {
                        categoryIndex = index;
                        break;
                    }
                    index++;
                }
                // fallbackIndex never changes from 0, so a category id that is not found always
                // selects the first category.
                int selectedCategory = categoryIndex >= 0 ? categoryIndex : fallbackIndex;
                Integer selectedStream = new Integer(streamIndex);
                Integer selectedCategoryIndex = new Integer(selectedCategory);
                ValuePair selection = new ValuePair(selectedStream, selectedCategoryIndex);
                // Returns the categories, the per-category map, and the pair (stream index,
                // category index).
                return new Triple(categories, streamsByCategory, selection);
            }
            case 4: {
                ResultChecks.throwOnFailure(result);
                // The state is read when the body runs. A null request means nothing is launched.
                ExternalLaunchRequest request = ((LivePlayerUiState) ((State) this.arg3).getValue()).externalLaunchRequest;
                if (request != null) {
                    ExternalLaunchResult launchResult = ExternalPlayerLauncher.launch((Context) this.arg0, request.url, request.title, request.userAgent);
                    ((LivePlayerViewModel) this.arg1).clearExternalLaunchRequest();
                    // On success the close callback in arg2 runs. Any other result is written into
                    // the MutableState in arg4 for the screen to show, and the callback is
                    // skipped.
                    if (launchResult == ExternalLaunchResult.Success) {
                        ((Function0) this.arg2).invoke();
                    } else {
                        ((MutableState) this.arg4).setValue(launchResult);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                ResultChecks.throwOnFailure(result);
                // Follows the same flow as id 4, but reads a PlayerUiState and clears the request
                // on the PlayerViewModel.
                PlayerLaunchRequest request = ((PlayerUiState) ((State) this.arg3).getValue()).externalLaunchRequest;
                if (request != null) {
                    ExternalLaunchResult launchResult = ExternalPlayerLauncher.launch((Context) this.arg0, request.url, request.title, request.userAgent);
                    ((PlayerViewModel) this.arg1).clearExternalLaunchRequest();
                    if (launchResult == ExternalLaunchResult.Success) {
                        ((Function0) this.arg2).invoke();
                    } else {
                        ((MutableState) this.arg4).setValue(launchResult);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ResultChecks.throwOnFailure(result);
                // Any other splash state invokes none of the four callbacks.
                SplashUiState value = (SplashUiState) ((State) this.arg4).getValue();
                if (value instanceof SplashUiState.NavigateToUpdate) {
                    ((ZeroArgFunction) this.arg0).invoke();
                } else if (value instanceof SplashUiState.NavigateToLogin) {
                    ((ZeroArgFunction) this.arg1).invoke();
                } else if (value instanceof SplashUiState.NavigateToDashboard) {
                    ((ZeroArgFunction) this.arg2).invoke();
                } else if (value instanceof SplashUiState.NavigateToPostLoginLoading) {
                    ((ZeroArgFunction) this.arg3).invoke();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                // The two result singletons are read before throwOnFailure, so both catch blocks
                // and the final return share them.
                AuthFailureResult authError = AuthError.INSTANCE;
                NetworkError networkError = NetworkError.INSTANCE;
                LoginRequest login = (LoginRequest) this.arg2;
                XtreamAuthRepository repository = (XtreamAuthRepository) this.arg4;
                String serverUrl = (String) this.arg0;
                ResultChecks.throwOnFailure(result);
                try {
                    // The server URL gets a trailing slash if it lacks one. For example, "abc"
                    // becomes "abc/player_api.php", while "abc/" is not given a second slash.
                    String baseUrl = StringMatching.endsWith(serverUrl, "/", false) ? serverUrl : serverUrl.concat("/");
                    OkHttpClient client = (OkHttpClient) this.arg1;
                    String apiUrl = baseUrl + "player_api.php";
                    UrlBuilder parser = new UrlBuilder();
                    parser.parse(null, apiUrl);
                    UrlBuilder urlBuilder = parser.build().newBuilder();
                    // The parameters are added in the order username, password, action. Any
                    // exception while building the URL or request goes to the outer catch.
                    urlBuilder.addQueryParameter("username", login.username);
                    urlBuilder.addQueryParameter("password", login.password);
                    urlBuilder.addQueryParameter("action", "get_user_info");
                    ParsedUrl url = urlBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    requestBuilder.method("GET", null);
                    String userAgent = (String) this.arg3;
                    // A null user agent sends the request without this header, and the request is
                    // otherwise unchanged.
                    if (userAgent != null) {
                        requestBuilder.addHeader("User-Agent", userAgent);
                    }
                    ApiRequest request = requestBuilder.build();
                    // Both catch blocks log the error and map it the same way: non-network
                    // failures return AuthError, and only network failures reach the NetworkError
                    // return.
                    try {
                        // The direct path passes false as the last argument, while the proxied
                        // body passes true. A value returned here skips every catch.
                        return repository.executeAuth(client, request, serverUrl, false);
                    } catch (Exception e1) {
                        e1.getMessage();
                        repository.logger.e("server_auth: exception em " + serverUrl + " - " + e1.getClass().getSimpleName() + ": " + e1.getMessage());
                        if (!XtreamAuthRepository.isNetworkError(repository, e1)) {
                            return authError;
                        }
                    }
                } catch (Exception e1) {
                    e1.getMessage();
                    repository.logger.e(TextBuilders.builderOf("server_auth: exception em ", serverUrl, " - ").append(e1.getClass().getSimpleName()).append(": ").append(e1.getMessage()).toString());
                    if (!XtreamAuthRepository.isNetworkError(repository, e1)) {
                        return authError;
                    }
                }
                // Reached only when a catch block classifies its exception as a network failure.
                return networkError;
            }
            default: {
                // The argument layout differs from id 7: arg1 is the login, arg2 the proxy URL and
                // arg3 the proxy header value. The captured client is not used.
                LoginRequest login = (LoginRequest) this.arg1;
                XtreamAuthRepository repository = (XtreamAuthRepository) this.arg4;
                String serverUrl = (String) this.arg0;
                ResultChecks.throwOnFailure(result);
                AuthCheckResult checkResult;
                try {
                    // Builds the direct API URL only to borrow its encoded query string for the
                    // proxy request.
                    String apiUrl = (StringUtils.endsWith(serverUrl, '/') ? serverUrl : serverUrl.concat("/")) + "player_api.php";
                    UrlBuilder parser = new UrlBuilder();
                    parser.parse(null, apiUrl);
                    UrlBuilder urlBuilder = parser.build().newBuilder();
                    urlBuilder.addQueryParameter("username", login.username);
                    urlBuilder.addQueryParameter("password", login.password);
                    urlBuilder.addQueryParameter("action", "get_user_info");
                    ParsedUrl url = urlBuilder.build();
                    String proxyUrl = (String) this.arg2;
                    UrlBuilder proxyParser = new UrlBuilder();
                    proxyParser.parse(null, proxyUrl);
                    UrlBuilder proxyBuilder = proxyParser.build().newBuilder();
                    // Forward the API query string to the proxy endpoint.
                    proxyBuilder.encodedQuery(url.encodedQuery);
                    ParsedUrl proxiedUrl = proxyBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(proxiedUrl);
                    String proxySecret = (String) this.arg3;
                    // The value comes from arg3 as it was captured. It is added after the URL and
                    // before the method is set, and that order has no effect on the built request.
                    requestBuilder.addHeader("X-Proxy-Secret", proxySecret);
                    requestBuilder.method("GET", null);
                    ApiRequest request = requestBuilder.build();
                    // Sends the request through the repository's proxy client rather than a
                    // captured client. serverUrl is still passed so that executeAuth receives the
                    // original server address.
                    checkResult = repository.executeAuth((OkHttpClient) repository.proxyClient.getValue(), request, serverUrl, true);
                } catch (Exception e) {
                    // Re-parses the server URL and discards the outcome. The classification below
                    // depends only on the original exception.
                    try {
                        UrlBuilder check = new UrlBuilder();
                        check.parse(null, serverUrl);
                        check.build();
                    } catch (Exception e1) {
                    }
                    // Network failures map to NetworkError; every other exception maps to
                    // AuthError.
                    checkResult = XtreamAuthRepository.isNetworkError(repository, e) ? NetworkError.INSTANCE : AuthError.INSTANCE;
                }
                // Holds either the value returned by executeAuth or the classified failure from
                // the catch block.
                return checkResult;
            }
        }
    }
}
