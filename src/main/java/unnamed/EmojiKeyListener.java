/*
 * Wraps another KeyListener so backspace and forward delete first try emoji-aware deletion on the
 * Editable; every other call, and any of those two keys the emoji helper does not handle, goes
 * straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    /**
     * Every method except onKeyDown forwards to it unchanged.
     */
    public final KeyListener delegate;

    public EmojiKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i2, KeyEvent keyEvent) {
        boolean retVal;
        // 67 is backspace, 112 is forward delete
        if (i2 != 67) {
            // handleOnKeyDown deletes forward for 112 and backward for 67; any other key code gives
            // false here and is passed to the delegate.
            retVal = i2 != 112 ? false : androidx.emoji2.text.EmojiCompat.handleOnKeyDown(editable, i2, keyEvent);
        } else {
            retVal = androidx.emoji2.text.EmojiCompat.handleOnKeyDown(editable, i2, keyEvent);
        }
        if (retVal) {
            // When the emoji helper consumed the key, meta state such as shift is reset as after a
            // normal key press, and the delegate never sees the event.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else if(this.delegate.onKeyDown(view, editable, i2, keyEvent)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i2, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i2, keyEvent);
    }
}
