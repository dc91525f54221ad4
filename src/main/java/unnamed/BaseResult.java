/*
 * Declares an abstract result base that adds nothing to Base.
 */
package unnamed;

public abstract class BaseResult extends Base {}
