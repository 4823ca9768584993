package emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji in comment texts. Emoji (characters beyond the basic plane) are sent to the server as
 * "[e:1f600]" codes, which its text columns can keep; shown texts get the characters back.
 */
public class EmojiUtils {

    /**
     * Four to six hex digits cover every code point up to 10FFFF; encode writes only five- or
     * six-digit codes, but four-digit ones typed into a text are decoded too.
     */
    private static final Pattern CODE = Pattern.compile("\\[e:([0-9a-fA-F]{4,6})]");

    /** The text as it is posted: every emoji replaced by its code. */
    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            // Only characters outside the basic plane are coded; a lone surrogate comes back from
            // codePointAt as itself and is kept as it is.
            if (Character.isSupplementaryCodePoint(cp)) {
                // Lowercase hex without padding: U+1F600 becomes "[e:1f600]".
                sb.append("[e:").append(Integer.toHexString(cp)).append(']');
            } else {
                sb.append((char) cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /** The text as it is shown: emoji codes turned back into the emoji. */
    public static SpannableString parseEmoji(Context context, String text) {
        if (text == null) {
            return new SpannableString("");
        }
        Matcher m = CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int cp = Integer.parseInt(m.group(1), 16);
            // A code above 10FFFF, such as "[e:ffffff]", stays as literal text.
            String replacement = Character.isValidCodePoint(cp) ? new String(Character.toChars(cp)) : m.group();
            // quoteReplacement makes the replacement go in literally, never read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return new SpannableString(sb.toString());
    }
}
