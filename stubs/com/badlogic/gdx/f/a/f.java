package com.badlogic.gdx.f.a;
// Stand-in for libGDX's scene2d event (ProGuard name): which actor a touch hit, and whose listener hears it.

public class f {
    protected b_2 target, listenerActor;

    public b_2 getTarget() { return target; }
    public b_2 getListenerActor() { return listenerActor; }
}
