/*
 * Declares one factory method that builds an InfoData from a ClassId.
 */
package app.factory;

import util.names.ClassId;

public interface BindingProvider {
  InfoData create(ClassId classId);
}
