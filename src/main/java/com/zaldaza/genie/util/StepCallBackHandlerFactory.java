package com.zaldaza.genie.util;

import com.zaldaza.genie.exception.GenieException;

/**
 * Creation of the specified implementation of Callback Handler for Step Result and Test Result
 */
public class StepCallBackHandlerFactory {

  /**
   * Instantiates the given class name, checking that it implements the given parent.
   * 
   * @param fullClassName The name of the implementation class
   * @param requiredParent The class that we are expecting {@code fullClassName} to extend
   * @return An instance of the given class
   */
  public <T> T create(String fullClassName, Class<T> requiredParent) {
    // A name not on the classpath ends here as a GenieException that keeps the
    // ClassNotFoundException as its cause.
    Class<?> cls = loadClass(fullClassName);
    // The type is checked before any instance exists, so a class of the wrong type never has its
    // constructor run.
    validateClassToInstantiate(cls, requiredParent);
    // After the check above, this cast cannot fail.
    return requiredParent.cast(instantiateClass(cls));
  }

  /**
   * Load the class
   * 
   * @param fullClassName The name of the implementation class
   */
  private Class<?> loadClass(String fullClassName) {
    Class<?> cls;
    try {
      // This also runs the class's static initialisers the first time it is loaded.
      cls = Class.forName(fullClassName);
    } catch (ClassNotFoundException cause) {
      throw new GenieException(String.format("Unable to locate specified class (%s) in classpath", fullClassName), cause);
    }
    return cls;
  }

  /**
   * Check the class to instantiate
   * 
   * @param cls The implementation class
   * @param required The class that we are expecting {@code cls} to extend
   */
  private void validateClassToInstantiate(Class<?> cls, Class<?> required) {
    if (!required.isAssignableFrom(cls)) {
      throw new GenieException(String.format(
          "Unable to instantiate specified class (%s): Specified class does not inherit from required parent %s",
          cls.getName(), required.getName()));
    }
  }

  /**
   * Create a new instance of the class to instantiate
   * 
   * @param cls The implementation class
   * @return An instance of the given class
   */
  private <T> T instantiateClass(Class<T> cls) {
    try {
      // Needs an accessible no-argument constructor. An interface, an abstract class or a private
      // constructor ends as a GenieException.
      return cls.newInstance();
    } catch (InstantiationException | IllegalAccessException cause) {
      throw new GenieException(String.format("Unable to instantiate specified class (%s)", cls.getName()), cause);
    }

  }
}
