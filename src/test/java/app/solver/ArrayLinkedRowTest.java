/*
 * Exercises ArrayLinkedRow as a row of variable coefficients through insert, read by index,
 * substitution of a defined variable, negation, scaling and the dropping of near-zero entries,
 * checking each variable's row bookkeeping along the way.
 */
package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArrayLinkedRowTest {
    /**
     * This is the shared store where variables are found by id.
     */
    private final VariableStore pool = new VariableStore();

    private SolverVariable variable(int id) {
        SolverVariable variable = new SolverVariable();
        variable.id = id;
        // Each variable is registered at its id so the row can resolve ids back to variables.
        pool.variables[id] = variable;
        return variable;
    }

    @Test
    public void rowReadsBackSubstitutesScalesAndDropsNearZero() {
        SolverVariable x = variable(0);
        SolverVariable y = variable(1);
        SolverVariable z = variable(2);
        ArrayRow owner = new ArrayRow();
        ArrayLinkedRow row = new ArrayLinkedRow(owner, pool);
        row.put(y, 3);
        row.put(x, 2);
        // Kept in id order whatever the insertion order.
        assertEquals(2, row.getCurrentSize());
        assertSame(x, row.getVariable(0));
        assertEquals(2f, row.getVariableValue(0), 0f);
        assertSame(y, row.getVariable(1));
        assertEquals(3f, row.getVariableValue(1), 0f);
        // Adding a variable to a row counts one use on it and records the owning ArrayRow in its
        // rows set.
        assertEquals(1, x.usageInRowCount);
        assertTrue(x.rows.contains(owner));

        // y = 4z substituted: {x:2, y:3} becomes {x:2, z:12}.
        ArrayRow definition = new ArrayRow();
        definition.variable = y;
        definition.variables = new ArrayLinkedRow(definition, pool);
        definition.variables.put(z, 4);
        // use returns y's old coefficient, 3; x is untouched, and z gets 3 × 4 = 12.
        assertEquals(3f, row.use(definition, true), 0f);
        assertEquals(2, row.getCurrentSize());
        assertFalse(row.contains(y));
        // Removing y also drops the owner from y's rows set.
        assertFalse(y.rows.contains(owner));
        assertEquals(2f, row.get(x), 0f);
        assertEquals(12f, row.get(z), 0f);

        row.invert();
        // invert negates the row to x:-2, z:-12, and dividing by 2 gives -1 and -6.
        row.divideByAmount(2);
        assertEquals(-1f, row.get(x), 0f);
        assertEquals(-6f, row.get(z), 0f);

        // -1 + 0.9996 is within 0.001 of zero, so x leaves the row.
        row.add(x, 0.9996f, true);
        assertEquals(1, row.getCurrentSize());
        assertFalse(row.contains(x));
        assertEquals(0, x.usageInRowCount);
        // z moves to index 0 once x is gone.
        assertSame(z, row.getVariable(0));
    }
}
