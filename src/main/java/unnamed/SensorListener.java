/*
 * Base sensor listener that ignores accuracy changes and sends every reading to onSensorEvent.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListener implements SensorEventListener {
   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   /**
    * Subclasses put their handling here, since both platform callbacks are final.
    */
   public abstract void onSensorEvent(SensorEvent event);

   @Override
   public final void onSensorChanged(SensorEvent event) {
      this.onSensorEvent(event);
   }
}
