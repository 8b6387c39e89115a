package app.solver;

import java.util.ArrayList;

/**
 * A variable of the linear system: its id (b), how many rows use it (l) and those rows.
 */
public class j_2 {
    public int b;
    public int l;
    public final ArrayList<c_2> rows = new ArrayList<>();

    /** Adds a row that uses this variable; a row already held is not added twice. */
    public final void a(c_2 row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    /** Removes a row that no longer uses this variable. */
    public final void b(c_2 row) {
        rows.remove(row);
    }
}
