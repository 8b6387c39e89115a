package app.solver;

import java.util.Arrays;

import app.solver.c_2;
import app.solver.j_2;

/**
 * Row coefficients stored as a linked list inside parallel arrays, ordered by variable id.
 */
public final class ArrayLinkedRow implements c_2.a_2 {

    public final c_2 system;
    public int size  = 0;
    /**
     * Starts at 8 and doubles whenever no free slot remains.
     */
    public int capacity  = 8;
    /**
     * The three arrays share one length and one slot index per entry; -1 in variableIds marks a
     * freed slot.
     */
    public int variableIds[]  = new int[capacity];
    public int nextIndexes[]  = new int[capacity];
    public float values[]  = new float[capacity];
    /**
     * -1 means the row is empty; list order follows nextIndexes from here and ends at -1.
     */
    public int head  = -1;
    public int tail  = -1;
    /**
     * tail is the highest slot handed out; once it reaches the array end, full is set and inserts
     * look for freed slots instead.
     */
    public boolean full  = false;
    public final VariableStore pool;

    public ArrayLinkedRow(c_2 linearSystem, VariableStore pool) {
        this.pool = pool;
        this.system = linearSystem;
    }

    /**
     * Returns the value at a position in list order, or 0 past the end.
     */
    @Override
    public float a(int index) {

        int current = head;

        // Every walk is bounded by size as well as by -1.
        for (int i = 0; current != -1 && i < size; i++) {
            if (i == index) {
                return values[current];
            }

            current = nextIndexes[current];
        }

        return 0f;
    }

    /**
     * Replaces this row's entry for system.a with system.d's entries scaled by its coefficient.
     * For example, coefficient 2 and x:3 in system.d add 6 to x. Returns the coefficient.
     */
    @Override
    public float b(c_2 system, boolean removeFromDefinition) {
        j_2 rowVariable = system.a;

        // Read before the removal below drops the entry.
        float amount = g(rowVariable);

        e(rowVariable, removeFromDefinition);
        c_2.a_2 conStantRow = system.d;
        int conStantSize = conStantRow.d();
        for (int j = 0; j < conStantSize; j++) {
            j_2 variable = conStantRow.h(j);
            float value = conStantRow.g(variable);
            f(variable, value * amount, removeFromDefinition);
        }
        return amount;
    }

    /**
     * Sets the variable's value, replacing any existing one; 0 removes the entry instead. New
     * entries keep the list ordered by variable.b.
     */
    @Override
    public void c(j_2 variable, float value) {

        if(value == 0f) {
            e(variable, true);
            return;
        }

        int current = head;

        // An empty row always starts again at slot 0.
        if(current == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.b;
            nextIndexes[head] = -1;
            variable.l++;
            variable.a(system);
            size++;

            if (!full)  {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1 ;
                }
            }
            return;
        }

        int currentIndex = 0;
        int previous = -1;
        while (current != -1 && (currentIndex < size)) {

            // An existing entry is overwritten in place; counts and links stay unchanged.
            if (variableIds[current] == variable.b) {
                values[current] = value;
                return;
            }

            // previous ends as the last entry with a smaller variable.b, so the new entry is
            // linked right after it, or at the head.
            if (variableIds[current] < variable.b) {
                previous = current;
            }

            current = nextIndexes[current];
            currentIndex++;
        }

        // Slot choice: the one after tail while not full; when full, tail itself if freed,
        // otherwise the first freed slot found by scanning.
        int availableSlot = -1;
        if (full) {
            if (variableIds[tail] == -1) {
                availableSlot = tail;
            } else {
                availableSlot = variableIds.length;
            }
        } else {
            availableSlot = tail + 1;
        }

