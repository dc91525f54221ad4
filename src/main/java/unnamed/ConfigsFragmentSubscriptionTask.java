/*
 * Runs one of three subscription jobs inside a coroutine, with the kind field choosing the branch
 * in create, invoke and invokeSuspend. The fetch branch reads a Profile-Title header from the
 * subscription URL and decodes it when it looks base64-encoded. If that gives nothing, it falls
 * back to the URL's name query parameter or a generated name. It then launches an add-subscription
 * task on the main dispatcher, carrying the title and the URL. The value field carries each kind's
 * payload into the copy that create makes, and for the fetch kind it carries the coroutine scope
 * that the final launch needs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Coroutine body used by ConfigsFragment. Kind 0 applies a change to a cached subscription,
// kind 1 adds a subscription, kind 2 resolves a display name for a subscription URL.
public final class ConfigsFragmentSubscriptionTask extends SuspendLambda implements Function2 {
    /**
     * Payload whose type depends on kind: a SubscriptionCache for kind 0, the subscription URL for
     * kind 1, and for kind 2 the scope passed to create, which stays null until create runs.
     */
    public Object value;

    public final ConfigsFragment fragment;

    /**
     * Kind 0 passes this to updateSubscription along with the cache's guid, kind 1 uses it as the
     * subscription title, and kind 2 uses it as the URL to query.
     */
    public final String argument;

    public final int kind;

    public ConfigsFragmentSubscriptionTask(ConfigsFragment configsFragment, String text, Object initialValue, Continuation continuation, int taskKind) {
        // Arity 2 matches the two arguments of invoke: the scope and the continuation.
        super(2, continuation);
        this.kind = taskKind;
        this.fragment = configsFragment;
        this.argument = text;
        this.value = initialValue;
    }

    public ConfigsFragmentSubscriptionTask(String url, ConfigsFragment configsFragment, Continuation continuation) {
        // Fetch-kind constructor; value is left null here and is filled by create with the scope.
        super(2, continuation);
        this.kind = 2;
        this.argument = url;
        this.fragment = configsFragment;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        switch (this.kind) {
            case 0 : {
                SubscriptionCache cache = (SubscriptionCache) this.value;
                return new ConfigsFragmentSubscriptionTask(fragment, argument, cache, continuation, 0);
            }
            case 1: {
                String url = (String) this.value;
                return new ConfigsFragmentSubscriptionTask(fragment, argument, url, continuation, 1);
            }
            default : {
                ConfigsFragmentSubscriptionTask task = new ConfigsFragmentSubscriptionTask(argument, fragment, continuation);
                task.value = input;
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (this.kind) {
            case 0 : {
                ((ConfigsFragmentSubscriptionTask) this.create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1 : {
                ((ConfigsFragmentSubscriptionTask) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default : {
                ((ConfigsFragmentSubscriptionTask) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit outcome = null;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0 : {
                // A failed result is rethrown here before any subscription work begins.
                RuntimeUtils.throwOnFailure(result);
                SubscriptionCache subscriptionCache = (SubscriptionCache) this.value;
                String guid = subscriptionCache.getGuid();
                ConfigsFragment configsFragment = this.fragment;
                // A false return from updateSubscription shows a failure toast, but only while the
                // fragment still has a context, since getContext returns null for a detached
                // fragment.
                if (!configsFragment.updateSubscription(this.argument, guid)) {
                    Context context = configsFragment.getContext();
                    if (context != null) {
                        AppUtils.showErrorToast(context, dev.pribevia.v2box.R.string.toast_failure);
                    }
                }
                // The refresh runs whether or not the update succeeded, and it is limited to the
                // single guid of this cache.
                SubscriptionViewModel.refreshSubscriptions(configsFragment.getViewModel(), ArrayUtils.asList(new String[]{subscriptionCache.getGuid()}), true, null, 24);
                return unit;
            }
            case 1 : {
                RuntimeUtils.throwOnFailure(result);
                String url = (String) this.value;
                // Reached from the fetch branch on the main dispatcher, with argument holding the
                // resolved title and value holding the URL.
                ConfigsFragment.addSubscription(this.fragment, this.argument, url, null, false, 28);
                return unit;
            }
            default : {
                String url = this.argument;
                // This is the scope that create stored, used at the end to launch the add task.
                CoroutineScope coroutineScope = (CoroutineScope) this.value;
                RuntimeUtils.throwOnFailure(result);
                int index = 0;
                String title;
                try {
                    // Any exception here sets title to null so the fallback names apply, even if
                    // the header was already read. Examples are a malformed URL, a non-HTTP
                    // connection failing the cast, a timeout after 8000 ms on connect or read, or
                    // getInputStream throwing on an error status.
                    URLConnection openConnection = new URL(url).openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setRequestProperty("User-Agent", AddressUtils.getUserAgent());
                    httpURLConnection.setConnectTimeout(8000);
                    httpURLConnection.setReadTimeout(8000);
                    httpURLConnection.setUseCaches(false);
                    title = httpURLConnection.getHeaderField("Profile-Title");
                    // Opening and closing the body stream completes the request; the header value
                    // read before it is kept only if this step succeeds.
                    RuntimeUtils.closeFinally(httpURLConnection.getInputStream(), null);
                } catch (Exception e) {
                    title = null;
                }
                kotlin.text.a ignoredPattern = AddressUtils.textPattern;
                parseTitle: {
                    if (title != null && !Strings.isBlank(title)) {
                        title = Strings.trim(title).toString();
                        if (StringChecks.startsWith(title, "base64:", true)) {
                            // The "base64:" prefix is 7 characters long, so substring(7) leaves
                            // only the payload. That payload is decoded with no readability check.
                            title = AddressUtils.decodeBase64(title.substring(7));
                        } else {
                            String decoded;
                            decode: {
                                // MIME encoded-word form: =?charset?B?payload?=
                                if (StringChecks.startsWith(title, "=?", false) && StringChecks.endsWith(title, "?=", false)) {
                                    try {
                                        // Splitting "=?UTF-8?B?payload?=" on "?" gives "=",
                                        // "UTF-8", "B", "payload", "=", so index 2 holds the
                                        // encoding letter and index 3 the payload. A blank decode
                                        // or any exception falls through to the plain base64 test.
                                        List parts = Strings.split(title, new String[]{"?"}, 6);
                                        if (parts.size() >= 4 && StringChecks.equals((String) parts.get(2), "B", true)) {
                                            decoded = AddressUtils.decodeBase64((String) parts.get(3));
                                            if (!Strings.isBlank(decoded)) {
                                                break decode;
                                            }
                                        }
                                    } catch (Exception e) {}
                                }
                                // Plain base64 is only accepted when it decodes to readable text
                                if (title.length() % 4 == 0) {
                                    Pattern pattern = Pattern.compile("^[a-zA-Z0-9+/]*={0,2}$");
                                    if (pattern.matcher(title).matches()) {
                                        decoded = AddressUtils.decodeBase64OrNull(title);
                                        if (decoded != null && !Strings.isBlank(decoded)) {
                                            // Each decoded character must be a letter, digit,
                                            // whitespace or one of the listed punctuation marks.
                                            // Reaching the end accepts the decoded text, while the
                                            // first other character leaves the loop and the title
                                            // stays the trimmed header.
                                            while (true) {
                                                if (index >= decoded.length()) {
                                                    break decode;
                                                }
                                                char character = decoded.charAt(index);
                                                if (!Character.isLetterOrDigit(character) && !CharUtils.isWhitespace(character)
                                                        && !Strings.contains("._-()[]{}@#+=:;,", character)) {
                                                    break;
                                                }
                                                index++;
                                            }
                                        }
                                    }
                                }
                                // Reached whenever no decoding was accepted; it skips the
                                // assignment below, so title keeps its trimmed header value.
                                break parseTitle;
                            }
                            // Reached only through break decode, when either the encoded-word path
                            // or the plain base64 path produced accepted text.
                            title = decoded;
                        }
                    }
                }
                fallbackTitle: {
                    // Also runs when decoding produced blank text, such as a blank result from the
                    // base64: prefix path, as well as for a missing header or a failed request.
                    if (title == null || Strings.isBlank(title)) {
                        kotlin.text.a ignoredPatternAgain = AddressUtils.textPattern;
                        try {
                            // For a URL whose query contains name=Home the title becomes Home. A
                            // parse failure or a missing or blank parameter falls through to the
                            // generated name.
                            title = Uri.parse(url).getQueryParameter("name");
                            if (title != null && !Strings.isBlank(title)) {
                                break fallbackTitle;
                            }
                        } catch (Exception e) {}
                        // Random three-character suffix from [A-Za-z0-9]
                        ArrayList alphabet = CollectionUtils.plusAll(CollectionUtils.plus(new CharacterRange('A', 'Z'), new CharacterRange('a', 'z')), new CharacterRange('0', '9'));
                        // The range 1..3 with step 1 drives exactly three picks; the loop value
                        // itself is discarded.
                        NumberProgression range = new NumberRange(1, 3, 1);
                        ArrayList suffix = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
                        Iterator iterator = range.iterator();
                        while (((ProgressionIterator) iterator).hasNext) {
                            ((IntValueIterator) iterator).nextInt();
                            DefaultRandom ignoredRandom = RandomSource.DEFAULT;
                            if (alphabet.isEmpty()) {
                                Errors2.noSuchElement("Collection is empty.");
                                return outcome;
                            }
                            int size = alphabet.size();
                            // Each pick draws an index in 0..61 from the default random source, so
                            // characters may repeat.
                            Character character = (Character) alphabet.get(RandomSource.IMPL.getRandom().nextInt(size));
                            suffix.add(character);
                        }
                        // Produces names such as SubscriptionaZ3.
                        title = "Subscription".concat(CollectionUtils.joinToString(suffix, "", null, null, null, 62));
                    }
                }
                DefaultDispatcher ignoredDispatcher = CoroutineDispatchers.DEFAULT;
                // The add task is launched on the main dispatcher with the title as argument and
                // the URL as value, which is the order in which kind 1 reads them.
                CoroutineBuilders.launch(coroutineScope, MainDispatcherHolder.MAIN, null, new ConfigsFragmentSubscriptionTask(this.fragment, title, url, null, 1), 2);
                outcome = unit;
                return outcome;
            }
        }
    }
}
