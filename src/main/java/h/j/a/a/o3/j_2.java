package h.j.a.a.o3;

/**
 * Answers of the user agreement dialog.
 */
public interface j_2 {
    /** Agree. */
    void a();

    /** Refuse. */
    void b();

    /** Browse only. */
    void c();
}
