/*
 * Declares the abstract database type whose implementation must supply the SessionDao.
 */
package unnamed;

public abstract class SessionDatabase extends Empty {
    public abstract SessionDao getSessionDao();
}
