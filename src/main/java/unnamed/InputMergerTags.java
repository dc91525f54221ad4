/*
 * Gives the input-merger logger a shared tag built through the work library's tag prefix helper.
 */
package unnamed;

import androidx.work.Logger;

public abstract class InputMergerTags {
    public static final String TAG;
    
    static {
        TAG = Logger.tagWithPrefix("InputMerger");
    }
}
