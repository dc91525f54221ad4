/*
 * Builds one shared AnalysisConfig at class load from an AnalysisConfigBuilder's options and
 * exposes it as DEFAULTS; the class holds no other state.
 */
package unnamed;

import androidx.camera.core.impl.ConfigProvider;
import androidx.camera.core.impl.ImageInputConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class CameraDefaults implements ConfigProvider {
        
    public static final AnalysisConfig DEFAULTS;
    
    // Builds the default option set once
    static {
        RemoteConfig strategy = RemoteConfig.DEFAULT; 
        SizeStrategy ds = SizeStrategy.DEFAULT;
        SizeSelector d = new SizeSelector(strategy, ds, null);
        AnalysisConfigBuilder sPlit = new AnalysisConfigBuilder();
        
        // UseCaseConfig.y gets 4; ImageOutputConfig.k and MODE_OPTION both get 0 through the
        // reused tmp.
        Integer tmp = 4;
        final OptionKey sTrategy = (UseCaseConfig.y);
        final ConfigOptions opt = sPlit.options;
        opt.put(sTrategy, tmp);
        
        tmp = 0;
        opt.put(ImageOutputConfig.k, tmp);
        
        opt.put(ImageOutputConfig.s, d);
        opt.put(AnalysisConfig.MODE_OPTION, tmp);
        opt.put(ImageInputConfig.j, ColorRange.STANDARD);
        // All five puts land before wrapping, and being static final, the result is built once and
        // shared by every reader.
        final AnalysisConfig config = new AnalysisConfig(androidx.camera.core.impl.c.c(opt));
        
        DEFAULTS = config;
    }
}
