/*
 * Declares only a few of libGDX's Application methods.
 */
package com.badlogic.gdx;

// Stand-in for libGDX's application interface: what the game asks of its host.
public interface Application {
    enum ApplicationType { Android, Desktop, HeadlessDesktop, iOS, WebGL }

    ApplicationType getType();

    ApplicationListener getApplicationListener();

    void postRunnable(Runnable runnable);

    void exit();

    Preferences getPreferences(String name);

    void log(String tag, String message);
}
