/*
 * A button made of two stacked looks, only one visible at a time; the ClickListener's pressed
 * state after each touch down and up decides which. Every constructor ends in the (up, down,
 * content) one. That constructor sizes the button to the up look, turns off touch on the looks and
 * the content, and centres the content. A click runs the sound Runnable, which starts as
 * GameUtil.playClick and can be replaced or set to null.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.assets.GameUtil;
import com.game.engine.BaseWidget;

/**
 * A button of two looks (up, and down while a pointer holds it) with an optional content actor centred on it.
 * A click plays the button sound, or the Runnable given to setClickSound instead.
 */
public class IconButton extends BaseWidget {
    private final Actor up, down;
    private Actor content;
    private float boxWidth, boxHeight;
    /**
     * setClickSound replaces this; with null a click makes no sound.
     */
    private Runnable sound = new Runnable() {
        @Override
        public void run() {
            GameUtil.playClick();
        }
    };

    public IconButton(NinePatch up, NinePatch down, float w, float h, TextureRegion icon) {
        // The icon keeps its region's own size and is centred on the w x h looks.
        this(up, down, w, h, new Image(icon));
    }

    public IconButton(NinePatch up, NinePatch down, float w, float h, Actor content) {
        // Both nine-patches are stretched to w x h, so the button is w x h.
        this(sized(new Image(up), w, h), sized(new Image(down), w, h), content);
    }

    public IconButton(TextureRegionDrawable up, TextureRegionDrawable down, TextureRegionDrawable icon) {
        this(new Image(up), new Image(down), new Image(icon));
    }

    public IconButton(Actor up, Actor down) {
        // The cast picks the Actor overload; a bare null would match the TextureRegionDrawable one
        // too.
        this(up, down, (Actor) null);
    }

    /** Size is the up look's size; the content, when given, is centred on it. */
    public IconButton(Actor up, Actor down, Actor content) {
        this.up = up;
        this.down = down;
        // The looks and the content take no touch, so the button itself is hit and hears its listeners.
        up.setTouchable(Touchable.disabled);
        down.setTouchable(Touchable.disabled);
        addActor(up);
        addActor(down);
        // Size comes from the up look only; a down look of another size is not scaled to match.
        setSize(up.getWidth(), up.getHeight());
        // Starts with the up look showing.
        showPressed(false);
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // super.touchDown updates the pressed state first, so isPressed is read after it.
                boolean handled = super.touchDown(event, x, y, pointer, button);
                showPressed(isPressed());
                return handled;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // After super.touchUp the pressed state is off for that pointer, so the up look
                // returns whether or not the release counted as a click.
                showPressed(isPressed());
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // null (PanelButton) plays nothing.
                if (sound != null) {
                    sound.run();
                }
            }
        });
        if (content != null) {
            // The box is the button's own size, so the content is centred on the whole button.
            setContent(content, getWidth(), getHeight());
        }
    }

    private static Image sized(Image image, float w, float h) {
        image.setSize(w, h);
        return image;
    }

    private void showPressed(boolean pressed) {
        up.setVisible(!pressed);
        down.setVisible(pressed);
    }

    /** Plays r on a click instead of the button sound. */
    public void setClickSound(Runnable r) {
        sound = r;
    }

    /** Replaces the content, centred in a w x h box from the button's corner. */
    public void setContent(Actor content, float w, float h) {
        if (this.content != null) {
            // The old content leaves the group before the new one is added.
            this.content.remove();
        }
        this.content = content;
        boxWidth = w;
        boxHeight = h;
        content.setTouchable(Touchable.disabled);
        addActor(content);
        centerContent();
    }

    /** Centres the content again, after its size changed. */
    public void centerContent() {
        // Example: a 40 x 40 icon in a 60 x 60 box goes to (10, 10). setContent must have run
        // once, since content is null until then.
        content.setPosition((boxWidth - content.getWidth()) / 2, (boxHeight - content.getHeight()) / 2);
    }
}
