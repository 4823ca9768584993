package core;

/**
 * The player module the video screens register before they open (ApiManager.register): playback
 * through the system media player, which the video player library uses.
 */
public final class ModuleRegistry {

    /**
     * Used only as a class token and never instantiated.
     */
    private ModuleRegistry() {
    }
}
