/*
 * Suspendable background jobs for the config screens, with one class covering six jobs selected by
 * kind, each carrying up to three captured values in first, second and third. Each coroutine start
 * makes a fresh copy through create, and invoke then runs that copy's invokeSuspend. The six jobs
 * are: importing subscription text, importing a file from a Uri, saving a subscription, fetching a
 * subscription title over HTTP, finishing a config export, and importing a file for the URL-scheme
 * activity. Kind 3 launches kind 2 on the IO dispatcher once it has chosen a title, so the fetch
 * and the save form one chain.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.ui.UrlSchemeActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.random.Random;
import kotlin.ranges.CharRange;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ConfigActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the background tasks this instance runs.
    public final int kind;
    /**
     * Holds the ConfigsFragment for kinds 0, 2, 3 and 4, a Context for kind 1 and the
     * UrlSchemeActivity for kind 5.
     */
    public final Object first;
    /**
     * Not final because create stores kind 3's CoroutineScope receiver here; the other kinds keep
     * a SubscriptionCache, a Uri or the subscription URL.
     */
    public Object third;
    /**
     * Holds a String (config text, file name, title or URL) for every kind except 4, which keeps
     * its export dialog views here.
     */
    public final Object second;

    /**
     * Kind 4 holds the export dialog views, the exported Uri (null when the export failed) and the
     * fragment.
     */
    public ConfigActionCoroutine(ConfigDialogViews exportHolder, Uri uri, ConfigsFragment configsFragment, Continuation continuation) {
        super(2, continuation);
        this.kind = 4;
        Object obj = exportHolder;
        this.second = obj;
        Object obj2 = uri;
        this.third = obj2;
        Object obj3 = configsFragment;
        this.first = obj3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case must pass the fields back in the constructor positions they came from, because
        // the constructors spread them differently over first, second and third.
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                Continuation continuation2 = continuation;
                return new ConfigActionCoroutine((ConfigsFragment) obj3, (String) obj2, (SubscriptionCache) this.third, continuation2, 0);
            case 1:
                Continuation continuation3 = continuation;
                return new ConfigActionCoroutine((Context) obj3, (Uri) this.third, (String) obj2, continuation3, 1);
            case 2:
                Continuation continuation4 = continuation;
                return new ConfigActionCoroutine((ConfigsFragment) obj3, (String) obj2, (String) this.third, continuation4, 2);
            case 3:
                // Kind 3 is the only kind that keeps the receiver; the scope it was started in
                // goes into third so the follow-up save can be launched into that same scope.
                ConfigActionCoroutine configActionCoroutine = new ConfigActionCoroutine((String) obj2, (ConfigsFragment) obj3, continuation);
                configActionCoroutine.third = obj;
                return configActionCoroutine;
            case 4:
                Continuation continuation5 = continuation;
                return new ConfigActionCoroutine((ConfigDialogViews) obj2, (Uri) this.third, (ConfigsFragment) obj3, continuation5);
            default:
                Continuation continuation6 = continuation;
                return new ConfigActionCoroutine((UrlSchemeActivity) obj3, (Uri) this.third, (String) obj2, continuation6, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0, 2, 3 and 4 return Unit whatever invokeSuspend yields, while 1 and the default
        // pass on its result, which is the value of ExportFile.importFile.
        int i = this.kind;
        Unit unitValue = Unit.INSTANCE;
        Object obj3 = obj;
        Object obj4 = obj2;
        switch (i) {
            case 0:
                ((ConfigActionCoroutine) create(obj3, (Continuation) obj4)).invokeSuspend(unitValue);
                return unitValue;
            case 1:
                return ((ConfigActionCoroutine) create(obj3, (Continuation) obj4)).invokeSuspend(unitValue);
            case 2:
                ((ConfigActionCoroutine) create(obj3, (Continuation) obj4)).invokeSuspend(unitValue);
                return unitValue;
            case 3:
                ((ConfigActionCoroutine) create(obj3, (Continuation) obj4)).invokeSuspend(unitValue);
                return unitValue;
            case 4:
                ((ConfigActionCoroutine) create(obj3, (Continuation) obj4)).invokeSuspend(unitValue);
                return unitValue;
            default:
                return ((ConfigActionCoroutine) create(obj3, (Continuation) obj4)).invokeSuspend(unitValue);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        int i = this.kind;
        Object obj2 = obj;
        Unit unitValue = Unit.INSTANCE;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(obj2);
                ConfigsFragment configsFragment = (ConfigsFragment) obj4;
                String str2 = (String) obj3;
                SubscriptionCache subscriptionCache = (SubscriptionCache) this.third;
                // The failure toast is shown only while the fragment still has a context; the
                // reload below runs whether the import succeeded or not.
                if (!configsFragment.importConfigText(str2, subscriptionCache.getGuid())) {
                    Context fragmentContext = configsFragment.getContext();
                    if (fragmentContext != null) {
                        CoroutineHelpers.showToast(fragmentContext, dev.pribevia.v2box.R.string.toast_failure);
                    }
                }
                // The reload covers only this subscription, whose guid is passed as a one-element
                // list.
                ServerListViewModel.reloadConfigs$default(configsFragment.getSubscriptionViewModel(), CollectionsKt.arrayListOf(subscriptionCache.getGuid()), true, null, 24);
                return unitValue;
            case 1:
                ResultKt.throwOnFailure(obj2);
                Context context = (Context) obj4;
                return ExportFile.importFile(context, (Uri) this.third, (String) obj3);
            case 2:
                ResultKt.throwOnFailure(obj2);
                ConfigsFragment configsFragment2 = (ConfigsFragment) obj4;
                // Saves the title in second and the URL in third with an empty string and false,
                // then asks the view model to reload the subscription names.
                ConfigsFragment.saveSubscription(configsFragment2, (String) obj3, (String) this.third, "", false, 28);
                configsFragment2.getSubscriptionViewModel().loadSubscriptionNames();
                return unitValue;
            case 3:
                String str3 = (String) obj3;
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                ResultKt.throwOnFailure(obj2);
                HttpURLConnection httpURLConnection = null;
                try {
                    // The cast requires an http or https URL; another scheme, a malformed URL or
                    // any network error ends in the catch and leaves the header title null.
                    URLConnection openConnection = new URL(str3).openConnection();
                    httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setRequestProperty("User-Agent", NetworkUtils.getUserAgent());
                    httpURLConnection.setConnectTimeout(8000);
                    httpURLConnection.setReadTimeout(8000);
                    httpURLConnection.setUseCaches(false);
                    // Only the Profile-Title header is used; the body stream is opened and closed
                    // at once without being read, and disconnect in finally runs on both success
                    // and failure.
                    String headerField = httpURLConnection.getHeaderField("Profile-Title");
                    CloseableKt.closeFinally(httpURLConnection.getInputStream(), null);
                    str = headerField;
                } catch (Exception unused) {
                    str = null;
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                // If the decoded header is null or blank, the URL's name query parameter is used
                // instead, so a URL ending in ?name=Home gives Home; failing that, a random title
                // is used.
                String title = UrlFetcher.INSTANCE.decodeHeaderValue(str);
                if (title == null || StringsKt.isBlank(title)) {
                    try {
                        String queryParameter = Uri.parse(str3).getQueryParameter("name");
                        if (queryParameter == null || StringsKt.isBlank(queryParameter)) {
                            title = randomTitle();
                        } else {
                            title = queryParameter;
                        }
                    } catch (Exception unused2) {
                        title = randomTitle();
                    }
                }
                // Hands off to kind 2 on the IO dispatcher inside the scope this coroutine was
                // started in, passing fragment, title and URL in the order kind 2 reads them.
                CoroutineHelpers.launch(coroutineScope, Dispatchers.getIO(), null, new ConfigActionCoroutine((ConfigsFragment) obj4, title, str3, (Continuation) null, 2), 2);
                return unitValue;
            case 4:
                // The export button is re-enabled and made fully opaque whether the export
                // succeeded or not.
                ResultKt.throwOnFailure(obj2);
                TextView textView = ((ConfigDialogViews) obj3).exportFileButton;
                textView.setEnabled(true);
                textView.setAlpha(1.0f);
                Uri uri = (Uri) this.third;
                ConfigsFragment configsFragment3 = (ConfigsFragment) obj4;
                // A non-null Uri means a file was exported: the dialog is closed if it exists and
                // a share chooser opens for the file; a null Uri shows a failure toast instead.
                if (uri != null) {
                    Dialog dialog = configsFragment3.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Context shareContext = configsFragment3.requireContext();
                    // The chooser wraps a SEND intent that carries the Uri as its stream extra,
                    // typed as generic binary data.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/octet-stream");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(1);
                    intent.addFlags(268435456);
                    shareContext.startActivity(Intent.createChooser(intent, "Share exported config"));
                } else {
                    CoroutineHelpers.showToast(configsFragment3.requireContext(), "Export failed");
                }
                return unitValue;
            // Kind 5 works like kind 1 but imports with the URL-scheme activity in place of a
            // plain context.
            default:
                ResultKt.throwOnFailure(obj2);
                return ExportFile.importFile((UrlSchemeActivity) obj4, (Uri) this.third, (String) obj3);
        }
    }

    /**
     * Used for kinds 1 and 5: the context or activity goes into first, the Uri into third and the
     * string into second.
     */
    public ConfigActionCoroutine(Context context, Uri uri, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        Object obj = context;
        this.first = obj;
        Object obj2 = uri;
        this.third = obj2;
        Object obj3 = str;
        this.second = obj3;
    }

    /**
     * Used for kinds 0 and 2: third holds a SubscriptionCache for kind 0 and the subscription URL
     * for kind 2.
     */
    public ConfigActionCoroutine(ConfigsFragment configsFragment, String str, Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        Object obj2 = configsFragment;
        this.first = obj2;
        Object obj3 = str;
        this.second = obj3;
        this.third = obj;
    }

	/**
	 * Kind 3 only: third stays null here until create stores the coroutine scope in it.
	 */
	public ConfigActionCoroutine(String str, ConfigsFragment configsFragment, Continuation continuation) {
        super(2, continuation);
        this.kind = 3;
        Object obj = str;
        this.second = obj;
        Object obj2 = configsFragment;
        this.first = obj2;
    }

    /** "Sub_" and 3 characters drawn at random from A-Z, a-z and 0-9, for example "Sub_k7Q". */
    private static String randomTitle() {
        // The pool has 62 characters (26 upper-case, 26 lower-case, 10 digits), and nextInt(62)
        // picks an index from 0 to 61 on each pass, so characters may repeat.
        java.util.List letters = CollectionsKt.plus(CollectionsKt.plus(new CharRange('A', 'Z'), new CharRange('a', 'z')), new CharRange('0', '9'));
        StringBuilder title = new StringBuilder("Sub_");
        for (int n = 1; n <= 3; n++) {
            title.append(letters.get(Random.Default.nextInt(letters.size())));
        }
        return title.toString();
    }
}
