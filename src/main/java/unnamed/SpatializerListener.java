/*
 * Forwards both spatializer change events, availability and enabled state, to the callback's
 * onStateChanged, and ignores the Spatializer and the new boolean value.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
	public final SpatializerCallback listener;

	public SpatializerListener(SpatializerMonitor monitor, SpatializerCallback spatializerCallback) {
		this.listener = spatializerCallback;
	}

	@Override
	public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean z) {
		this.listener.onStateChanged();
	}

	@Override
	public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean z) {
		this.listener.onStateChanged();
	}
}
