/*
 * Lazily yields one of two values, chosen by kind. Kind 0 gives the File where a preferences
 * DataStore lives, built from a Context and a DataStoreDelegate's fileName. Any other kind gives
 * the ViewModelProvider.Factory to use, preferring the store owner's default factory and falling
 * back to the SettingFragment's. owner and source are untyped and cast inside each branch, so each
 * kind must be built with matching argument types or a() throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dev.pribevia.v2box.ui.settings.SettingFragment;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class FactoryProvider extends FunctionBase implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object source;

    public FactoryProvider(Object owner, int kind, Object source) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object a() {
        int selector = this.kind;
        Object first = this.owner;
        Object second = this.source;
        switch (selector) {
            case 0:
                {
                    // Preferences DataStore file: <files>/datastore/<name>.preferences_pb
                    Context context = (Context) first;
                    String fileName = ((DataStoreDelegate) second).fileName;
                    String fullName = Checks.combine(".preferences_pb", fileName);
                    // The path is based on the application context's files directory, so it is the
                    // same whichever Context was passed.
                    return new File(context.getApplicationContext().getFilesDir(), Checks.combine(fullName, "datastore/"));
                }
            default:
                {
                    // source is a Lazy, and getValue() here resolves the ViewModelStoreOwner only
                    // when a factory is requested.
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) second).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    // The owner's own default factory wins; the fragment's b() is used only when
                    // the owner has no default factory or returns null.
                    if (factoryOwner != null) {
                        factory = factoryOwner.b();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((SettingFragment) first).b();
                    return factory;
                }
        }
    }
}
