/*
 * Holds the worker-factory log tag, computed once by LogTags.prefixedTag when the class loads.
 */
package unnamed;

public abstract class WorkerFactoryHolder {
	
	public static final String tag = LogTags.prefixedTag("WorkerFactory");

	public static final String getTag() {
		return tag;
	}
}
