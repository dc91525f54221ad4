/*
 * A click listener that opens the drop-down list of its owner's AutoCompleteTextView, with the
 * mode fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropDownClickListener implements View.OnClickListener {
    public final DropDownHost owner;
    public final int mode;

    public DropDownClickListener(DropDownHost host, int i) {
        this.mode = i;
        this.owner = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((AutoCompleteTextView) this.owner.binding.dropDownInput).showDropDown();
                return;
            // Mode 1 requests focus before showing the list. Mode 0 and every other value only
            // show it, so an unknown mode still opens the drop-down.
            case 1:
                InputBinding inputBinding = this.owner.binding;
                ((AutoCompleteTextView) inputBinding.dropDownInput).requestFocus();
                ((AutoCompleteTextView) inputBinding.dropDownInput).showDropDown();
                return;
            default:
                ((AutoCompleteTextView) this.owner.binding.dropDownInput).showDropDown();
                return;
        }
    }
}
