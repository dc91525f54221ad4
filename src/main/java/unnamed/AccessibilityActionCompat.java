/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with its numeric id, an
 * optional AccessibilityViewCommand and the class describing the arguments the action takes. The
 * static initializer constructs one instance for each standard action id. A few of them (click,
 * scrolling, expand, dismiss) are kept in static fields, and the rest are created without being
 * stored here. When no platform action object is available, either because the id is a legacy bit
 * flag or because the running SDK is too old, the constructor builds a fresh AccessibilityAction
 * from the id and label. Equality and hashing depend only on the wrapped action, and toString
 * names the action through ActionNames.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class AccessibilityActionCompat {
    /**
     * Assigned in the static block from instances created there; the other standard actions are
     * constructed but not referenced by any field.
     */
    public static final AccessibilityActionCompat click;
    public static final AccessibilityActionCompat scrollForward;
    public static final AccessibilityActionCompat scrollToPosition;
    public static final AccessibilityActionCompat scrollBackward;
    public static final AccessibilityActionCompat expand;
    public static final AccessibilityActionCompat dismiss;
    public static final AccessibilityActionCompat scrollUp;
    public static final AccessibilityActionCompat scrollDown;
    public static final AccessibilityActionCompat scrollInDirection;
    /**
     * The platform AccessibilityAction; getId and toString cast it, so it must hold an
     * AccessibilityNodeInfo.AccessibilityAction.
     */
    public final Object action;
    public final AccessibilityViewCommand command;
    public final int actionId;
    /**
     * Argument class given to the constructor, e.g. MoveAtGranularityArguments for ids 256 and
     * 512; null when the action takes no arguments.
     */
    public final Class viewClass;

    static {
        // Ids 1 through 2097152 are the platform's single-bit legacy action constants, each double
        // the last (ACTION_CLICK is 16, ACTION_SCROLL_FORWARD is 4096). With a null action the
        // constructor turns each one into a new AccessibilityAction with no label.
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        AccessibilityActionCompat clickAction = new AccessibilityActionCompat(16);
        click = clickAction;
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        new AccessibilityActionCompat(256, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(512, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(1024, MoveHtmlArguments.class);
        new AccessibilityActionCompat(2048, MoveHtmlArguments.class);
        AccessibilityActionCompat scrollForwardAction = new AccessibilityActionCompat(4096);
        scrollForward = scrollForwardAction;
        AccessibilityActionCompat scrollBackwardAction = new AccessibilityActionCompat(8192);
        scrollBackward = scrollBackwardAction;
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, SetSelectionArguments.class);
        AccessibilityActionCompat expandAction = new AccessibilityActionCompat(262144);
        expand = expandAction;
        new AccessibilityActionCompat(524288);
        AccessibilityActionCompat dismissAction = new AccessibilityActionCompat(1048576);
        dismiss = dismissAction;
        new AccessibilityActionCompat(2097152, SetTextArguments.class);
        // From here on the platform's predefined AccessibilityAction objects are passed in, so the
        // constructor keeps them as given and the resource id only becomes actionId.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        AccessibilityActionCompat scrollToPositionAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArguments.class);
        scrollToPosition = scrollToPositionAction;
        AccessibilityActionCompat scrollUpAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        scrollUp = scrollUpAction;
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        AccessibilityActionCompat scrollDownAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        scrollDown = scrollDownAction;
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Actions added in later SDK levels are read only when sdkInt reaches that level. Below it
        // null is passed and the constructor creates an equivalent action from the resource id,
        // e.g. ACTION_PAGE_UP on SDK 28 becomes new AccessibilityAction(accessibilityActionPageUp,
        // null).
        int sdkInt = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Api34Actions.scrollInDirection() is called only on SDK 34 or later, so older devices
        // never reach that newer member through this line.
        AccessibilityActionCompat scrollInDirectionAction = new AccessibilityActionCompat(sdkInt >= 34 ? Api34Actions.scrollInDirection() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
        scrollInDirection = scrollInDirectionAction;
        int sdkExtension = VersionFlags.sdkExtension;
        // Needs both SDK 36 and a full SDK version of at least 3600001; the && means
        // FullSdkVersion.get() runs only on SDK 36 or later. If either check fails, the action is
        // built from the raw id 16908383 instead.
        new AccessibilityActionCompat(sdkInt >= 36 && FullSdkVersion.get() >= 3600001 ? Api36Actions.newAction() : null, 16908383, null, null, null);
    }

    /**
     * The id is stored as actionId even when a non-null action is given, so actionId and getId()
     * can differ if a caller passes an action with another id. The label is used only when action
     * is null.
     */
    public AccessibilityActionCompat(Object action, int id, String label, AccessibilityViewCommand command, Class argumentClass) {
        this.actionId = id;
        this.command = command;
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.action = action;
        }
        this.viewClass = argumentClass;
    }

    public AccessibilityActionCompat(int id) {
        this(null, id, null, null, null);
    }

    public AccessibilityActionCompat(int id, Class argumentClass) {
        this(null, id, null, null, argumentClass);
    }

    /**
     * Reads the id from the wrapped action, not from actionId; throws ClassCastException if a
     * caller passed an action that is not an AccessibilityAction.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Two wrappers are equal when their wrapped actions are equal, whatever their command or
     * argument class; hashCode uses the same action, so equal wrappers hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) other).action;
        Object ownAction = this.action;
        // Null-safe comparison in which two null actions count as equal, although both constructor
        // paths always leave action non-null.
        if (ownAction != null ? ownAction.equals(otherAction) : otherAction == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object ownAction = this.action;
        if (ownAction != null) {
            return ownAction.hashCode();
        }
        return 0;
    }

    /**
     * Looks up a symbolic name for actionId, which name.equals requires to be non-null. When the
     * name is ACTION_UNKNOWN and the action has a label, the label is printed instead, e.g. a
     * custom action labelled Archive prints "AccessibilityActionCompat: Archive".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
        String name = ActionNames.symbolicName(this.actionId);
        if (name.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel().toString();
        }
        builder.append(name);
        return builder.toString();
    }
}
