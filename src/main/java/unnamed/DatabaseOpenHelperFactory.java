package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class DatabaseOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        // Builds a new helper on every call. The configuration's context, name and callback are
        // passed on unchanged.
        return new FrameworkSQLiteOpenHelper(
                config.context,
                config.name,
                config.callback,
                config.useNoBackupDirectory,
                config.allowDataLossOnRecovery);
    }
}
