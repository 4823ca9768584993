package listener;

/** A home tab page that redraws the shared header with its own scroll alpha when shown. */
public interface HeaderAlphaListener {
    /**
     * Called when the page is shown, so the header matches that page's scroll.
     */
    void setMainHeaderViewAlpha();
}
