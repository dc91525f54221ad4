package unnamed;

import java.io.File;

public final class FileUtils {
    public static File childFile(File dir, String name) {
        return new File(dir, name);
    }
}
