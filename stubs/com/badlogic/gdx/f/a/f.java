package com.badlogic.gdx.f.a;
// Stand-in for libGDX's scene2d event (ProGuard name): where a touch landed, which actor it hit, and a stop flag.

public class f {
    protected float stageX, stageY;
    protected int pointer;
    protected b_2 target, listenerActor;
    protected boolean stopped;

    public float getStageX() { return stageX; }
    public float getStageY() { return stageY; }
    public int getPointer() { return pointer; }
    public b_2 getTarget() { return target; }
    public b_2 getListenerActor() { return listenerActor; }
    public void stop() { stopped = true; }
    public boolean isStopped() { return stopped; }
}
