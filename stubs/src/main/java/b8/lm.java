// Stand-in for the ads settings handed to gf0.
package b8;

public class lm {
}
