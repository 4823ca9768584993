/*
 * A plain holder whose fields all start null and are filled through setters. Size and version are
 * kept as display strings, not numbers.
 */
package model;

import android.graphics.drawable.Drawable;

/** An apk file found on the device, as listed for choosing one to upload. */
public class ApkInfo {

    private String name;
    /**
     * Holds a Drawable, so a list of these keeps every icon in memory.
     */
    private Drawable icon;
    private String path;
    /**
     * A string, so nothing here can sort or compare sizes numerically.
     */
    private String size;
    private String version;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
