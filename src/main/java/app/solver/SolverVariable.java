/*
 * Records a variable of the linear system with its id and the rows that use it.
 */
package app.solver;

import java.util.ArrayList;

/**
 * A variable of the linear system: its id, how many rows use it and those rows.
 */
public class SolverVariable {
    public int id;
    public int usageInRowCount;
    public final ArrayList<ArrayRow> rows = new ArrayList<>();

    /** Adds a row that uses this variable; a row already held is not added twice. */
    public final void addToRow(ArrayRow row) {
        // The contains scan keeps each row at most once, at a cost linear in the number of rows
        // held.
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    /** Removes a row that no longer uses this variable. */
    public final void removeFromRow(ArrayRow row) {
        rows.remove(row);
    }
}
