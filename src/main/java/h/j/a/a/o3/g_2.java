package h.j.a.a.o3;

/**
 * Called when the splash ad is over (closed or failed).
 */
public interface g_2 {
    void skipNextPager();
}
