/*
 * Implements the consent information interface by holding a preference store and a helper,
 * together with a lock object and an initialized flag that starts as false.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;

public final class ConsentInformationImpl implements ConsentInformation {

    public final PreferenceStore preferences;
    public final ConsentHelper helper;

    public final Object lock = new Object();
    public boolean initialized = false;

    public ConsentInformationImpl(PreferenceStore preferences, ConsentHelper helper) {
        this.preferences = preferences;
        this.helper = helper;
    }


}
