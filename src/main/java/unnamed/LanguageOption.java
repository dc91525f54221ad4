package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The languages the settings offer; value is what pref_language stores. */
public enum LanguageOption {
    AUTO("auto"),
    ENGLISH("en"),
    CHINA("zh-rCN"),
    TRADITIONAL_CHINESE("zh-rTW"),
    VIETNAMESE("vi"),
    RUSSIAN("ru"),
    PERSIAN("fa"),
    ARABIC("ar"),
    BANGLA("bn"),
    BAKHTIARI("bqi-rIR");

    public static final List<LanguageOption> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;

    LanguageOption(String value) {
        this.value = value;
    }
}
