// Stand-in for an ads-internal value handed to c91's receiver.
package b8;

public class f51 {
}
