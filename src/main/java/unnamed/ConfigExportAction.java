/*
 * Coroutine body that exports a server profile as an encrypted text file and hands back a
 * shareable URI. It reads the captured dialog values and turns the comma-separated HWID text into
 * a trimmed list without blanks. It then encodes the profile along one of two paths chosen by
 * share. The result is written as UTF-8 to a .v2box file in the app cache directory and exposed
 * through FileProvider. The ExportResultCallback gets that URI on success, or null when encoding
 * or writing fails or when sharing is asked for with entries present.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.FileProvider;

import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.ServersCache;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConfigExportAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ServersCache serversCache;
    public final String fileName;
    public final String tag;
    public final String serverUrl;
    public final boolean withExpiry;
    public final Ref.ObjectRef expiryRef;
    public final String hwidsText;
    public final ArrayList entries;
    public final boolean share;
    public final ConfigsFragment fragment;
    public final ConfigDialogViews launcher;

    public ConfigExportAction(Context context, ServersCache serversCache,
                              String fileName, String tag, String serverUrl,
                              boolean withExpiry, Ref.ObjectRef expiryRef, String hwidsText,
                              ArrayList entries, boolean share,
                              ConfigsFragment fragment, ConfigDialogViews launcher,
                              Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.serversCache = serversCache;
        this.fileName = fileName;
        this.tag = tag;
        this.serverUrl = serverUrl;
        this.withExpiry = withExpiry;
        this.expiryRef = expiryRef;
        this.hwidsText = hwidsText;
        this.entries = entries;
        this.share = share;
        this.fragment = fragment;
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh copy with the same captured values, bound to the new continuation; the
        // scope argument is not used.
        return new ConfigExportAction(this.context, this.serversCache, this.fileName, this.tag,
                this.serverUrl, this.withExpiry, this.expiryRef, this.hwidsText, this.entries,
                this.share, this.fragment, this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope and runs the body at once with Unit as the
        // resume value.
        return ((ConfigExportAction) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        // Throws NullPointerException early when no context was captured.
        context.getClass();
        // The tag is embedded only when no entries were selected.
        String profileTag = this.entries.isEmpty() ? this.tag : null;
        // Reads expiryRef only when expiry is enabled, casting its element to Date.
        Date dateToEmbed = this.withExpiry ? (Date) this.expiryRef.element : null;
        // Receives the shareable file URI, or null when the export failed
        ExportResultCallback onExported = new ExportResultCallback(this.fragment, 0, this.launcher);
        String hwidsRaw = this.hwidsText;
        ArrayList hwids = null;
        // Null or blank text leaves hwids null; otherwise " a1 , ,b2" splits to " a1 ", " ", "b2",
        // trims to "a1", "", "b2" and filters to ["a1", "b2"].
        if (hwidsRaw != null && !StringsKt.isBlank(hwidsRaw)) {
            Iterable hwidLines = (Iterable) StringsKt.split(hwidsRaw, new String[]{","}, false, 0);
            List normalized = new ArrayList(CollectionsKt.collectionSizeOrDefault(hwidLines, 10));
            for (Object line : hwidLines) {
                normalized.add(StringsKt.trim((String) line).toString());
            }
            ArrayList filtered = new ArrayList();
            for (Object value : normalized) {
                if (((String) value).length() > 0) {
                    filtered.add(value);
                }
            }
            hwids = filtered;
        }
        ArrayList hwidsList = hwids;
        // Sharing with a non-empty entries list skips the export and reports null at the end.
        if (!this.share || this.entries.isEmpty()) {
            ServersCache config = this.serversCache;
            String serverUrl = this.serverUrl;
            String encryptedContent;
            try {
                if (!this.share) {
                    ProfileItem profile = config.getProfile();
                    String configGuid = config.getGuid();
                    configGuid.getClass();
                    // The string stored under the guid in miscKv and the profile go to
                    // copyProfileForExport, whose result is the only element of a mutable list.
                    List jsonPayload = CollectionsKt.mutableListOf(ExportCodec.INSTANCE.copyProfileForExport(
                            ((MMKV) ServerStorage.miscKv.getValue()).decodeString(configGuid), profile));

                    Long expiryTimestamp = null;
                    if (dateToEmbed != null) {
                        // Converts milliseconds to whole seconds, truncating: 5999 ms becomes 5.
                        expiryTimestamp = Long.valueOf(dateToEmbed.getTime() / 1000L);
                    }
                    // This path encrypts with ExportFile.defaultKey and swaps a null HWID list for
                    // an empty one; the share path below passes hwidsList unchanged.
                    encryptedContent = ExportCodec.INSTANCE.encryptExport(
                            jsonPayload,
                            ExportFile.defaultKey(),
                            profileTag,
                            this.entries,
                            expiryTimestamp,
                            hwidsList == null ? new ArrayList() : hwidsList,
                            this.withExpiry,
                            serverUrl);
                } else {
                    encryptedContent = ExportFile.buildEncryptedExport(
                            config,
                            profileTag,
                            serverUrl,
                            dateToEmbed,
                            hwidsList,
                            this.withExpiry);
                }
            } catch (Exception e) {
                // An exception from either encoding path reports null and returns before any file
                // is written.
                onExported.invoke(null);
                return Unit.INSTANCE;
            }

            byte[] exportBytes = encryptedContent.getBytes(CharsetConstants.UTF_8);
            exportBytes.getClass();
            // Trimming and then File.getName keep only the last path element, so " ../out "
            // becomes "out"; a null name falls through to the fallback below.
            String exportName = this.fileName != null
                    ? new File(StringsKt.trim(this.fileName).toString()).getName()
                    : "";

            // Without a usable name the profile remarks are used, with each character outside a-z,
            // A-Z and 0-9 replaced: "My VPN!" gives "My_VPN_", and empty remarks give "config".
            if (exportName.length() == 0) {
                String remarks = config.getProfile().getRemarks();
                Pattern pattern2 = Pattern.compile("[^a-zA-Z0-9]");
                pattern2.getClass();
                remarks.getClass();
                String sanitized = pattern2.matcher(remarks).replaceAll("_");
                sanitized.getClass();
                exportName = sanitized;
                if (sanitized.length() == 0) {
                    exportName = "config";
                }
            }

            // The suffix check is case-sensitive, so "a.V2BOX" becomes "a.V2BOX.v2box".
            String cleanFileName = !StringsKt.endsWith(exportName, ".v2box", false)
                    ? exportName + ".v2box"
                    : exportName;

            File cacheDir = context.getCacheDir();
            File cacheFile = new File(cacheDir, cleanFileName);

            try {
                // Overwrites any cached file of the same name; try-with-resources closes the
                // stream before the URI is built.
                try (FileOutputStream stream = new FileOutputStream(cacheFile)) {
                    stream.write(exportBytes);
                }
                // The authority is the package name plus ".cache"; getUriForFile throws if no
                // provider path covers the file, and the catch below turns that into null.
                onExported.invoke(FileProvider.getUriForFile(context,
                        context.getPackageName() + ".cache", cacheFile));
            } catch (Exception e) {
                onExported.invoke(null);
            }
        } else {
            onExported.invoke(null);
        }
        return Unit.INSTANCE;
    }

}
