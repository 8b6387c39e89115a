package installations;

/** The app's installation, handed to the remote config dependencies. */
public interface Installations {
}
