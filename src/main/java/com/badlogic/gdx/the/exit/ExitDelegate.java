/*
 * Platform hook that tells whether exit is customized and performs that exit.
 */
package com.badlogic.gdx.the.exit;

public interface ExitDelegate
{
    boolean isCustomizeExit();

    void exitGameWindow();
}
