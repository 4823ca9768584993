package common;

import java.util.regex.Pattern;

public class StringUtils {

    /** Whether the whole input matches the regular expression; null input never does. */
    public static boolean matches(String regex, String input) {
        // The regex is compiled on every call and must match the entire input, not just part of
        // it.
        return input != null && Pattern.matches(regex, input);
    }
}
