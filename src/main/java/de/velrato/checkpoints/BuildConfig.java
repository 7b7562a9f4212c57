package de.velrato.checkpoints;

/**
 * Build constants of the app. This build has one variant, a debug build.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";
}
