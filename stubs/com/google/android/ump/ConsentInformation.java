// Stand-in for Google's UMP consent service, which is not served: whether ads may be requested, from the stored consent state.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
