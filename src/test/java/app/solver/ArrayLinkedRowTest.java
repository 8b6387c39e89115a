package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArrayLinkedRowTest {
    private final VariableStore pool = new VariableStore();

    private j_2 variable(int id) {
        j_2 variable = new j_2();
        variable.b = id;
        pool.variables[id] = variable;
        return variable;
    }

    @Test
    public void rowReadsBackSubstitutesScalesAndDropsNearZero() {
        j_2 x = variable(0);
        j_2 y = variable(1);
        j_2 z = variable(2);
        c_2 owner = new c_2();
        ArrayLinkedRow row = new ArrayLinkedRow(owner, pool);
        row.c(y, 3);
        row.c(x, 2);
        // Kept in id order whatever the insertion order.
        assertEquals(2, row.d());
        assertSame(x, row.h(0));
        assertEquals(2f, row.a(0), 0f);
        assertSame(y, row.h(1));
        assertEquals(3f, row.a(1), 0f);
        assertEquals(1, x.l);
        assertTrue(x.rows.contains(owner));

        // y = 4z substituted: {x:2, y:3} becomes {x:2, z:12}.
        c_2 definition = new c_2();
        definition.a = y;
        definition.d = new ArrayLinkedRow(definition, pool);
        definition.d.c(z, 4);
        assertEquals(3f, row.b(definition, true), 0f);
        assertEquals(2, row.d());
        assertFalse(row.i(y));
        assertFalse(y.rows.contains(owner));
        assertEquals(2f, row.g(x), 0f);
        assertEquals(12f, row.g(z), 0f);

        row.k();
        row.j(2);
        assertEquals(-1f, row.g(x), 0f);
        assertEquals(-6f, row.g(z), 0f);

        // -1 + 0.9996 is within 0.001 of zero, so x leaves the row.
        row.f(x, 0.9996f, true);
        assertEquals(1, row.d());
        assertFalse(row.i(x));
        assertEquals(0, x.l);
        assertSame(z, row.h(0));
    }
}
