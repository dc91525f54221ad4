package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** An AndroidViewModel that keeps its application in a field its subclasses read. */
public class BaseViewModel extends AndroidViewModel {
    public final Application application;

    public BaseViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
