package de;

/**
 * A flag that AbstractTimeSource reads while adding durations; nothing sets it.
 */
public final class c_2 {
    public static int a;
}
