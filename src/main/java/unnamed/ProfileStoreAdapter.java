/*
 * Exposes a ProfileStore on top of a ProfileStoreBoundaryInterface delegate. Each call is
 * forwarded only when the MULTI_PROFILE feature reports support; otherwise it throws the exception
 * from SupportFeatures.unsupportedException(). Profile handlers returned by the delegate are cast
 * to ProfileBoundaryInterface and wrapped in a MultiCallbackAdapter.
 */
package unnamed;

import androidx.webkit.Profile;
import androidx.webkit.ProfileStore;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public final class ProfileStoreAdapter implements ProfileStore {

    public static ProfileStoreAdapter instance;

    public final ProfileStoreBoundaryInterface delegate;

    public ProfileStoreAdapter(ProfileStoreBoundaryInterface delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List<String> getAllProfileNames() {
        if (SupportFeatures.MULTI_PROFILE.isSupported()) {
            return delegate.getAllProfileNames();
        } else {
            // The support check runs on every call, so callers must expect this exception from any
            // method here.
            throw SupportFeatures.unsupportedException();
        }
    }

    @Override
    public final boolean deleteProfile(String profileName) {
        if (SupportFeatures.MULTI_PROFILE.isSupported()) {
            return this.delegate.deleteProfile(profileName);
        } else {
            throw SupportFeatures.unsupportedException();
        }
    }

    @Override
    public final Profile getOrCreateProfile(String profileName) {
        if (SupportFeatures.MULTI_PROFILE.isSupported()) {
            // The delegate's handler goes through HashUtils.castToInterface to
            // ProfileBoundaryInterface and is wrapped the same way as in getProfile.
            return new MultiCallbackAdapter(
                    10,
                    (ProfileBoundaryInterface) HashUtils.castToInterface(
                            ProfileBoundaryInterface.class,
                            this.delegate.getOrCreateProfile(profileName)));

        } else {
            throw SupportFeatures.unsupportedException();
        }
    }

    @Override
    public final Profile getProfile(String profileName) {
        if (SupportFeatures.MULTI_PROFILE.isSupported()) {
            InvocationHandler profileObject = delegate.getProfile(profileName);
            // When no profile has that name, the delegate yields null, and null is returned as is
            // instead of being wrapped.
            if (profileObject != null) {
                ProfileBoundaryInterface profile =
                        (ProfileBoundaryInterface) HashUtils.castToInterface(ProfileBoundaryInterface.class, profileObject);
                return new MultiCallbackAdapter(10, profile);
            } else {
                return null;
            }
        } else {
            throw SupportFeatures.unsupportedException();
        }
    }
}
