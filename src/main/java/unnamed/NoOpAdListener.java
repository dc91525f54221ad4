/*
 * Implements zzafh and adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafh;

public final class NoOpAdListener implements zzafh {}
