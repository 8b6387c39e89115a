package app.heartbeat;

import android.content.Context;

import app.registry.Registration;
import app.registry.Requirement;
import app.values.ConstantInstanceFactory;

/** Creates registrations that provide the version of libraries. */
public final class LibraryVersionComponents {

  /**
   * Creates a registration that provides a fixed library version.
   *
   * @param name the name of the library.
   * @param version the version of the library.
   * @return a registration which represents the version of the library.
   */
  public static Registration<?> createLibraryVersion(String name, String version) {
    // Built eagerly, so a null name or version fails when the registration is created, not when it
    // is resolved.
    LibraryVersion libraryVersion = new LibraryVersion(name, version);
    Registration.Builder builder =
        Registration.builderFor(LibraryInfo.class);
    // Both factory methods set the same kind, so fixed and context-read versions register the same
    // way.
    builder.kind = 1;
    builder.factory = new ConstantInstanceFactory(libraryVersion);
    return builder.build();
  }

  /**
   * Creates a registration that reads the library version from the application's context.
   *
   * @param name the name of the library.
   * @param extractor a VersionInfoExtractor that extracts the version of the library from the
   *     application's context.
   * @return a registration which represents the version of the library.
   */
  public static Registration<?> createLibraryVersionWithContext(
      String name, VersionInfoExtractor<Context> extractor) {
    Registration.Builder builder =
        Registration.builderFor(LibraryInfo.class);
    builder.kind = 1;
    // The factory below looks up Context from the container, so Context is declared as a
    // requirement here.
    builder.addRequirement(new Requirement(Context.class, 1, 0));
    builder.factory = new LibraryVersionComponent(name, extractor);
    return builder.build();
  }

  /**
   * Must return a non-null version, because LibraryVersion rejects null.
   */
  public interface VersionInfoExtractor<T> {
    String extract(T context);
  }

}
