// Stand-in for the ads SDK's builder check (Dagger's checkBuilderRequirement): a part left unset stops the build.
package b8;

public final class go0 {
    private go0() {
    }

    public static <T> void l(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
