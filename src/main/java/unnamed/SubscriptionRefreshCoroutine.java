/*
 * Holds three coroutine bodies in one class, selected by kind according to which constructor was
 * used. Kind 1 fetches a subscription URL through the configured proxy, retries without it when
 * the content is empty, then launches a kind 0 copy on the UI dispatcher with the content. Kind 0
 * sets the subscription's user info, loading flag and announcement, saves it, passes the content
 * to the fragment and asks the view model to update that one subscription. Kind 2 sets or removes
 * one preference key in a snapshot and passes the snapshot on. create copies the captured fields
 * into a new instance, which invoke runs.
 */
package unnamed;

import dev.pribevia.v2box.dto.UrlContentRequest;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Shared coroutine body: kind 0 applies fetched subscription content, kind 1 fetches it, kind 2 edits preferences.
public final class SubscriptionRefreshCoroutine extends SuspendBlock implements Function2 {
    /**
     * Fixed by the constructor: 0 from the five-argument form, 1 from the form taking the String
     * first, 2 from the form taking a PreferenceKey.
     */
    public final int kind;
    /**
     * Kinds 0 and 1 hold the SubscriptionCache here; kind 2 holds the PreferencesSnapshot that
     * create fills in.
     */
    public Object subject;
    /**
     * Kind 0 holds the MutableRef with the fetch result, kind 1 the CoroutineScope set by create,
     * and kind 2 the new preference value, where null means remove the key.
     */
    public Object value;
    /**
     * The ConfigsFragment for kinds 0 and 1, the PreferenceKey for kind 2.
     */
    public final Object owner;
    /**
     * The URL for kind 1, the fetched content for kind 0, the repository for kind 2.
     */
    public final Object payload;

    public SubscriptionRefreshCoroutine(Object obj, PreferenceKey key, RemoteConfigKeys dataStoreRepository, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.value = obj;
        this.owner = key;
        this.payload = dataStoreRepository;
    }

    public SubscriptionRefreshCoroutine(SubscriptionCache subscriptionCache, MutableRef ref, ConfigsFragment configsFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.subject = subscriptionCache;
        this.value = ref;
        this.owner = configsFragment;
        this.payload = str;
    }

