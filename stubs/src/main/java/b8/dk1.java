// Stand-in for the ads-internal exception that a tl1 task may throw.
package b8;

public class dk1 extends Exception {
}
