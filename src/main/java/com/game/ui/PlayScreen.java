/*
 * Builds and runs the in-play screen. The constructor creates every widget and connects them
 * through callbacks: a background, a timer bar, buttons, a banner, a round counter, the board
 * panel (which creates the Board and ChoicePanel), an effect, a grid, an overlay, a pause button,
 * a token indicator, a tutorial and item dialogs. restart() sets the widgets up for the current
 * game mode (quick, daily or level). For daily and level it also starts a round, where
 * startRound() seeds a Random, derives a difficulty factor, builds a Puzzle and fills the board
 * and choice panel. In quick mode the timer, the token indicator and the pause button's close
 * callback drive each round instead. The number of lives lives in SoundSettings, where it is read
 * and saved.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.engine.BaseWidget;
import com.game.util.RandomSeq;
import com.game.assets.Assets;
import com.game.assets.Game;
import com.game.assets.SoundAssets;
import com.game.assets.Tracker;
import com.game.assets.Tutorial;
import com.game.assets.data.SoundSettings;
import com.game.assets.data.Strings;
import com.game.assets.model.Choice;
import com.game.assets.model.Puzzle;
import com.game.assets.generator.PuzzleBuilder;
import com.game.assets.generator.PuzzleFactory;
import com.game.assets.ui.dialog.DailyStore;
import com.game.assets.ui.dialog.ExtraLife;
import com.game.assets.ui.dialog.Ribbon;
import com.thegame.util.text.StringUtils;

import java.util.List;
import java.util.Random;

public class PlayScreen extends BaseWidget {

    private Game game;
    /**
     * Assigned inside the BoardPanel constructor rather than here, so it is null until boardPanel
     * has been built.
     */
    private Board board;
    /**
     * Assigned inside the BoardPanel constructor, like board; tryMatch, calcTimeLimit and valueAt
     * all read it.
     */
    private ChoicePanel choicePanel;
    private TimerBar timerBar;
    private Overlay overlay;
    private Effect effect;
    private DailyStore dailyStore;
    /**
     * Shown when the lives button is pressed with zero lives; restart, resetRound and a back press
     * hide it.
     */
    private Ribbon hintItem;
    private ExtraLife extraLife;
    /**
     * Tracks turns and rounds for quick mode; its turn count feeds difficulty, logging and the
     * best-round record.
     */
    private TurnCounter roundTracker;
    private Grid grid;
    private Tutorial tutorial;
    /**
     * Shows the day or level text; it is hidden in quick mode.
     */
    private Banner label;
    private TokenIndicator tokenIndicator;
    private PauseButton pauseButton;
    private BoardPanel boardPanel;


    /**
     * Construction order matters: boardPanel creates board and choicePanel, and the later widgets'
     * callbacks rely on both being set by the time those callbacks fire.
     */
    public PlayScreen(Game game) {

        this.game = game;

        ActorRow background = new ActorRow(Assets.backgroundImage, Assets.floorBackground);
        background.reveal(true);
        b(background);

        //game timer bar
        timerBar = new TimerBar();
        timerBar.b(240, 740);
        // When time runs out the timer is stopped and the token indicator is advanced; the
        // indicator's tick, miss and finish callbacks then decide how the round continues.
        timerBar.setOnTimeUp(new Runnable() {
            @Override
            public void run() {
                // tokenIndicator is assigned only further down in the constructor; this runs later,
                // when the timer fires.
                tokenIndicator.advance();
                timerBar.stop();
            }
        });
        b(timerBar);

        addQuitButton();
        addRefreshButton();
        addLivesButton();

        label = new Banner("1");
        label.j(720f);
        b(label);

        roundTracker = new TurnCounter();
        roundTracker.b(60f, 740f);
        b(roundTracker);

        boardPanel = new BoardPanel();
        b(boardPanel);

        addEffect();

        buildGrid();
        buildOverlay();
        addPauseButton();

        tokenIndicator=new TokenIndicator();
        tokenIndicator.b(360,720);
        // A tick empties the choices and blocks touch on the panel, so the player cannot pick
        // until the finish callback enables it again. The log entry records the current turn as
        // the one where a life was lost.
        tokenIndicator.setOnTick(new Runnable() {
            @Override
            public void run() {
                choicePanel.clearChoices();
                choicePanel.setTouchable(Touchable.disabled);
                SoundAssets.playSound(SoundAssets.energySound);
                Tracker.logEvent("quick mode", "lose 1 life on round " + roundTracker.getTurns());
            }
        });
        // A miss ends the round through the same path as a plain time-out.
        tokenIndicator.setOnMiss(new Runnable() {
            @Override
            public void run() {
                onTimeUp();
            }
        });
        // On finish, a match is tried and the timer restarts with a limit from calcTimeLimit and a
        // warning at a third of it. For example, 5 slots give a limit of 50, and integer division
        // puts the warning at 16.
        tokenIndicator.setOnFinish(new Runnable() {
            @Override
            public void run() {
                tryMatch();
                int limit = calcTimeLimit();
                timerBar.setLimit(limit);
                timerBar.setWarnAt(limit / 3);
                timerBar.start();
                choicePanel.setTouchable(Touchable.enabled);
            }
        });
        b(tokenIndicator);

        tutorial = new Tutorial(this);
        tutorial.setActive(false);
        b(tutorial);

        addItems();
    }

    /**
     * The menu button hands navigation back to the game without any cleanup on this screen.
     */
    private void addQuitButton(){
        IconButton quitButton = new IconButton(Assets.greenButtonNormal, Assets.greenButtonPressed,50,50, Assets.menuIcon);
        quitButton.b(20, 30);
        quitButton.b(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.goBack();
            }
        });
        b(quitButton);
    }

    /**
     * Restores the current board and choices; no new puzzle is generated.
     */
    private void addRefreshButton(){
        IconButton restartButton = new IconButton(Assets.greenButtonNormal, Assets.greenButtonPressed,50,50, Assets.resetIcon);
        restartButton.b(90, 30);
        restartButton.b(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                board.refresh();
                choicePanel.resetChoices();
            }
        });
        b(restartButton);
    }

    /**
     * Opening shows the pause button. Closing hides it and starts a fresh puzzle with a new timer
     * through nextRound.
     */
    private void addPauseButton(){
        pauseButton = new PauseButton(game);
        pauseButton.setOnOpen(new Runnable() {
            @Override
            public void run() {
                pauseButton.setVisible(true);
            }
        });
        pauseButton.setOnClose(new Runnable() {
            @Override
            public void run() {
                pauseButton.setVisible(false);
                nextRound();
            }
        });
        b(pauseButton);
    }

    private void addItems() {
        extraLife = new ExtraLife(game);
        b(extraLife);

        dailyStore = new DailyStore(game);
        b(dailyStore);

        hintItem = new Ribbon();
        b(hintItem);
    }

    /**
     * onBuild writes all 36 cells of a fixed 6 by 6 layout, so valueAt must accept rows and
     * columns 0 to 5. The turn is advanced once the fill is done.
     */
    private void buildGrid() {
        grid = new Grid();
        grid.setOnBuild(new Runnable() {
            @Override
            public void run() {
                for (int row = 0; row < 6; row++) {
                    for (int col = 0; col < 6; col++) {
                        grid.setCell(row, col, valueAt(row, col));
                    }
                }

                roundTracker.nextTurn();
            }
        });
        // The grid is switched to quick behaviour only when the current mode is quick.
        grid.setOnAnimate(new Runnable() {
            @Override
            public void run() {
                overlay.playAnimation("animation");
                grid.setQuickMode(game.getMode() == Game.Mode.quick);
            }
        });
        grid.setOnSettle(new Runnable() {
            @Override
            public void run() {
                roundTracker.update();
            }
        });
        b(grid);
    }

    /**
     * The overlay starts hidden and becomes visible only once its onShown callback fires.
     */
    private void buildOverlay() {
        overlay = new Overlay(game.getStage(), Assets.guoguanSkeleton);
        overlay.setVisible(false);

        overlay.setBounds(0, 0, 480, 800);
        overlay.setPosition(240, 25);

        overlay.setOnShown(new Runnable() {
            @Override
            public void run() {
                overlay.setVisible(true);
            }
        });
        // Tapping the overlay after a passed round picks the next step by mode. In quick mode, a
        // finished tracker grants extra lives: 1 when fewer than 5 rounds were played, for example
        // 3 rounds gives 1, and 2 from 5 rounds on. Otherwise the next round begins. Daily and
        // level passes only log and notify dailyStore; no new round is started here.
        overlay.setOnTap(new Runnable() {
            @Override
            public void run() {
                switch (game.getMode()) {
                    case quick:
                        if(roundTracker.isFinished()){
                            extraLife.grant(roundTracker.getRounds() < 5 ? 1 : 2);
                        }else{
                            nextRound();
                        }

                        Tracker.logEvent("quick mode", "pass round " + (roundTracker.getTurns() - 1));
                        break;

                    case daily:
                        Tracker.logEvent("daily mode", "pass day" + game.getDay());

                        dailyStore.onDailyPass();
                        break;

                    case level:
                        Tracker.logEvent("level mode", "pass level " + game.getLevel());

                        dailyStore.onLevelPass();
                        break;
                }
            }
        });
        b(overlay);
    }

    private void addEffect(){
        effect = Effect.create();
        b(effect);
    }

    /**
     * Builds the button that shows the remaining lives and spends one on a hint.
     */
    private void addLivesButton(){
        // lives button showing the remaining lives
        IconButton live=new IconButton(Assets.hintBackground,Assets.hintBackground, Assets.hint1Icon);
        BaseWidget liveGroup=new BaseWidget();
        Image liveIcon=new Image(Assets.hint2Icon);
        liveIcon.b(-liveIcon.p()/2,-liveIcon.g()/2);
        liveGroup.b(liveIcon);
        Label label =new Label("0",new Label.LabelStyle(Assets.fontShadow, Color.WHITE)){
            // lastLives starts at 0, matching the initial "0" text, so the text is only refreshed
            // once SoundSettings.lives differs from the last value shown.
            long lastLives=0;
            @Override
            public void a(float delta) {
                super.a(delta);

                // Comparing on every update keeps the label in step with lives changed anywhere,
                // such as the decrement in the click handler below.
                if(lastLives!=SoundSettings.lives){
                    lastLives= SoundSettings.lives;
                    a(""+lastLives);
                    x();
                }
            }
        };
        label.b(0.0f,0.0f);
        label.h(0);
        label.c(0);
        label.k(0.35f);
        label.a(1);
        liveGroup.b(label);
        live.setContent(liveGroup,50,50);
        live.c(true);
        live.b(400,20);
        live.b(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // With no lives left, nothing is matched; a sound plays and the hint item is shown
                // instead.
                if(SoundSettings.lives==0){
                    SoundAssets.playSound(SoundAssets.placeSound);

                    hintItem.setShown(true);
                    return;
                }

                // A life is spent only when tryMatch found and showed a match; with no match the
                // click has no further effect.
                boolean isMatched=tryMatch();

                if(isMatched){
                    String mode;
                    SoundAssets.playSound(SoundAssets.secondHintSound);
                    // The count is clamped at zero and then persisted, so the stored value never
                    // goes negative.
                    SoundSettings.lives -= 1;
                    if(SoundSettings.lives<0){
                        SoundSettings.lives=0;
                    }

                    SoundSettings.saveLives();

                    switch (game.getMode()) {
                        case quick:
                            mode = "quick mode";
                            Tracker.logResult(mode, "on round " + roundTracker.getTurns());
                            break;

                        case daily:
                            mode = "daily mode";
                            Tracker.logResult(mode, "on day " + game.getDay());
                            break;

                        case level:
                            mode = "level mode";
                            Tracker.logResult(mode, "on level " + game.getLevel());
                            break;
                    }
                }
            }
        });

        b(live);
    }

    /**
     * Chooses a seed and a difficulty factor per mode and generates the next puzzle.
     */
    private void startRound() {
        Random rng = null;
        PuzzleFactory.Setup setup = null;
        String round;

        switch (game.getMode()) {
            case quick:
                // Seeded from the current time, so each quick round differs.
                rng = new Random(System.currentTimeMillis());

                // The factor grows by 0.05 per turn, so turn 10 gives 0.5. Past 0.8 (turn 17 gives
                // 0.85), it is replaced by a random value from 0.8 up to but not including 1.0.
                float factor = roundTracker.getTurns() / 20f;
                if (factor > 0.8f) {
                    factor = 0.8f + rng.nextFloat() * 0.2f;
                }
                setup = PuzzleFactory.create(factor, rng);

                round = "round " + roundTracker.getTurns();
                Tracker.logStart("quick mode", round);
                // A new best round is saved and logged as soon as a round beyond the stored best
                // starts.
                if (roundTracker.getTurns() > SoundSettings.bestRound) {
                    SoundSettings.bestRound = roundTracker.getTurns();
                    SoundSettings.saveBestRound();
                    Tracker.logBest("quick mode", "" + SoundSettings.bestRound);
                }
                break;
            case daily:
                // the seed stays the same for the whole day
                long days = System.currentTimeMillis() / 86400000;
                rng = new Random(days * 86400000 + game.getDay());

                // Days 0 to 2 use 0.7, days 3 and 4 use 0.8, and later days use 1.0.
                if (game.getDay() < 3) {
                    setup = PuzzleFactory.create(0.7f, rng);
                } else if (game.getDay() < 5) {
                    setup = PuzzleFactory.create(0.8f, rng);
                } else {
                    setup = PuzzleFactory.create(1.0f, rng);
                }
                Tracker.logStart("Daily mode", "Day " + game.getDay());
                break;
            case level:
                // The seed depends only on the level number.
                rng = new Random(game.getLevel());

                float levelFactor;
                // tier counts completed blocks of 20 levels and step is the position within the
                // block; level 21 gives tier 1, step 0.
                long tier = (game.getLevel() - 1) / 20;
                long step = (game.getLevel() - 1) % 20;
                // For levels 1 to 20, tier is 0 and the factor is step times 0.02: level 11 gives
                // 0.2 and level 20 gives 0.38. From level 21 on, an extra 0.1 is added, so level
                // 21 gives 0.2 and level 41 gives 0.3.
                if (game.getLevel() <= 20) {
                    levelFactor = tier * 0.1f + step * 0.01f;
                    levelFactor *= 2.0f;
                } else {
                    levelFactor = tier * 0.1f + step * 0.01f + 0.1f;
                }
                // The cap is reached near level 181, where tier 9 plus 0.1 gives about 1.0.
                if (levelFactor > 1.0f) {
                    levelFactor = 1.0f;
                }

                setup = PuzzleFactory.create(levelFactor, rng);

                round = "level " + game.getLevel();
                Tracker.logStart("level mode", round);
                if (game.getLevel() > SoundSettings.bestLevel) {
                    SoundSettings.bestLevel = game.getLevel();
                    SoundSettings.saveBestLevel();
                    Tracker.logBest("level mode", "" + SoundSettings.bestLevel);
                }
                break;
        }

        // The same rng carries on from puzzle building into the board fill, so both draw from one
        // seeded sequence.
        Puzzle puzzle = PuzzleBuilder.build(setup.size, setup.colorCount, rng);
        board.fill(puzzle.target, rng);
        choicePanel.setChoices(puzzle.choices);
    }

    /**
     * Time limit grows with the number of slots: 0 to 2 slots give 10, 3 to 4 give 20, 5 to 6 give
     * 50, and 7 or more give 90.
     */
    private int calcTimeLimit() {
        int idx = choicePanel.getSlots().size();
        int limit = 0;
        if (idx < 3) {
            limit = 10;
        } else if (idx < 5) {
            limit = 20;
        } else if (idx < 7) {
            limit = 50;
        } else {
            limit = 90;
        }

        return limit;
    }

    /**
     * Shared by onTimeUp and onUserQuit. Re-enabling touch undoes the block set by the token
     * indicator's tick callback.
     */
    private void resetRound(){
        tutorial.setActive(false);

        hintItem.setShown(false);

        dailyStore.setRounds(roundTracker.getRounds());

        choicePanel.setTouchable(Touchable.enabled);
        SoundAssets.playSound(SoundAssets.timeoverSound);
    }

    private void onTimeUp(){
        resetRound();

        Tracker.logEvent("quick mode", "failed(time over) on round " + roundTracker.getTurns());
    }

    // looks for a strict match first, then a loose one, visiting the choices in random order
    private boolean tryMatch(){
        // The same shuffled index picks both the choice and the slot, so the two lists are paired
        // by position and slots must hold at least as many entries as choices.
        List<Choice> choices = choicePanel.getOptions();
        List<Effect> slots = choicePanel.getSlots();

        List<Integer> order = RandomSeq.shuffledIndices(choices.size());

        int ii;
        for (ii = 0; ii < choices.size(); ii++) {
            if (board.isMatch(choices.get(order.get(ii)), slots.get(order.get(ii)))) {
                break;
            }
        }
        // ii equal to the size means the strict pass found nothing; the loose pass then reuses the
        // same shuffled order.
        if (ii >= choices.size()) {
            for (ii = 0; ii < choices.size(); ii++) {
                if (board.isMatchLoose(choices.get(order.get(ii)), slots.get(order.get(ii)))) {
                    break;
                }
            }
            if (ii >= choices.size()) {
                return false;
            }
        }

        // After either pass succeeds, ii still points at the matching pair.
        showMatchEffect(choices.get(order.get(ii)), slots.get(order.get(ii)));
        return true;
    }

    /**
     * The single shared effect widget is reused for every match, so it is reset before it takes
     * the slot's tint, region and a position computed by the board.
     */
    private void showMatchEffect(Choice option, Effect slot) {
        effect.reset();
        effect.setTint(slot.getTint());
        effect.setVisible(true);
        effect.setRegion(slot.getRegion());
        effect.setPosition(board.offsetX(option, slot), board.offsetY(option, slot));
        // The origin is set to the slot's centre so the 60 degree starting rotation turns about
        // the middle.
        effect.setOrigin(slot.getWidth() / 2, slot.getHeight() / 2);
        effect.setRotation(60f);
        effect.a(Actions.a(
                Actions.a(true),
                Actions.b(-60f, 1f, Interpolation.l),
                Actions.a(0f, 0.2f),
                Actions.a(false)
        ));
    }



    /**
     * The board's token wins unless it is negative; for example, a board value of -1 falls through
     * to the choice panel's token at the same cell.
     */
    private int valueAt(int row, int col) {
        int v = board.tokenAt(row, col);
        return v < 0 ? choicePanel.tokenAt(row, col) : v;
    }

    public Board getBoard() {
        return board;
    }

    public ChoicePanel getChoices() {
        return choicePanel;
    }

    /**
     * Common state is cleared first. Quick mode then returns early with the timer marked running,
     * its limit 0 and stopped. No puzzle is made there; the round starts later through nextRound.
     */
    public void restart() {
        tutorial.setActive(false);

        dailyStore.reset();

        hintItem.setShown(false);

        overlay.setVisible(false);
        grid.setEnabled(false);

        switch (game.getMode()) {
            case quick:
                label.setVisible(false);

                tokenIndicator.setActive(true);
                tokenIndicator.reset();
                boardPanel.setPanelVisible(false);
                roundTracker.setActive(true);
                roundTracker.reset();
                timerBar.setRunning(true);
                timerBar.setLimit(0);
                timerBar.stop();

                pauseButton.setVisible(true);
                pauseButton.reset();
                return;

            case daily:
                label.setVisible(true);

                // getDay() is shown plus one, so day 0 appears as 1; the suffix is added only when
                // it is non-empty.
                String daily = Strings.dayLabel + " " + (game.getDay() + 1);
                if (!StringUtils.isEmpty(Strings.daySuffix)) {
                    daily += " " + Strings.daySuffix;
                }

                label.setText(daily);
                break;
            case level:
                label.setVisible(true);

                String level = Strings.levelLabel + " " + game.getLevel();
                label.setText(level);
                break;
            // Any other mode returns without starting a round.
            default:
                return;
        }

        // Daily and level start their puzzle at once, with the token indicator and round counter
        // inactive and the timer not running.
        tokenIndicator.setActive(false);
        boardPanel.setPanelVisible(true);
        startRound();

        roundTracker.setActive(false);
        timerBar.setRunning(false);
        timerBar.stop();

        pauseButton.setVisible(false);
    }

    /**
     * Back presses are handled in order: close the hint item, then use an available extra life,
     * then consult dailyStore. When nothing is pending and the mode is quick, the first press only
     * opens the tutorial and a later one finishes the session. Pending with advancing possible
     * does nothing. Every path returns true.
     */
    public boolean onBackPressed() {
        if (hintItem.isShown()) {
            hintItem.setShown(false);
            return true;
        }
        if (extraLife.isAvailable()) {
            extraLife.consume();
            return true;
        }
        if (!dailyStore.isPending() || !dailyStore.canAdvance()) {
            if (!dailyStore.isPending()) {
                if (game.getMode() == Game.Mode.quick) {
                    if (!tutorial.isActive()) {
                        tutorial.setActive(true);
                        return true;
                    }
                }
            }

            game.finishSession();
        }
        return true;
    }

    /**
     * Stops the timer and removes the grid's clear callback.
     */
    public void clearGrid() {
        timerBar.stop();
        grid.setOnClear(null);
    }

    /**
     * The timer is stopped before the shared reset so no time-up can fire during it.
     */
    public void onUserQuit(){
        timerBar.stop();
        resetRound();

        Tracker.logEvent("quick mode", "failed(user quit) on round " + roundTracker.getTurns());
    }

    public void hideEffect() {
        effect.setActive(false);
    }

    /**
     * calcTimeLimit must run after startRound, because it counts the slots that startRound just
     * filled.
     */
    public void nextRound() {
        overlay.setVisible(false);

        grid.setEnabled(false);
        timerBar.stop();

        boardPanel.setPanelVisible(true);

        startRound();

        int limit = calcTimeLimit();
        timerBar.setLimit(limit);
        timerBar.setWarnAt(limit / 3);
        timerBar.start();
    }

    /**
     * Owns the frame, the board, the panel background and the choice panel, and assigns the outer
     * board and choicePanel fields.
     */
    private class BoardPanel extends BaseWidget {

        private boolean panelVisible;

        public BoardPanel() {
            //frame
            Image frame=new Image(Assets.frameImage);
            frame.h(342);
            frame.c(342);
            frame.b(240 - frame.p()/2, 515 - frame.g()/2);
            b(frame);

            //game board
            board=new Board(PlayScreen.this);
            b(board);

            //game panel
            Image panel=new Image(Assets.boardBackground);
            panel.h(480);
            panel.c(210);
            panel.b(240 - panel.p()/2, 110);
            b(panel);

            //choice panel
            choicePanel=new ChoicePanel(PlayScreen.this);
            b(choicePanel);

        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The board and choice panel are inactive during the normal child drawing and active
            // again for explicit layered drawing afterwards. Both back layers are drawn before
            // either front layer, and the choice panel's layers only while panelVisible is true.
            board.setActive(false);
            choicePanel.setActive(false);

            super.draw(batch, parentAlpha);

            board.setActive(true);
            choicePanel.setActive(true);

            board.drawBack(batch, parentAlpha);
            if (panelVisible) {
                choicePanel.drawBack(batch, parentAlpha);
            }

            board.drawFront(batch, parentAlpha);
            if (panelVisible) {
                choicePanel.drawFront(batch, parentAlpha);
            }
        }

        /**
         * Set false by restart in quick mode and true for daily, level and each nextRound.
         */
        public void setPanelVisible(boolean visible) {
            this.panelVisible = visible;
        }
    }





}
