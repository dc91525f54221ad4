/*
 * Builds the configuration for the PreviewCase use case on top of a ConfigOptions store: the
 * constructor checks and fills required entries, E() exposes the same options for further edits,
 * and O() wraps them into a PreviewCaseConfig. Every change goes to the options object passed in,
 * so the caller's store and the builder share state.
 */
package unnamed;

import androidx.camera.core.impl.ImageInputConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.internal.TargetConfig;
import androidx.camera.core.internal.ThreadConfig;

import java.util.UUID;

public final class PreviewConfigBuilder implements UseCaseConfig.Builder, ImageOutputConfig.Builder, ImageInputConfig.Builder, ThreadConfig.Builder {
    
    public final ConfigOptions options;
    
    public PreviewConfigBuilder(ConfigOptions options) {
        this.options = options;
        // rejects a target class other than the preview use case
        Object clsException;
        // A missing key surfaces as IllegalArgumentException and is treated as null, so only an
        // explicitly different class is rejected.
        try {
            clsException = options.get(TargetConfig.H);
        } catch (IllegalArgumentException arex) {
            clsException = null;
        }
        
        Class clz = (Class) clsException;
        if (clz != null && (!clz.equals(PreviewCase.class))) {
            ArgumentErrors.report("Invalid target class configuration for ", this, ": ", clz);
            throw null;
        }
        
        // C and H are always overwritten, while G and n below are filled only when absent.
        this.options.put(UseCaseConfig.C, CaptureKind.PREVIEW);

        this.options.put(TargetConfig.H, PreviewCase.class);
        // sets Target name if previous value absent
        Object str;
        try {
            str = this.options.get(TargetConfig.G);
        } catch (IllegalArgumentException arex) {
            str = null;
        }
        
        if (str == null) {
            // Appending a random UUID gives each builder without a preset value a distinct G: the
            // canonical name, a '-', then the UUID text.
            this.options.put(TargetConfig.G, PreviewCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
        
        Object val;
        try {
            val = options.get(ImageOutputConfig.n);
        } catch (IllegalArgumentException arex) {
            // An absent n is read as -1 so it follows the same path as an explicit -1; either way
            // 2 is stored, and any other value is kept.
            val = -1;
        }
        if ((Integer) val == -1) {
            options.put(ImageOutputConfig.n, 2);
            
        }
    }
    
    public PreviewConfigBuilder() {
        this(ConfigOptions.create());
    }
    
    @Override
    public final MutableConfig E() {
        // Returns the live options object, so edits made through it affect later O() calls.
        return this.options;
    }
    
    @Override
    public final UseCaseConfig O() {
        return new PreviewCaseConfig(androidx.camera.core.impl.c.c(this.options));
    }
    
}
