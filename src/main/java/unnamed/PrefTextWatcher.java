/*
 * Writes the text of an edit field into app settings, with prefKeyIndex choosing which setting key
 * this watcher serves. Indexes 0 through 6 save in afterTextChanged, once an edit is complete.
 * Indexes 0 to 3 also call RulesetRefresher.refresh after saving, while 4 to 6 only store the
 * value. Any other index saves from onTextChanged on every change: index 7 to one key and every
 * remaining index, negatives included, to another.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class PrefTextWatcher implements TextWatcher {

    /**
     * Fixed at construction and used to select the branch in both afterTextChanged and
     * onTextChanged, so one watcher always writes the same key.
     */
    public final int prefKeyIndex;

    public PrefTextWatcher(int prefKeyIndex) {

        this.prefKeyIndex = prefKeyIndex;

    }

    private final void reviewEditable(Editable editable) {



    }

    private final void clearEditable(Editable editable) {



    }

    private final void beforeIntervalChanged(int start, int before, int count, CharSequence s) {



    }

    private final void beforeLengthChanged(int start, int before, int count, CharSequence s) {



    }

    private final void beforePacketsChanged(int start, int before, int count, CharSequence s) {



    }

    private final void beforeMaxSplitChanged(int start, int before, int count, CharSequence s) {



    }

    private final void beforeUserAgentChanged(int start, int before, int count, CharSequence s) {



    }

    private final void beforeSocksPortChanged(int start, int before, int count, CharSequence s) {



    }

    private final void beforeHttpPortChanged(int start, int before, int count, CharSequence s) {



    }

    private final void beforeMuxXudpConcurrencyChanged(int start, int before, int count, CharSequence s) {



    }

    private final void beforeMuxConcurrencyChanged(int start, int before, int count, CharSequence s) {



    }

    private final void onIntervalChanged(int start, int before, int count, CharSequence s) {



    }

    private final void onLengthChanged(int start, int before, int count, CharSequence s) {



    }

    private final void onPacketsChanged(int start, int before, int count, CharSequence s) {



    }

    private final void onMaxSplitChanged(int start, int before, int count, CharSequence s) {



    }

    private final void onUserAgentChanged(int start, int before, int count, CharSequence s) {



    }

    private final void onSocksPortChanged(int start, int before, int count, CharSequence s) {



    }

    private final void onHttpPortChanged(int start, int before, int count, CharSequence s) {



    }

    @Override
    public final void afterTextChanged(Editable editable) {

        String value;

        // Cases 0 to 3 share one pattern: store the text, then refresh so the new value takes
        // effect at once.
        switch (prefKeyIndex) {

            case 0: {

                // String.valueOf turns a null editable into the text "null" rather than a null
                // value.
                value = String.valueOf(editable);

                AppPrefs.prefs.putString("fragmentation_interval", value);

                RulesetRefresher.refresh();
                return;
            }

            case 1: {

                value = String.valueOf(editable);

                AppPrefs.prefs.putString("fragmentation_length", value);

                RulesetRefresher.refresh();
                return;
            }

            case 2: {

                value = String.valueOf(editable);

                AppPrefs.prefs.putString("fragmentation_packets", value);

                RulesetRefresher.refresh();
                return;
            }

            case 3: {

                value = String.valueOf(editable);

                AppPrefs.prefs.putString("fragmentation_maxsplit", value);

                RulesetRefresher.refresh();
                return;
            }

            case 4: {

                // Unlike the other cases, a null editable stores a null value here, not the text
                // "null".
                value = editable != null ? editable.toString() : null;

                AppPrefs.prefs.putString("user_agent_option_text", value);

                return;
            }

            case 5: {

                value = String.valueOf(editable);

                AppPrefs.prefs.putString("pref_socks_port", value);

                return;
            }

            case 6: {

                value = String.valueOf(editable);

                AppPrefs.prefs.putString("pref_http_port", value);

                return;
            }

            // Indexes 7 and above, and negative ones, save nothing here; onTextChanged handles
            // them.
            default: return;

        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        int index = prefKeyIndex;

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        String value;

        // Indexes 0 to 6 fall through to break and save nothing here, because afterTextChanged
        // saves them once the edit ends.
        switch (prefKeyIndex) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;

            // The value is saved on every change, so the stored setting follows each intermediate
            // text; typing "16" stores "1" and then "16".
            case 7: {

                value = String.valueOf(s);

                AppPrefs.prefs.putString("pref_mux_xudp_concurrency", value);

                return;
            }

            // Catches every index outside 0 to 7, including negative ones, and writes them all to
            // the same key.
            default: {

                value = String.valueOf(s);

                AppPrefs.prefs.putString("pref_mux_concurrency", value);

                return;
            }

        }

    }

}
