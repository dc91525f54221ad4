/*
 * Turns an image-capture use-case config into a capture settings request. The base modifier
 * unpacks the config first. Then the config's capture option, when present, is applied as an
 * Integer to a fresh options bundle. The bundle's target settings are wrapped in a ConfigRequest
 * and added to the sink. One shared instance is exposed.
 */
package unnamed;

import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class ImageCaptureExtender extends CaptureOptionsModifier {
    public static final ImageCaptureExtender instance = new ImageCaptureExtender();

    @Override
    public final void unpack(UseCaseConfig config, CaptureCallbackSink updateSink) {
        super.unpack(config, updateSink);
        // Any other config type is reported, and nothing beyond the base call's output reaches the
        // sink.
        if (!(config instanceof ImageCaptureOptions)) {
            Errors.reportError("config is not ImageCaptureConfig");
            return;
        }
        ReadableConfig imageCaptureConfig = (ImageCaptureOptions) config;
        MultiCallbackAdapter mutableOptionsBundle = new MultiCallbackAdapter(2);
        OptionKey intCaptureConfigOption = ImageCaptureOptions.CAPTURE_OPTION;
        // The option is applied only after this check passes, so the bundle otherwise keeps its
        // initial settings.
        if (imageCaptureConfig.i(intCaptureConfigOption)) {
            CaptureOptionsHelper.apply((Integer) imageCaptureConfig.f(intCaptureConfigOption), mutableOptionsBundle);
        }
        updateSink.add(new ConfigRequest(4, androidx.camera.core.impl.c.a((CaptureSettings) mutableOptionsBundle.target)));
    }
}
