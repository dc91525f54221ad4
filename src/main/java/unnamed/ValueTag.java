/*
 * Immutable record of label, priority, type and index. The three-argument constructor sets index
 * to -1, and the four-argument one takes index explicitly, with label last.
 */
package unnamed;

public final class ValueTag {
	public final String label;
	public final int priority;
	public final int index;
	public final int type;

	public ValueTag(String label, int priority, int type) {
		this.label = label;
		this.priority = priority;
		this.type = type;
		this.index = -1;
	}

	public ValueTag(int priority, int type, int index, String label) {
		this.label = label;
		this.priority = priority;
		this.type = type;
		this.index = index;
	}
}
