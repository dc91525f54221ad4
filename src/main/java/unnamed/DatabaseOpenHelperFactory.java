package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public final SupportSQLiteOpenHelper b(OpenHelperConfig config) {
        // Builds a new helper on every call. Z, r0 and s0 are cast to the context, name and
        // callback types.
        return new OpenHelperImpl(
                (Context) config.Z,
                (String) config.r0,
                (OpenHelperCallback) config.s0,
                config.X,
                config.Y);
    }
}
