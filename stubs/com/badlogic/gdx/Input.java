package com.badlogic.gdx;

// Stand-in for libGDX's input module: holds the processor the backend feeds.
public class Input {
    public static class Keys {
        public static final int BACK = 4;
    }

    private InputProcessor processor;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }
}
