/*
 * ViewPropertyAdapter is a float property that reads and writes one View transform value, chosen
 * by kind. Kind 0 is alpha, 1 is scaleX, 2 is scaleY, 3 is rotation, 4 is rotationX, and any other
 * value is rotationY. The setter and getter share this mapping, so a value that is set reads back
 * through the same kind. The target is cast to View without a check.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAdapter extends FloatValueProperty {
    /**
     * Values above 4 all select rotationY.
     */
    public final int kind;

    public ViewPropertyAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void setPropertyValue(PropertyTarget target, float f) {
        View view = (View) (Object) target;
        switch (this.kind) {
            case 0:
                view.setAlpha(f);
                return;
            case 1:
                view.setScaleX(f);
                return;
            case 2:
                view.setScaleY(f);
                return;
            case 3:
                view.setRotation(f);
                return;
            case 4:
                view.setRotationX(f);
                return;
            default:
                view.setRotationY(f);
                return;
        }
    }

    @Override
    public final float getPropertyValue(PropertyTarget target) {
        View view = (View) (Object) target;
        switch (this.kind) {
            case 0:
                return view.getAlpha();
            case 1:
                return view.getScaleX();
            case 2:
                return view.getScaleY();
            case 3:
                return view.getRotation();
            case 4:
                return view.getRotationX();
            default:
                return view.getRotationY();
        }
    }
}
