package prize;

/** One prize on the lucky-draw dial: its name and icon. */
public class PrizeItem {

    private final String name;
    private final String iconUrl;

    /**
     * Both fields are final and set only here; neither is checked for null.
     */
    public PrizeItem(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
