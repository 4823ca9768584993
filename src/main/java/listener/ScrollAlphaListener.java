package listener;

/** Told the header alpha (0 transparent .. 1 opaque) as a page scrolls. */
public interface ScrollAlphaListener {
    /**
     * Set the header's alpha straight from this value; it is already within 0..1.
     */
    void onAlphaChanged(float alpha);
}
