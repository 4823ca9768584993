package core;

/** Keeps which player module the video screens play with; set before such a screen opens. */
public class ApiManager {

    /**
     * Defaults to ModuleRegistry until register is called. Access is synchronized so every thread
     * sees the latest module.
     */
    private static Class<?> sModule = ModuleRegistry.class;

    public static synchronized void register(Class<?> module) {
        sModule = module;
    }

    public static synchronized Class<?> getModule() {
        return sModule;
    }
}
