/*
 * Holds the worker-factory log tag, computed once by Logger.tagWithPrefix when the class loads.
 */
package unnamed;

import androidx.work.Logger;

public abstract class WorkerFactoryHolder {
	
	public static final String tag = Logger.tagWithPrefix("WorkerFactory");

	public static final String getTag() {
		return tag;
	}
}
