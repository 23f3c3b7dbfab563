package com.badlogic.gdx.scenes.scene2d.actions;
// Stand-in for libGDX's Actions: factories for the scene2d actions, with the actions as nested classes.

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Arrays;

public class Actions {

    // Real names.
    public static Action delay(float duration) {
        return new Delay(duration, null);
    }

    public static Action delay(float duration, Action action) {
        return new Delay(duration, action);
    }

    public static Action run(Runnable runnable) {
        return new Run(runnable);
    }

    public static Action visible(boolean visible) {
        return new Visible(visible);
    }

    public static Action sequence(Action... actions) {
        return new Sequence(actions);
    }

    public static Action parallel(Action... actions) {
        return new Parallel(actions);
    }

    public static Action forever(Action action) {
        return new Forever(action);
    }

    public static Action moveTo(float x, float y, float duration) {
        return moveTo(x, y, duration, null);
    }

    public static Action moveTo(float x, float y, float duration, Interpolation interpolation) {
        return new MoveTo(x, y, duration, interpolation);
    }

    public static Action moveBy(float amountX, float amountY, float duration) {
        return new MoveBy(amountX, amountY, duration, null);
    }

    public static Action rotateBy(float degrees, float duration, Interpolation interpolation) {
        return new RotateBy(degrees, duration, interpolation);
    }

    public static Action alpha(float alpha, float duration, Interpolation interpolation) {
        return new Alpha(alpha, duration, interpolation);
    }

    public static Action scaleTo(float x, float y, float duration, Interpolation interpolation) {
        return new ScaleTo(x, y, duration, interpolation);
    }

    // ProGuard names.
    public static Action a(Action action) {
        return forever(action);
    }

    public static Action a(Action a, Action b, Action c) {
        return parallel(a, b, c);
    }

    public static Action a(Action... actions) {
        return sequence(actions);
    }

    public static Action b(Action a, Action b) {
        return sequence(a, b);
    }

    public static Action b(Action a, Action b, Action c) {
        return sequence(a, b, c);
    }

    public static Action b(float duration) {
        return delay(duration);
    }

    public static Action a(Runnable runnable) {
        return run(runnable);
    }

    public static Action a(boolean visible) {
        return visible(visible);
    }

    public static Action c(float x, float y) {
        return moveTo(x, y, 0);
    }

    public static Action b(float x, float y, float duration) {
        return moveTo(x, y, duration);
    }

    public static Action b(float x, float y, float duration, Interpolation interpolation) {
        return moveTo(x, y, duration, interpolation);
    }

    public static Action a(float amountX, float amountY, float duration) {
        return moveBy(amountX, amountY, duration);
    }

    public static Action b(float degrees, float duration, Interpolation interpolation) {
        return rotateBy(degrees, duration, interpolation);
    }

    public static Action a(float alpha) {
        return alpha(alpha, 0, null);
    }

    public static Action a(float alpha, float duration) {
        return alpha(alpha, duration, null);
    }

    public static Action a(float alpha, float duration, Interpolation interpolation) {
        return alpha(alpha, duration, interpolation);
    }

    public static Action c(float x, float y, float duration) {
        return scaleTo(x, y, duration, null);
    }

    public static Action c(float x, float y, float duration, Interpolation interpolation) {
        return scaleTo(x, y, duration, interpolation);
    }

    public static Action d(float x, float y) {
        return scaleTo(x, y, 0, null);
    }

    // Time an action left unused in the act that finished it; other Action types count as using it all.
    private static float leftover(Action action) {
        return action instanceof Step ? ((Step) action).left : 0;
    }

    /**
     * The time left over lets one act carry through several actions, while libGDX's actions keep
     * no leftover and each gets the whole delta.
     */
    private abstract static class Step extends Action {
        float left;
    }

    private abstract static class Temporal extends Step {
        private final float duration;
        private final Interpolation interpolation;
        private float time;
        private boolean began;

        Temporal(float duration, Interpolation interpolation) {
            this.duration = duration;
            this.interpolation = interpolation;
        }

        @Override
        public boolean act(float delta) {
            Actor actor = getActor();
            if (actor == null) return true;
            if (!began) {
                began = true;
                begin(actor);
            }
            time += delta;
            boolean done = time >= duration;
            float percent = done ? 1 : time / duration;
            if (!done && interpolation != null) percent = interpolation.apply(percent);
            update(actor, percent);
            left = done ? time - duration : 0;
            return done;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
        }

        abstract void begin(Actor actor);

        abstract void update(Actor actor, float percent);
    }

    private static final class MoveTo extends Temporal {
        private final float endX, endY;
        private float startX, startY;

        MoveTo(float x, float y, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            endX = x;
            endY = y;
        }

        @Override
        void begin(Actor actor) {
            startX = actor.q();
            startY = actor.r();
        }

        @Override
        void update(Actor actor, float percent) {
            if (percent == 1) actor.b(endX, endY);
            else actor.b(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
        }
    }

    private static final class MoveBy extends Temporal {
        private final float amountX, amountY;
        private float startX, startY;

        MoveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            this.amountX = amountX;
            this.amountY = amountY;
        }

        @Override
        void begin(Actor actor) {
            startX = actor.q();
            startY = actor.r();
        }

