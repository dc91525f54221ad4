/*
 * Creates view models from a fixed set of initializers, each tied to one Kotlin class. It converts
 * the requested Java class to its KClass and takes the first initializer whose class equals it.
 * That initializer is then called with the creation extras.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider$Factory;

import java.util.Arrays;

import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelProvider$Factory
{
    public final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... viewModelInitializerArr)
    {
        this.initializers = viewModelInitializerArr;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras)
    {
        ViewModel viewModel;
        ViewModelInitializer viewModelInitializer;
        ViewModelInitializer[] viewModelInitializerArr = this.initializers;
        KClass kotlinClassOf = PrimitiveTypes.factory.kotlinClassOf(cls);
        // Scans a copy of the array in order, so when two initializers share a class the earliest
        // one wins.
        ViewModelInitializer[] initializers = (ViewModelInitializer[]) Arrays.copyOf(viewModelInitializerArr, viewModelInitializerArr.length);
        int length = initializers.length;
        int i = 0;
        while (true)
        {
            if (i >= length)
            {
                viewModelInitializer = null;
                break;
            }
            ViewModelInitializer viewModelInitializer2 = initializers[i];
            if (Intrinsics.areEqual(viewModelInitializer2.clazz, kotlinClassOf))
            {
                viewModelInitializer = viewModelInitializer2;
                break;
            }
            i++;
        }
        if (viewModelInitializer != null)
        {
            viewModel = (ViewModel) viewModelInitializer.initializer.invoke(creationExtras);
        } else
        {
            viewModel = null;
        }
        // A missing initializer and an initializer returning null both reach Errors.error with a
        // message naming the class; if that call returns, null is returned.
        if (viewModel == null)
        {
            Errors.error(StringHelper.plus("No initializer set for given class ", kotlinClassOf.X()));
        }
        return viewModel;
    }
}
