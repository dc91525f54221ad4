/*
 * Abstract step mapping a current string and a tail list to a list.
 */
package unnamed;

import java.util.List;

public abstract class ListProcessor {
    public abstract List process(String current, List tail);
}
