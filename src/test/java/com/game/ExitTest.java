/*
 * Robolectric test of the back key. On the menu it opens an exit dialog whose cancel keeps the
 * activity running and whose OK finishes it. On other screens back only returns to the menu.
 */
package com.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.game.assets.LevelSelectScreen;
import com.game.assets.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    public void backOnTheMenuAsksToExitCancelStaysOkExits() {
        GameHarness h = new GameHarness().start();
        h.back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancel is the negative button, and half a second of frames lets the dialog close.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        h.frames(0.5f);
        assertFalse(dialog.isShowing());
        assertFalse(h.controller.get().isFinishing());

        // play goes on; back elsewhere only returns to the menu
        h.tap(390, 370);
        assertTrue(h.screen() instanceof LevelSelectScreen);
        h.back();
        assertTrue(h.screen() instanceof MenuScreen);
        // The latest dialog is unchanged, so back on the level select opened none.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        h.back();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Each back on the menu builds a new dialog rather than reshowing the old one.
        assertNotSame(dialog, exit);
        assertTrue(exit.isShowing());
        // OK is the positive button.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // runs the click, not the System.exit posted 200 ms later
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h.controller.get().isFinishing());
    }
}
