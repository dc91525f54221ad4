/*
 * Bundles several unrelated helpers that share four public untyped fields. Each constructor gives
 * the fields a different meaning, and the matching methods cast them back: a Custom Tabs VIEW
 * intent builder, an extractor-output wrapper that caches one StreamWrapper per track, format and
 * version readers plus unmasking for a square BitMatrix symbol, a locked connection holder,
 * billing product-detail checks, and a lazily read SharedPreferences string. A method works only
 * on an instance built by its own constructor; otherwise its casts throw ClassCastException or it
 * reads null. Calls must also come in order, such as readFormatInfo before applyMask and
 * initConnection before release.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.zzaaz;
import com.google.android.gms.internal.ads.zzagr;
import com.google.android.gms.internal.ads.zzahr;
import com.google.android.gms.internal.ads.zzaia;
import com.google.android.gms.internal.ads.zzaof;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GenericWrapper implements zzaaz, zzagr {
    /**
     * These four fields change type with the constructor used: primary holds an Intent, zzagr,
     * BitMatrix, connection handle or preference key; secondary a bridge, factory, ProductList,
     * cached VersionInfo or cached preference value; cache a lock, SparseArray, FormatInfo,
     * ActivityOptions or PrefsProvider.
     */
    public Object primary;
    public Object secondary;
    public boolean flag;
    public Object cache;

    /**
     * Kind 7 prepares a list, a key provider and a map with flag false; every other kind gives the
     * same Custom Tabs state as the TabSession constructor with a null session.
     */
    public GenericWrapper(int kind) {
        switch (kind) {
            case 7: {
                this.cache = new ArrayList<>();
                // When the shared AtomicBoolean is set, no default key provider is taken and
                // primary stays null.
                boolean fipsOnly = ((AtomicBoolean) CryptoRuntime.fipsState.flag).get();
                KeyProvider keyProvider = null;
                if (!fipsOnly) {
                    try {
                        // makes the checked catch below legal
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        keyProvider = KeyProviders.DEFAULT;
                    } catch (GeneralSecurityException e) {
                        ExceptionUtil.rethrow(e);
                        throw null;
                    }
                }
                this.primary = keyProvider;
                this.secondary = new HashMap<>();
                this.flag = false;
                return;
            }
            default:
                // Instant apps default to enabled because flag starts true; buildIntent copies
                // flag into the intent.
                this.primary = new Intent("android.intent.action.VIEW");
                this.secondary = new ServiceStateBridge(20);
                this.flag = true;
                return;
        }
    }

    public static RequestBuilder newRequestBuilder() {
        RequestBuilder builder = new RequestBuilder(4, false);
        builder.options = new ServiceStateBridge(12);
        return builder;
    }

    /**
     * Fills in defaults the caller left out and returns the intent together with an optional
     * ActivityOptions bundle; the setters below write into the same Intent, so call them before
     * this.
     */
    public CustomTabsResult buildIntent() {
        Intent intent = (Intent) this.primary;
        // Only a missing session key gets a null binder, so a session that the TabSession
        // constructor added is never overwritten.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.flag);
        ((ServiceStateBridge) this.secondary).getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        String languages = LocaleHelper.getDefaultLocale();
        // The Accept-Language header is added only when the locale string is non-empty and the
        // caller set no such header; an existing header bundle is reused, so headers set earlier
        // are kept.
        if (!TextUtils.isEmpty((CharSequence) languages)) {
            Bundle bundle = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
            if (!bundle.containsKey("Accept-Language")) {
                bundle.putString("Accept-Language", languages);
                intent.putExtra("com.android.browser.headers", bundle);
            }
        }
        // On API 34 and above the ActivityOptions are created once and kept in cache. For
        // instances from the Custom Tabs constructors, cache starts null, so below API 34 the
        // result carries no options bundle.
        if (Build.VERSION.SDK_INT >= 34) {
            if (((ActivityOptions) this.cache) == null) {
                this.cache = ActivityOptionsFactory.create();
            }
            ActivityOptionsHelper.configure((ActivityOptions) this.cache, false);
        }
        ActivityOptions activityOptions = (ActivityOptions) this.cache;
        return new CustomTabsResult(9, intent, activityOptions != null ? activityOptions.toBundle() : null, false);
    }

    @Override
    public final void C() {
        ((zzagr) this.primary).C();
        if (this.flag) {
            int index = 0;
            while (true) {
                SparseArray sparseArray = (SparseArray) this.cache;
                if (index >= sparseArray.size()) {
                    return;
                }
                ((StreamWrapper) sparseArray.valueAt(index)).ended = true;
                index++;
            }
        }
    }

    // Shifts the module at (x, y) into bits; the coordinates are swapped when flag is set.
    public final int computeMaskBit(int x, int y, int bits) {
        // Worked example: bits 0b101 with a set module gives 0b1011 (11), and with a clear module
        // gives 0b1010 (10).
        boolean transposed = this.flag;
        BitMatrix bitMatrix = (BitMatrix) this.primary;
        return (transposed ? bitMatrix.get(y, x) : bitMatrix.get(x, y)) ? (bits << 1) | 1 : bits << 1;
    }

    /**
     * Reads the same format word from two places and decodes it. A successful result is cached in
     * cache, which applyMask later reads.
     */
    public final FormatInfo readFormatInfo() throws DecodeException {
        FormatInfo cachedInfo = (FormatInfo) this.cache;
        if (cachedInfo != null) {
            return cachedInfo;
        }
        // First copy, 15 bits: x 0..5 on row 8, then (7,8), (8,8) and (8,7), then y 5..0 on column
        // 8. Coordinate 6 is skipped in both directions.
        int bits = 0;
        for (int x = 0; x < 6; x++) {
            bits = computeMaskBit(x, 8, bits);
        }
        int formatBits = computeMaskBit(8, 7, computeMaskBit(8, 8, computeMaskBit(7, 8, bits)));
        for (int y = 5; y >= 0; y--) {
            formatBits = computeMaskBit(8, y, formatBits);
        }
        BitMatrix bitMatrix = (BitMatrix) this.primary;
        int dimension = bitMatrix.dimension;
        int lowerLimit = dimension - 7;
        int formatBits2 = 0;
        // Second copy, also 15 bits: 7 modules up column 8 from the bottom edge, then 8 modules
        // along row 8 to the right edge.
        for (int y = dimension - 1; y >= lowerLimit; y--) {
            formatBits2 = computeMaskBit(8, y, formatBits2);
        }
        for (int x = dimension - 8; x < dimension; x++) {
            formatBits2 = computeMaskBit(x, 8, formatBits2);
        }
        FormatInfo formatInfo = FormatInfo.decode(formatBits, formatBits2);
        if (formatInfo == null) {
            // If neither copy decodes, both words are XORed with the same constant and tried once
            // more.
            formatInfo = FormatInfo.decode(formatBits ^ 21522, formatBits2 ^ 21522);
        }
        // A null result is stored too, and the null check at the top then reads the matrix again
        // on the next call.
        this.cache = formatInfo;
        if (formatInfo == null) {
            throw DecodeException.getInstance();
        }
        return formatInfo;
    }

    @Override
    public final zzaia e(int id, int type) {
        zzagr output = (zzagr) this.primary;
        if (type != 3 && type != 5) {
            this.flag = true;
        }
        if (type != 3) {
            return output.e(id, type);
        }
        SparseArray sparseArray = (SparseArray) this.cache;
        StreamWrapper streamWrapper = (StreamWrapper) sparseArray.get(id);
        if (streamWrapper != null) {
            return streamWrapper;
        }
        // The output's track is requested only the first time an id is seen, so repeat calls never
        // ask the output again.
        StreamWrapper newWrapper = new StreamWrapper(output.e(id, 3), (zzaof) this.secondary);
        sparseArray.put(id, newWrapper);
        return newWrapper;
    }

    @Override
    public final void k(zzahr zzahr) {
        ((zzagr) this.primary).k(zzahr);
    }

    /**
     * Accepts 0 to 2 only; for example, 3 or -1 goes to AppLog.illegalArgument and the intent is
     * left unchanged.
     */
    public final void setCloseButtonPosition(int position) {
        if (position < 0 || position > 2) {
            AppLog.illegalArgument("Invalid value for the position argument");
        } else {
            ((Intent) this.primary).putExtra("androidx.browser.customtabs.extra.CLOSE_BUTTON_POSITION", position);
        }
    }

    public final void setInitialHeight(int heightPx) {
        Intent intent = (Intent) this.primary;
        // The height and a resize behaviour of 0 are always written together. A height of 0 or
        // less is reported and nothing is written.
        if (heightPx > 0) {
            intent.putExtra("androidx.browser.customtabs.extra.INITIAL_ACTIVITY_HEIGHT_PX", heightPx);
            intent.putExtra("androidx.browser.customtabs.extra.ACTIVITY_HEIGHT_RESIZE_BEHAVIOR", 0);
            return;
        }
        AppLog.illegalArgument("Invalid value for the initialHeightPx argument");
    }

    /**
     * Works only on the Context constructor's instance, where cache is the lock object. Both
     * callbacks get the same future, which is returned right after connect() starts.
     */
    public final ConnectionFuture initConnection(ConnectionConfig connectionConfig) {
        ConnectionFuture connectionFuture = new ConnectionFuture(this);
        ConnectCallback connectCallback = new ConnectCallback(this, connectionConfig, connectionFuture, 10, false);
        ErrorCallback errorCallback = new ErrorCallback(this, 1, connectionFuture);
        // Holding the same lock as release() keeps primary from being replaced while it is being
        // disconnected.
        synchronized (this.cache) {
            ConnectionHandle connectionHandle = new ConnectionTask(0, (Context) this.secondary, AppServices.instance.looperProvider.getLooper(), connectCallback, errorCallback);
            this.primary = connectionHandle;
            connectionHandle.connect();
        }
        return connectionFuture;
    }

    public final String getHint() {
        ((ServiceStateBridge) this.primary).getClass();
        return null;
    }

    /**
     * The three create methods differ only in the type tag passed to ParamOption: 0 for boolean, 1
     * for long, 2 for string.
     */
    public final ParamOption createLongParam(long value, String key) {
        Long boxed = value;
        Object sentinel = com.google.android.gms.internal.measurement.p0.f;
        return new ParamOption(this, key, boxed, 1);
    }

    public final ParamOption createStringParam(String key, String value) {
        Object sentinel = com.google.android.gms.internal.measurement.p0.f;
        return new ParamOption(this, key, value, 2);
    }

    public final ParamOption createBooleanParam(String key, boolean value) {
        Boolean boxed = value;
        Object sentinel = com.google.android.gms.internal.measurement.p0.f;
        return new ParamOption(this, key, boxed, 0);
    }

    public final void release() {
        // Calling this a second time does nothing, because primary is cleared after the first
        // disconnect.
        synchronized (this.cache) {
            ConnectionHandle connectionHandle = (ConnectionTask) this.primary;
            if (connectionHandle != null) {
                connectionHandle.disconnect();
                this.primary = null;
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * Returns a new list, so later changes to it or to cache do not affect each other.
     */
    public final ArrayList copyList() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((ArrayList) this.cache);
        return arrayList;
    }

    /**
     * Builds an immutable list of recordSpec.count SubRecords that all share one RecordIndex.
     * Element i uses offsets[i], so offsets needs at least count entries.
     */
    @Override
    public final RecordCollection w(int index, RecordSpec recordSpec, int[] offsets) {
        RecordStore recordStore = (RecordStore) this.primary;
        RecordTable recordTable = (RecordTable) this.secondary;
        RecordIndex recordIndex = new RecordIndex(recordStore, recordTable);
        // The index must fall inside the int array held in cache, or this read throws.
        int slot = ((int[]) this.cache)[index];
        ListCursor listCursor = ImmutableList.EMPTY_CURSOR;
        MathUtil.checkNonNegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int size = 0;
        for (int position = 0; position < recordSpec.count; position++) {
            boolean enabled = this.flag;
            SubRecord subRecord = new SubRecord(index, recordSpec, position, recordTable, offsets[position], enabled, recordIndex);
            int length = items.length;
            int newSize = size + 1;
            // The array starts at 4 slots and is copied only when expandedCapacity returns more
            // than the current length, for example when the fifth record is added.
            int capacity = ListFactory.expandedCapacity(length, newSize);
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity);
            }
            items[size] = subRecord;
            size = newSize;
        }
        return ImmutableList.wrap(size, items);
    }

    public final ProductList getProducts() {
        return (ProductList) this.secondary;
    }

    /**
     * Returns true only when flag is set. Otherwise each list entry is null-checked and false is
     * returned.
     */
    public final boolean isValid() {
        ((ServiceStateBridge) this.primary).getClass();
        if (this.flag) {
            return true;
        }
        List productList = (ProductList) this.secondary;
        if (productList != null) {
            int size = productList.size();
            for (int index = 0; index < size; index++) {
                ((ProductDetailsParams) productList.get(index)).getClass();
            }
        }
        return false;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later. Caching the
     * value in secondary lets getPreferenceValue return it without a read.
     */
    public final void setPreferenceValue(String value) {
        PrefsProvider prefsProvider = (PrefsProvider) this.cache;
        SharedPreferences.Editor editor = prefsProvider.getPreferences().edit();
        editor.putString((String) this.primary, value);
        editor.apply();
        this.secondary = value;
    }

    public final int getCount() {
        ((ServiceStateBridge) this.primary).getClass();
        return 0;
    }

    /**
     * Returns the first rule broken, each as code 5, or OK. Product types must match the first
     * entry unless one is play_pass_subs; subscriptions need an offerToken; product ids must be
     * unique; package names must match unless either side is play_pass_subs. An empty list is
     * always OK.
     */
    public final BillingResult validateProductDetails() {
        AutoPayDetails autoPayDetails;
        if (((ProductList) this.secondary).isEmpty()) {
            return BillingResults.OK;
        }
        ProductDetailsParams firstParams = (ProductDetailsParams) ((ProductList) this.secondary).get(0);
        for (int index = 1; index < ((ProductList) this.secondary).size(); index++) {
            ProductDetailsParams otherParams = (ProductDetailsParams) ((ProductList) this.secondary).get(index);
            if (!otherParams.details.productType.equals(firstParams.details.productType) && !otherParams.details.productType.equals("play_pass_subs")) {
                return BillingResults.of(5, "All products should have same ProductType.");
            }
        }
        ProductDetails firstDetails = firstParams.details;
        String packageName = firstDetails.packageName();
        HashMap paramsById = new HashMap();
        HashSet oldProductIds = new HashSet();
        List productDetailsParamsList = (ProductList) this.secondary;
        int size = productDetailsParamsList.size();
        for (int index = 0; index < size; index++) {
            ProductDetailsParams params = (ProductDetailsParams) productDetailsParamsList.get(index);
            params.getClass();
            ProductDetails details = params.details;
            ArrayList subscriptionOffers = details.subscriptionOffers;
            String productId = details.productId;
            if (subscriptionOffers != null && params.offerToken == null) {
                return BillingResults.of(5, "offerToken is required for constructing ProductDetailsParams for subscriptions. Missing value for product id: ".concat(String.valueOf(productId)));
            }
            // Example: two params with product id "a" pass the first time and fail on the second,
            // which returns the duplicate-id result.
            if (paramsById.containsKey(productId)) {
                return BillingResults.of(5, "ProductId can not be duplicated. Invalid product id: " + productId + ".");
            }
            paramsById.put(productId, params);
            if (!firstDetails.productType.equals("play_pass_subs") && !details.productType.equals("play_pass_subs") && !packageName.equals(details.packageName())) {
                return BillingResults.of(5, "All products must have the same package name.");
            }
        }
        Iterator iterator = oldProductIds.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String oldProductId = (String) iterator.next();
            if (paramsById.containsKey(oldProductId)) {
                ((ProductDetailsParams) paramsById.get(oldProductId)).getClass();
                return BillingResults.of(5, "OldProductId must not be one of the products to be purchased. Invalid old product id: " + oldProductId + ".");
            }
        }
        ArrayList autoPayOffers = firstDetails.autoPayOffers;
        String offerToken = firstParams.offerToken;
        if (offerToken != null && autoPayOffers != null) {
            // Looks for the first auto-pay offer whose token equals the first params' offerToken;
            // autoPayDetails stays null when none matches.
            Iterator offerIterator = autoPayOffers.iterator();
            while (true) {
                if (!offerIterator.hasNext()) {
                    autoPayDetails = null;
                    break;
                }
                autoPayDetails = (AutoPayDetails) offerIterator.next();
                if (offerToken.equals(autoPayDetails.offerToken)) {
                    break;
                }
            }
            if (autoPayDetails != null && autoPayDetails.balanceThreshold != null) {
                return BillingResults.of(5, "Both autoPayDetails and autoPayBalanceThreshold is required for constructing ProductDetailsParams for autopay.");
            }
        }
        return BillingResults.OK;
    }

    public final String getPreferenceValue() {
        // The value is read only once. flag marks it as loaded even when the key is missing, so a
        // null value is not read again on every call.
        if (!this.flag) {
            this.flag = true;
            SharedPreferences sharedPreferences = ((PrefsProvider) this.cache).getPreferences();
            this.secondary = sharedPreferences.getString((String) this.primary, null);
        }
        return (String) this.secondary;
    }

    public final String getPlaceholder() {
        ((ServiceStateBridge) this.primary).getClass();
        return null;
    }

    /**
     * Small symbols get their version from the size alone. Larger ones read an 18-bit word, and a
     * result is accepted only if its number matches the size. A match is cached in secondary.
     */
    public final VersionInfo readVersionInfo() throws DecodeException {
        VersionInfo versionInfo = (VersionInfo) this.secondary;
        if (versionInfo != null) {
            return versionInfo;
        }
        BitMatrix bitMatrix = (BitMatrix) this.primary;
        int dimension = bitMatrix.dimension;
        // Example: dimension 41 gives (41-17)/4 = 6, which goes to forNumber without reading bits
        // or caching; dimension 45 gives 7, which needs the read.
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion > 6) {
            int bits = 0;
            int bits2 = 0;
            for (int y = 5; y >= 0; y--) {
                // First block: 6 rows of y by 3 columns, with x from dimension-9 down to
                // dimension-11.
                for (int x = dimension - 9; x >= dimension - 11; x--) {
                    bits = computeMaskBit(x, y, bits);
                }
            }
            VersionInfo decoded = VersionInfo.decode(bits);
            // Example: for dimension 45 the decoded number must be 7, because 7*4 = 28 = 45-17.
            if (decoded != null && decoded.number * 4 == dimension - 17) {
                this.secondary = decoded;
            } else {
                // Second block: the same 18 positions with the roles of x and y swapped. If this
                // one also fails the size check, a DecodeException is thrown.
                for (int x = 5; x >= 0; x--) {
                    for (int y = dimension - 9; y >= dimension - 11; y--) {
                        bits2 = computeMaskBit(x, y, bits2);
                    }
                }
                VersionInfo decoded2 = VersionInfo.decode(bits2);
                if (decoded2 == null || decoded2.number * 4 != dimension - 17) {
                    throw DecodeException.getInstance();
                }
                this.secondary = decoded2;
            }
            return (VersionInfo) this.secondary;
        }
        return VersionInfo.forNumber(provisionalVersion);
    }

    public final void applyMask() {
        // Does nothing until readFormatInfo has cached a FormatInfo. The mask index comes from
        // that result's dataMask.
        if (((FormatInfo) this.cache) != null) {
            int mask = PingStrategyFormatter.values(8)[((FormatInfo) this.cache).dataMask];
            BitMatrix bitMatrix = (BitMatrix) this.primary;
            int dimension = bitMatrix.dimension;
            for (int row = 0; row < dimension; row++) {
                for (int col = 0; col < dimension; col++) {
                    if (MaskPredicate.isMasked(mask, row, col)) {
                        // The loops run row by row, but flip takes the column first.
                        bitMatrix.flip(col, row);
                    }
                }
            }
        }
    }

    public GenericWrapper(Object target, ResponseCallback responseCallback) {
        this.flag = false;
        this.primary = target;
        this.secondary = responseCallback;
        this.cache = null;
    }

    /**
     * Only cache is set; the other fields stay null and false.
     */
    public GenericWrapper(CallbackOwner owner) {
        this.flag = false;
        this.primary = null;
        this.secondary = null;
        this.cache = owner;
    }

    /**
     * flag starts false, so C() marks no wrappers until e() is called with a type other than 3 or
     * 5.
     */
    public GenericWrapper(zzagr output, zzaof factory) {
        this.primary = output;
        this.secondary = factory;
        this.cache = new SparseArray<>();
    }

    /**
     * The key is checked to be non-empty before it is stored. secondary and flag keep their
     * defaults, so the first getPreferenceValue reads from the preferences.
     */
    public GenericWrapper(PrefsProvider prefsProvider, String key) {
        this.cache = prefsProvider;
        ArgChecks.checkNotEmpty(key);
        this.primary = key;
    }

    public GenericWrapper(Uri uri, String name, String value, boolean enabled, boolean extraFlag) {
        this.primary = uri;
        this.secondary = name;
        this.cache = value;
        this.flag = enabled;
    }

    public GenericWrapper(Context context) {
        // This fresh object is the lock shared by initConnection and release. primary stays null
        // until a connection is made.
        this.cache = new Object();
        this.secondary = context;
    }

    public GenericWrapper(TabSession tabSession) {
        Intent intent = new Intent("android.intent.action.VIEW");
        this.primary = intent;
        this.secondary = new ServiceStateBridge(20);
        this.flag = true;
        // A null session leaves the intent with no package or session binder, and buildIntent then
        // adds a null binder. A real session pins the session's package and stores its callback as
        // the binder.
        if (tabSession != null) {
            intent.setPackage(((ComponentName) tabSession.componentName).getPackageName());
            SessionCallback callback = (SessionCallback) tabSession.callback;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", callback);
            intent.putExtras(bundle);
        }
    }

    /**
     * All fields keep their defaults until they are assigned directly, which their public access
     * allows.
     */
    public GenericWrapper() {}
}
