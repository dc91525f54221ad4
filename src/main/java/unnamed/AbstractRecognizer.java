/*
 * Recognizer base: accepts tests a ScanInput, and findMatches returns its Route matches.
 */
package unnamed;

public abstract class AbstractRecognizer extends BaseTask {
    public abstract boolean accepts(ScanInput input);

    public abstract Route[] findMatches(ScanInput input);

    public AbstractRecognizer(int type) {
        super(type);
    }
}