    public SubscriptionRefreshCoroutine(String str, SubscriptionCache subscriptionCache, ConfigsFragment configsFragment, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.payload = str;
        this.subject = subscriptionCache;
        this.owner = configsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 has no use for the receiver, so obj is dropped.
                return new SubscriptionRefreshCoroutine((SubscriptionCache) this.subject, (MutableRef) this.value, (ConfigsFragment) this.owner, (String) this.payload, continuation);
            case 1:
                SubscriptionRefreshCoroutine refreshCoroutine = new SubscriptionRefreshCoroutine((String) this.payload, (SubscriptionCache) this.subject, (ConfigsFragment) this.owner, continuation);
                // The receiver scope is kept so kind 1 can launch its follow-up in that same
                // scope.
                refreshCoroutine.value = obj;
                return refreshCoroutine;
            default:
                SubscriptionRefreshCoroutine editCoroutine = new SubscriptionRefreshCoroutine(this.value, (PreferenceKey) this.owner, (RemoteConfigKeys) this.payload, continuation);
                // For kind 2 the receiver is the preferences snapshot to edit.
                editCoroutine.subject = obj;
                return editCoroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((SubscriptionRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
                return UnitResult.INSTANCE;
            case 1:
                ((SubscriptionRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
                return UnitResult.INSTANCE;
            default:
                ((SubscriptionRefreshCoroutine) create((PreferencesSnapshot) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
                return UnitResult.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ConfigsFragment configsFragment = (ConfigsFragment) this.owner;
                // throwOnFailure rethrows when the value the coroutine resumed with is a failure.
                ResultUtils.throwOnFailure(obj);
                SubscriptionCache subscriptionCache = (SubscriptionCache) this.subject;
                SubscriptionItem subscription = subscriptionCache.getSubscription();
                MutableRef ref = (MutableRef) this.value;
                String userInfo = ((FetchResult) ref.element).userInfo;
                // Missing user info is stored as an empty string, never as null.
                subscription.setUserInfo(userInfo == null ? "" : userInfo);
                subscriptionCache.getSubscription().setLoading(false);
                // A blank announcement is stored as null, so text made only of spaces clears any
                // earlier announcement.
                subscriptionCache.getSubscription().setAnnouncement(AppUtils.isNotBlank(((FetchResult) ref.element).announcement) ? ((FetchResult) ref.element).announcement : null);
                AppPrefs.saveSubscription(subscriptionCache.getGuid(), subscriptionCache.getSubscription());
                configsFragment.onSubscriptionContent((String) this.payload, subscriptionCache.getGuid());
                // A one-element list limits the view-model update to this subscription's guid.
                SubscriptionViewModel.updateSubscriptions(configsFragment.getViewModel(), ArrayUtils.asList(new String[]{subscriptionCache.getGuid()}), true, null, 24);
                return UnitResult.INSTANCE;
            }
            case 1: {
                String url = (String) this.payload;
                CoroutineScope scope = (CoroutineScope) this.value;
                ResultUtils.throwOnFailure(obj);
                // The first attempt uses the proxy port, host and credentials from the app
                // settings.
                int port = ConfigProvider.settings.proxyPort();
                String host = ConfigProvider.proxyHost();
                String credentials = ConfigProvider.proxyCredentials();
                MutableRef ref = new MutableRef();
                FetchResult fetched;
                try {
                    String address = AddressUtils.currentAddress();
                    fetched = HostResolver.fetchContent(new UrlContentRequest(url, 15000, port, host, credentials, address));
                } catch (Exception unused) {
                    // An exception from the first fetch becomes a default FetchResult instead of
                    // ending the coroutine.
                    fetched = new FetchResult();
                }
                ref.element = fetched;
                // Retry without the proxy settings when the first attempt returned nothing.
                if (fetched.content.length() == 0) {
                    // The retry passes port 0 with a null host and credentials. If it throws, the
                    // coroutine ends without touching the subscription, so its loading flag is
                    // left as it was.
                    try {
                        ref.element = HostResolver.fetchContent(new UrlContentRequest(url, 15000, 0, null, null, AddressUtils.currentAddress()));
                    } catch (Exception unused2) {
                        return UnitResult.INSTANCE;
                    }
                }
                String content = ((FetchResult) ref.element).content;
                // Empty content after both attempts ends the work with no update. Otherwise a kind
                // 0 coroutine is launched in the same scope, and the shared ref carries the
                // FetchResult to it.
                if (content.length() != 0) {
                    CoroutineBuilders.launch(scope, UiDispatcher.instance, null, new SubscriptionRefreshCoroutine((SubscriptionCache) this.subject, ref, (ConfigsFragment) this.owner, content, null), 2);
                }
                return UnitResult.INSTANCE;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                PreferencesSnapshot snapshot = (PreferencesSnapshot) this.subject;
                Object newValue = this.value;
                PreferenceKey key = (PreferenceKey) this.owner;
                // A non-null value is written through set; null asks for the key to be removed.
                if (newValue != null) {
                    snapshot.set(key, newValue);
                } else {
                    // Removal is refused once the snapshot is frozen: illegalState is called and
                    // the key stays in the map.
                    if (snapshot.frozen.get()) {
                        Errors.illegalState("Do mutate preferences once returned to DataStore.");
                        return null;
                    }
                    snapshot.preferencesMap.remove(key);
                }
                // The edited snapshot goes to the repository whether the key was set or removed.
                RemoteConfigKeys.applyPreferences((RemoteConfigKeys) this.payload, snapshot);
                return UnitResult.INSTANCE;
            }
        }
    }
}
