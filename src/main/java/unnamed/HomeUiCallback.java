/*
 * Updates the home screen as a Function1 callback. The selector fixed at construction decides
 * which value type invoke expects and which views it changes. Selector 0 takes app update info, 1
 * a connected flag, 2 and 3 byte counts for the upload and download texts, and any other value a
 * GeoIp result for the IP row. Each branch casts obj to its own type, so a value paired with the
 * wrong selector fails with a cast error. Every branch returns Unit.
 */
package unnamed;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import dev.pribevia.v2box.dto.GeoIp;
import dev.pribevia.v2box.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class HomeUiCallback implements Function1 {
    /**
     * Chooses the branch in invoke, and every value other than 0 to 3 falls through to the GeoIp
     * branch.
     */
    public final int selector;
    public final HomeFragment fragment;

    public HomeUiCallback(HomeFragment homefragment, int i) {
        this.selector = i;
        this.fragment = homefragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HomeFragment homefragment = this.fragment;
        switch (this.selector) {
            case 0:
                // Only availability 2 (UPDATE_AVAILABLE) shows the update notice and sets its click
                // handler, which opens the store page; other values leave its visibility unchanged.
                if (((AppUpdateInfo) obj).updateAvailability() == 2) {
                    homefragment.getBinding().updateNotice.setVisibility(View.VISIBLE);
                    homefragment.getBinding().updateNotice.setOnClickListener(new HomeClickListener(homefragment, 4));
                }
                return unit;
            case 1:
                Boolean bool = (Boolean) obj;
                // When connected, the timer starts. When disconnected, the timer text is reset to
                // 0, any running timer is cancelled and the field is set to null.
                if (bool.booleanValue()) {
                    homefragment.startTimer();
                } else {
                    homefragment.updateTimerText(0L);
                    Timer timer = homefragment.getTimer();
                    if (timer != null) {
                        timer.cancel();
                    }
                    homefragment.setTimer(null);
                }
                // The indicator and panel are shown only while connected, and the auto-connect
                // switch is enabled only while disconnected.
                homefragment.getBinding().connectedIndicator.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                homefragment.getBinding().connectedPanel.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                homefragment.getBinding().autoConnectSwitch.setEnabled(!bool.booleanValue());
                return unit;
            case 2:
                Long l = (Long) obj;
                TextView textView = homefragment.getBinding().uploadSpeed;
                String str = "Zero KB";
                // Both 0 and -1 show "Zero KB". A null value does not match either test and is
                // passed to formatFileSize.
                if ((l == null || l.longValue() != 0) && (l == null || l.longValue() != -1)) {
                    // formatFileSize turns the byte count into a readable size with a unit suffix
                    // for the fragment's context.
                    str = Formatter.formatFileSize(homefragment.requireContext(), l);
                }
                textView.setText(str);
                return unit;
            case 3:
                Long l2 = (Long) obj;
                TextView textView2 = homefragment.getBinding().downloadSpeed;
                String str2 = "Zero KB";
                // Same rule as the first counter: 0 and -1 show "Zero KB", and null goes to
                // formatFileSize.
                if ((l2 == null || l2.longValue() != 0) && (l2 == null || l2.longValue() != -1)) {
                    str2 = Formatter.formatFileSize(homefragment.requireContext(), l2);
                }
                textView2.setText(str2);
                return unit;
            default:
                GeoIp geoIp = (GeoIp) obj;
                String ip = geoIp.getIp();
                // A null IP is treated as empty, so a null, an empty string or the placeholder
                // text all show the loading view instead of the info text.
                if (ip == null) {
                    ip = "";
                }
                if (ip.length() == 0 || ip.equals("loading...")) {
                    homefragment.getBinding().ipLoadingView.setVisibility(View.VISIBLE);
                    homefragment.getBinding().ipInfoText.setVisibility(View.GONE);
                } else {
                    homefragment.getBinding().ipLoadingView.setVisibility(View.GONE);
                    homefragment.getBinding().ipInfoText.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    String country_code = geoIp.getCountry_code();
                    if (country_code == null) {
                        country_code = "";
                    }
                    // The prefix is added only when a country code is present. STATUS_OK and
                    // STATUS_NOK become green and red circles, and any other code is turned letter
                    // by letter into a flag.
                    if (country_code.length() > 0) {
                        String country_code2 = geoIp.getCountry_code();
                        String str3 = country_code2 == null ? "" : country_code2;
                        if (str3.equals("STATUS_OK")) {
                            str3 = "🟢";
                        } else if (str3.equals("STATUS_NOK")) {
                            str3 = "🔴";
                        } else {
                            Locale locale = Locale.US;
                            String upperCase = str3.toUpperCase(locale);
                            // Upper-casing comes first because the offset is added to each letter
                            // as it is. For example, 'U' is 85 and becomes code point 127482, and
                            // 'S' is 83 and becomes 127480.
                            ArrayList arrayList = new ArrayList(upperCase.length());
                            for (int i2 = 0; i2 < upperCase.length(); i2++) {
                                // Shift each letter into the regional indicator range to build a flag emoji
                                arrayList.add(Integer.valueOf(Character.codePointAt(String.valueOf(upperCase.charAt(i2)), 0) + 127397));
                            }
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                // Character.toChars is needed because these code points lie above
                                // the 16-bit range, so each one yields a surrogate pair of two
                                // chars.
                                arrayList2.add(Character.toChars(((Number) it.next()).intValue()));
                            }
                            // Joins the char arrays with no separator, prefix or postfix. A limit
                            // of -1 means no truncation, so the "..." marker is never used.
                            str3 = CollectionsKt.joinToString(arrayList2, "", "", "", -1, "...", chars -> new String((char[]) chars));
                        }
                        // Two spaces separate the prefix from the address that may follow.
                        sb.append(str3 + "  ");
                    }
                    // An IP made only of spaces passes the earlier emptiness test but is skipped
                    // here, which leaves just the prefix.
                    if (geoIp.getIp() != null && !StringsKt.isBlank(geoIp.getIp())) {
                        String ip2 = geoIp.getIp();
                        if (ip2 == null) {
                            ip2 = "";
                        }
                        // Addresses longer than 14 characters keep their first 14 and gain three
                        // asterisks. For example, a 20-character address shows 14 characters plus
                        // "***", 17 in all.
                        if (ip2.length() > 14) {
                            ip2 = StringsKt.take(ip2, 14) + "***";
                        }
                        sb.append(ip2);
                    }
                    // Replaces the whole text each time, so nothing from an earlier result
                    // remains.
                    homefragment.getBinding().ipInfoText.setText(sb.toString());
                }
                return unit;
        }
    }
}
