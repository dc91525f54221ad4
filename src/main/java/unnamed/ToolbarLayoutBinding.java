/*
 * View binding that stores references to one layout's views: a ConstraintLayout root, a Toolbar, a
 * title TextView, an ImageView and two EditText fields. The constructor only stores the views it
 * is given, and getRoot returns the root layout as ViewBinding requires.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final ImageView imageView;
    /**
     * The two EditText fields are told apart only by their order in the constructor, so arguments
     * passed in the wrong order would swap them.
     */
    public final EditText firstInput;
    public final EditText secondInput;
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleView;

    public ToolbarLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, EditText editText, EditText editText2, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.titleView = textView;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
