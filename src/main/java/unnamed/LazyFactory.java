/*
 * Deferred producer whose invoke result depends on kind: a data file under the application's files
 * directory, or an empty array sized to a Flow array.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class LazyFactory implements Function0 {
    public final int kind; // 0=file, otherwise chunks
    public final Object source; // Context or Flow[]

    public LazyFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            Context ctx = (Context) source;
            Context app = ctx.getApplicationContext();
            return new File(app.getFilesDir(), TextUtil.prefixed("ad_quality_data.pb", "datastore/"));
        } else {
            Flow[] flows = (Flow[]) source;
            // Slots start null, one per flow; three flows give a length-3 array.
            return new ChunkHolder[flows.length];
        }
    }
}
