// Stand-in for the ads component's parent, handed to gf0.
package b8;

public class of0 {
}
