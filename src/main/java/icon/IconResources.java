package icon;

import androidx.annotation.DrawableRes;

import com.xyzx.zxsq.R;

/**
 * Built-in icons of the "my" page functions, for entries the server sends without an icon url:
 * the drawable named "ic_myself_" + the function's key; 0 (no image) for a key without one.
 */
public class IconResources {

    @DrawableRes
    public static int getIconResId(String key) {
        if (key == null || key.isEmpty()) {
            return 0;
        }
        try {
            // Looked up by name through reflection, with the key lowercased to match resource
            // names: "Gift" finds ic_myself_gift.
            return R.drawable.class.getField("ic_myself_" + key.toLowerCase()).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }
}