        if (availableSlot >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    availableSlot = i;
                    break;
                }
            }
        }

        // No freed slot: capacity doubles. For example, 8 used slots grow to 16, and the entry
        // goes to slot 8 with tail 8.
        if (availableSlot >= variableIds.length) {
            availableSlot = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableSlot - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndexes = Arrays.copyOf(nextIndexes, capacity);
        }

        variableIds[availableSlot] = variable.b;
        values[availableSlot] = value;
        if (previous != -1) {
            nextIndexes[availableSlot] = nextIndexes[previous];
            nextIndexes[previous] = availableSlot;
        } else {
            nextIndexes[availableSlot] = head;
            head = availableSlot;
        }

        // Each new entry increments variable.l and calls variable.a(system); each removal
        // decrements l, so the two must stay paired.
        variable.l++;
        variable.a(system);
        size++;

        if (!full)  {
            tail++;
        }

        if (size >= variableIds.length) {
            full = true;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }

    }

    /**
     * Calls variable.b(system) for every entry, then empties the row.
     */
    @Override
    public void clear() {

        int current = head;

        for (int i = 0; current != -1 && i < size; i++) {
            // Entries whose pool slot is null are skipped.
            j_2 variable = ((j_2[]) pool.variables)[variableIds[current]];
            if (variable != null) {
                variable.b(system);
            }
            current = nextIndexes[current];
        }

        // Only the bookkeeping is reset; array contents are overwritten as slots are reused.
        head = -1;
        tail = -1;
        full = false;
        size = 0;

    }

    @Override
    public int d() {
        return size;
    }

    /**
     * Removes the variable's entry and returns its value, or 0 when it is absent.
     */
    @Override
    public float e(j_2 variable, boolean removeFromDefinition) {

        int current = head;

        if(current == -1) {
            return 0f;
        }

        int currentIndex = 0;
        int previous = -1;

        while (current != -1 && (currentIndex  < size)) {

            if(variableIds[current] == variable.b) {

                if(current == head) {
                    head = nextIndexes[current];
                } else {
                    nextIndexes[previous] = nextIndexes[current];

                }

                // variable.b(system) is called only when removeFromDefinition is set; the
                // decrement happens either way.
                if (removeFromDefinition) {
                    variable.b(system);
                }

                variable.l--;
                size--;
                // Marks the slot free; when full, tail points at it so the next insert reuses it
                // first.
                variableIds[current] = -1;

                if(full) {
                    tail = current;
                }

                return values[current];
            }

            previous = current;
            current = nextIndexes[current];
            currentIndex++;
        }
        return 0f;
    }

    /**
     * Adds value to the variable's coefficient. Amounts within ±0.001 are ignored, and a sum
     * inside that band counts as zero and removes the entry; for example, 0.5 + -0.4995 gives
     * 0.0005.
     */
    @Override
    public void f(j_2 variable, float value, boolean removeFromDefinition) {

        if(value > -0.001f && value < 0.001f) {
            return;
        }

        int current = head;

        if(current == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.b;
            nextIndexes[head] = -1;
            variable.l++;
            variable.a(system);
            size++;

            if (!full)  {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1 ;
                }
            }
            return;
        }

        int currentIndex = 0;
        int previous = -1;
        while (current != -1 && (currentIndex < size)) {

            if (variableIds[current] == variable.b) {
                float v = values[current] + value;
                if (v > -0.001f && v < 0.001f) {
                    v = 0;
                }
                values[current] = v;
                if (v == 0) {

                    if (current == head) {
                        head = nextIndexes[current];
                    } else {
                        nextIndexes[previous] = nextIndexes[current];
                    }

                    if (removeFromDefinition) {
                        variable.b(system);
                    }
                    if (full) {
                        tail = current;
                    }
                    variable.l--;
                    size--;
                }
                return;
            }

            if (variableIds[current] < variable.b) {
                previous = current;
            }

            current = nextIndexes[current];
            currentIndex++;
        }

        int availableSlot = -1;
        if (full) {
            if (variableIds[tail] == -1) {
                availableSlot = tail;
            } else {
                availableSlot = variableIds.length;
            }
        } else {
            availableSlot = tail + 1;
        }

        if (availableSlot >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    availableSlot = i;
                    break;
                }
            }
        }

        if (availableSlot >= variableIds.length) {
            availableSlot = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableSlot - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndexes = Arrays.copyOf(nextIndexes, capacity);
        }

        variableIds[availableSlot] = variable.b;
        values[availableSlot] = value;
        if (previous != -1) {
            nextIndexes[availableSlot] = nextIndexes[previous];
            nextIndexes[previous] = availableSlot;
        } else {
            nextIndexes[availableSlot] = head;
            head = availableSlot;
        }

        variable.l++;
        variable.a(system);
        size++;

        if (!full) {
            tail++;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }


    /**
     * Returns the variable's value, or 0 when absent.
     */
    @Override
    public float g(j_2 variable) {

        int current = head;

        int currentIndex = 0;

        while (current != -1 && (currentIndex < size)) {

            if(variableIds[current] == variable.b) {
                return values[current];
            }

            current = nextIndexes[current];
            currentIndex++;
        }
        return 0;
    }

    /**
     * Returns the variable at a position in list order, or null past the end.
     */
    @Override
    public j_2 h(int index) {
        int current = head;

        for (int i = 0; current != -1 && i < size; i++) {
            if(i == index) {
                return ((j_2[]) pool.variables)[variableIds[current]];
            }
            current = nextIndexes[current];
        }
        return null;
    }

    @Override
    public boolean i(j_2 variable) {

        final int current = head;

        if(current == -1) {
            return false;
        }

        int currentIndex = 0;
        int nextIdex = current;

        while (nextIdex != -1 && (currentIndex < size)) {
            if(variableIds[nextIdex] == variable.b) {
                return true;
            }
            nextIdex = nextIndexes[nextIdex];
            currentIndex++;
        }

        return false;
    }

    /**
     * Divides every value by amount; an amount of 0 yields infinities or NaN, since float division
     * does not throw.
     */
    @Override
    public void j(float amount) {
        int current = head;

        int currentIndex = 0;

        while (current != -1 && (currentIndex < size)) {
            values[current]  = values[current] / amount;
            current = nextIndexes[current];
            currentIndex++;
        }
    }

    /**
     * Negates every value in place.
     */
    @Override
    public void k() {
        int current = head;
        int currentIndex = 0;

        while (current != -1 && (currentIndex  < size)) {
            values[current]  *= -1;
            current = nextIndexes[current];
            currentIndex++;
        }
    }

    /**
     * Lists the entries in list order.
     */
    @Override
    public String toString() {
        String result = "";
        int current = head;

        int currentIndex = 0;

        while (current != -1 && (currentIndex < size)) {
            result += " -> ";
            result += values[current] + " : ";
            result += ((j_2[]) pool.variables)[variableIds[current]];
            current = nextIndexes[current];
            currentIndex++;
        }
        return result;
    }
}
