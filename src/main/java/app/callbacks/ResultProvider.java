package app.callbacks;

public interface ResultProvider {
    l5.g_2 getDefault();

    /**
     * Like getDefault, but the result depends on the forced flag.
     */
    l5.g_2 getForced(boolean forced);
}