        @Override
        void update(Actor actor, float percent) {
            // Sets start plus amount times percent, so any other move of the actor in the meantime
            // is overwritten, while libGDX's MoveByAction adds only the change since the last act,
            // so moves add up.
            actor.b(startX + amountX * percent, startY + amountY * percent);
        }
    }

    private static final class RotateBy extends Temporal {
        private final float amount;
        private float start;

        RotateBy(float amount, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            this.amount = amount;
        }

        @Override
        void begin(Actor actor) {
            start = actor.getRotation();
        }

        @Override
        void update(Actor actor, float percent) {
            // Also set from the start value, while libGDX's RotateByAction adds only the change
            // since the last act.
            actor.d(start + amount * percent);
        }
    }

    private static final class Alpha extends Temporal {
        private final float end;
        private float start;

        Alpha(float alpha, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            end = alpha;
        }

        @Override
        void begin(Actor actor) {
            start = actor.getColor().a;
        }

        @Override
        void update(Actor actor, float percent) {
            actor.getColor().a = percent == 1 ? end : start + (end - start) * percent;
        }
    }

    private static final class ScaleTo extends Temporal {
        private final float endX, endY;
        private float startX, startY;

        ScaleTo(float x, float y, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            endX = x;
            endY = y;
        }

        @Override
        void begin(Actor actor) {
            startX = actor.getScaleX();
            startY = actor.getScaleY();
        }

        @Override
        void update(Actor actor, float percent) {
            if (percent == 1) actor.setScale(endX, endY);
            else actor.setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
        }
    }

    private static final class Run extends Step {
        private final Runnable runnable;
        private boolean ran;

        Run(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public boolean act(float delta) {
            left = delta;
            if (!ran) {
                ran = true;
                runnable.run();
            }
            return true;
        }

        @Override
        public void restart() {
            ran = false;
        }
    }

    private static final class Visible extends Step {
        private final boolean visible;

        Visible(boolean visible) {
            this.visible = visible;
        }

        @Override
        public boolean act(float delta) {
            left = delta;
            if (getActor() != null) getActor().a(visible);
            return true;
        }
    }

    private static final class Delay extends Step {
        private final float duration;
        private final Action action;
        private float time;

        Delay(float duration, Action action) {
            this.duration = duration;
            this.action = action;
        }

        @Override
        public boolean act(float delta) {
            float rest = delta;
            if (time < duration) {
                time += delta;
                if (time < duration) return false;
                rest = time - duration;
            }
            if (action == null) {
                left = rest;
                return true;
            }
            boolean done = action.act(rest);
            left = leftover(action);
            return done;
        }

        @Override
        public void setActor(Actor actor) {
            super.setActor(actor);
            if (action != null) action.setActor(actor);
        }

        @Override
        public void restart() {
            time = 0;
            if (action != null) action.restart();
        }
    }

    private static final class Sequence extends Step {
        private final Action[] actions;
        private int index;

        Sequence(Action[] actions) {
            this.actions = actions.clone();
        }

        @Override
        public boolean act(float delta) {
            Actor owner = getActor();
            float rest = delta;
            // Goes on through every action that finishes within this act, each running on the
            // leftover of the one before, while libGDX's SequenceAction finishes at most one child
            // per act.
            while (index < actions.length) {
                Action action = actions[index];
                boolean done = action.act(rest);
                if (owner != null && getActor() == null) return true;
                if (!done) return false;
                rest = leftover(action);
                index++;
            }
            left = rest;
            return true;
        }

        @Override
        public void setActor(Actor actor) {
            super.setActor(actor);
            for (Action action : actions) action.setActor(actor);
        }

        @Override
        public void restart() {
            index = 0;
            for (Action action : actions) action.restart();
        }
    }

    private static final class Parallel extends Step {
        private final Action[] actions;
        private final boolean[] done;

        Parallel(Action[] actions) {
            this.actions = actions.clone();
            done = new boolean[actions.length];
        }

        @Override
        public boolean act(float delta) {
            Actor owner = getActor();
            boolean all = true;
            float rest = delta;
            for (int n = 0; n < actions.length; n++) {
                if (done[n]) continue;
                if (actions[n].act(delta)) {
                    done[n] = true;
                    rest = Math.min(rest, leftover(actions[n]));
                } else {
                    all = false;
                }
                if (owner != null && getActor() == null) return true;
            }
            left = rest;
            return all;
        }

        @Override
        public void setActor(Actor actor) {
            super.setActor(actor);
            for (Action action : actions) action.setActor(actor);
        }

        @Override
        public void restart() {
            Arrays.fill(done, false);
            for (Action action : actions) action.restart();
        }
    }

    private static final class Forever extends Step {
        private final Action action;

        Forever(Action action) {
            this.action = action;
        }

        // Restarts the action whenever it finishes; time left over starts the next round.
        @Override
        public boolean act(float delta) {
            Actor owner = getActor();
            float rest = delta;
            // Restarts again within the same act while leftover time shrinks, and stops once an
            // action used none of it, while libGDX's RepeatAction restarts at most once per act.
            while (action.act(rest)) {
                if (owner != null && getActor() == null) return true;
                float unused = leftover(action);
                action.restart();
                if (unused >= rest) break;
                rest = unused;
            }
            return owner != null && getActor() == null;
        }

        @Override
        public void setActor(Actor actor) {
            super.setActor(actor);
            action.setActor(actor);
        }

        @Override
        public void restart() {
            action.restart();
        }
    }
}
