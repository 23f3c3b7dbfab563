package com.badlogic.gdx.f.a.a;
// Stand-in for libGDX's Actions under its ProGuard name: the same factories, inherited.

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class a_2 extends Actions {
}
