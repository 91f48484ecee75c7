/*
 * Kotlin coroutine body that runs one blocking job on a single input string, chosen by mode. Modes
 * 0, 1, 3 and 4 delegate to NativeApiBridge, mode 2 follows HTTP redirects by hand and returns the
 * final URL, and any other mode requests sports matches, parses them from JSON and filters them.
 * create copies the lambda with the same mode and input for a new continuation, and invoke runs
 * that copy's invokeSuspend straight away, so each call is one uninterrupted run. Exceptions not
 * handled inside a mode are rethrown unchanged through rethrow.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SportsMatchFetcher extends SuspendLambda2 implements SuspendFunction2 {
    public final String input;
    public final int mode;

    public SportsMatchFetcher(int i, String str, Continuation continuation) {
        super(2, continuation);
        this.mode = i;
        this.input = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new SportsMatchFetcher(0, this.input, continuation);
            case 1:
                return new SportsMatchFetcher(1, this.input, continuation);
            case 2:
                return new SportsMatchFetcher(2, this.input, continuation);
            case 3:
                return new SportsMatchFetcher(3, this.input, continuation);
            case 4:
                return new SportsMatchFetcher(4, this.input, continuation);
            default:
                return new SportsMatchFetcher(5, this.input, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((SportsMatchFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((SportsMatchFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((SportsMatchFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((SportsMatchFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((SportsMatchFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((SportsMatchFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    ResultChecks.throwOnFailure(obj);
                    return NativeApiBridge.INSTANCE.performCrashReport(this.input);
                case 1:
                    ResultChecks.throwOnFailure(obj);
                    return NativeApiBridge.INSTANCE.performDeviceProvisionGet(this.input);
                case 2: {
                    ResultChecks.throwOnFailure(obj);
                    String str = this.input;
                    // At most five redirects are followed; each hop opens a fresh connection.
                    int redirects = 0;
                    while (true) {
                        if (redirects < 5) {
                            HttpURLConnection connection = (HttpURLConnection) new URL(str).openConnection();
                            // Automatic following is off so each Location header can be read and
                            // resolved here.
                            connection.setInstanceFollowRedirects(false);
                            connection.setRequestMethod("GET");
                            connection.setConnectTimeout(8000);
                            connection.setReadTimeout(8000);
                            SynchronizedLazy synchronizedLazy = PanelCacheCleaner.cache;
                            String userAgent = PanelCacheCleaner.userAgent;
                            // Uses the shared userAgent when set, otherwise the fixed browser
                            // string below.
                            if (userAgent == null) {
                                userAgent = "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";
                            }
                            connection.setRequestProperty("User-Agent", userAgent);
                            try {
                                int responseCode = connection.getResponseCode();
                                // The loop stops on any status outside 300 to 399, for example 200
                                // or 404, and continues only for a redirect such as 302.
                                if (responseCode == 200 || responseCode == 206 || 300 > responseCode || responseCode >= 400) {
                                    break;
                                }
                                String headerField = connection.getHeaderField("Location");
                                // A redirect without a usable Location ends the loop and returns
                                // the current URL.
                                if (headerField == null || StringUtils.isBlank(headerField)) {
                                    break;
                                }
                                str = new URL(new URL(str), headerField).toString();
                                redirects++;
                            } finally {
                                // Runs after every hop, including when the loop breaks, and errors
                                // from disconnect are dropped; an exception from getResponseCode
                                // still propagates after it.
                                try {
                                    connection.disconnect();
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    // After the fifth redirect the loop stops without requesting the fifth target,
                    // which is returned as the result.
                    return str;
                }
                case 3:
                    ResultChecks.throwOnFailure(obj);
                    return NativeApiBridge.INSTANCE.performDeviceProvisionGet(this.input);
                case 4:
                    ResultChecks.throwOnFailure(obj);
                    return NativeApiBridge.INSTANCE.performDeviceProvisionGet(this.input);
                default: {
                    // The empty list is the fallback returned when the request fails or the
                    // response is unusable.
                    List list = EmptyDomains.empty;
                    ResultChecks.throwOnFailure(obj);
                    String request = this.input;
                    try {
                        String response = NativeApiBridge.INSTANCE.performSportsMatchesRequest(request);
                        response.getClass();
                        StringUtils.logBody(500, response);
                        // Rejects responses that contain an "error" key, are blank, or are the
                        // literal text null, keeping the empty fallback.
                        if (!StringUtils.containsText(response, "\"error\"", false) && !StringUtils.isBlank(response) && !response.equals("null")) {
                            List matches;
                            try {
                                // Gson maps the JSON array to SportsMatch objects; malformed JSON
                                // falls back to the empty list instead of failing.
                                matches = HexEncoder.asList((SportsMatch[]) new Gson().fromJson(response, SportsMatch[].class));
                                matches.size();
                            } catch (JsonSyntaxException e) {
                                e.getMessage();
                                matches = list;
                            }
                            ArrayList arrayList = new ArrayList();
                            Iterator it = matches.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                // Keeps only matches for which hasTitleJson is false.
                                if (!((SportsMatch) next).hasTitleJson()) {
                                    arrayList.add(next);
                                }
                            }
                            arrayList.size();
                            if (!arrayList.isEmpty()) {
                                ((SportsMatch) CollectionUtils.first(arrayList)).getClass();
                                ((SportsMatch) CollectionUtils.first(arrayList)).getClass();
                            }
                            list = arrayList;
                        }
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                    return list;
                }
            }
        } catch (Throwable throwable) {
            // Throwables not caught inside a mode, such as network errors in mode 2, leave through
            // rethrow without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T is unchecked, so the throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
