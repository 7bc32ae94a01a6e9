/*
 * Declares the startup steps: initialize global properties and report whether authorization can be
 * skipped.
 */
package jp.ne.torletor.roller.model.interfaces.splash;

public interface ISplashUseCase {

  void initializeGlobalProperties();

  boolean canSkipAuthorize();
}
