package unnamed;

public abstract class InputMergerTags {
    public static final String TAG;
    
    static {
        // Created once when the class loads and shared by every user of TAG.
        TAG = TagFactory.createTag("InputMerger");
    }
}
