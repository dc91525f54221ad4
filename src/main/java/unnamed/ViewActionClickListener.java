/*
 * Serves many views with one click listener, where mode decides both the type that target is cast
 * to and the action. Depending on mode, a click finishes an action mode, dispatches a dialog
 * button's message, cancels a sheet dialog, checks a bottom-navigation item, collapses a toolbar's
 * expanded action view, dismisses a popup, finishes an activity with a close reason, or marks a
 * cancellation token. The target's type must match its mode, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

public final class ViewActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ViewActionClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Fixes mode 5, so a click dismisses the popup; a null controller is rejected at once.
     */
    public ViewActionClickListener(PopupController popupController) {
        this.mode = 5;
        Objects.requireNonNull(popupController);
        this.target = popupController;
    }

    @Override
    public final void onClick(View v) {
        Message message;
        switch (this.mode) {
            case 0:
                ((ActionModeController) this.target).finish();
                return;
            case 1:
                DialogButtonController controller = (DialogButtonController) this.target;
                // The clicked view is matched to a button by identity, and its stored message is
                // copied with Message.obtain, so the original stays usable for later clicks.
                if (v == controller.positiveButton) {
                    Message positive = controller.positiveMessage;
                    message = positive != null ? Message.obtain(positive) : null;
                } else if (v == controller.negativeButton) {
                    Message negative = controller.negativeMessage;
                    message = negative != null ? Message.obtain(negative) : null;
                } else if (v == controller.neutralButton) {
                    Message neutral = controller.neutralMessage;
                    message = neutral != null ? Message.obtain(neutral) : null;
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whichever view was clicked, message 1 carrying the dialog then goes to the
                // controller's handler, after any button message.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 2:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                // Nothing happens unless the dialog is cancelable and showing; when the theme
                // lacks the attribute, closing on an outside touch defaults to true.
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // Read the theme's close-on-touch-outside setting once
                    if (!sheetDialog.cancelOnTouchOutsideSet) {
                        TypedArray array = sheetDialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        sheetDialog.cancelOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        sheetDialog.cancelOnTouchOutsideSet = true;
                    }
                    if (sheetDialog.cancelOnTouchOutside) {
                        sheetDialog.cancel();
                    }
                }
                return;
            case 3:
                NavItemView itemView = (NavItemView) v;
                BottomNavMenuView menuView = (BottomNavMenuView) this.target;
                MenuItemImpl itemData = itemView.getItemData();
                NavMenu navMenu = menuView.menu;
                NavMenuPresenter presenter = menuView.presenter;
                // performItemAction runs first, and the item becomes checked when it is checkable
                // and either the action was not handled or left it checked; a checkable, unchecked
                // item whose action is handled stays unchecked.
                boolean handled = navMenu.builder.performItemAction(itemData, presenter, 0);
                if (itemData != null && itemData.isCheckable() && (!handled || itemData.isChecked())) {
                    menuView.setCheckedItem(itemData);
                    return;
                } else {
                    return;
                }
            case 4:
                ExpandedViewPresenter expandedPresenter = ((Toolbar) this.target).d1;
                // When the toolbar's d1 is null or has no expanded item, the click does nothing.
                MenuItemImpl menuItemImpl = expandedPresenter == null ? null : expandedPresenter.currentExpandedItem;
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                    return;
                }
                return;
            case 5:
                ((PopupController) this.target).dismiss(true);
                return;
            case 6:
                ActivityCloseHandler closeHandler = (ActivityCloseHandler) this.target;
                // The reason is stored before finish is called, so any code that runs while the
                // activity finishes already sees 2.
                closeHandler.closeReason = 2;
                closeHandler.activity.finish();
                return;
            default:
                ((CancellationHolder) this.target).token.cancelled = true;
                return;
        }
    }
}
