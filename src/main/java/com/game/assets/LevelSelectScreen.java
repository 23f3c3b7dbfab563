/*
 * Shows a paged level picker: twenty numbered tiles per page, arrows that slide the tiles to the
 * next or previous page, a row of up to five dots for jumping between pages, and a dialog over the
 * last page that lets coins buy one more page. The outer fields currentPage, pageCount and
 * unlockedLevel are shared with the inner PageButton, PageBar and ResultDialog classes, which read
 * them to choose their state. recomputePages copies saved progress from SoundSettings into those
 * fields, and refreshPage then pushes them to the label, tiles, dots and dialog, so reload calls
 * them in that order. buildStage must create every widget before its closing reload, and leaving
 * the screen or opening a level goes through adHelper.runAfter.
 */
package com.game.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.the.helper.LanguageHelper;
import com.game.core.ActorBase;
import com.game.engine.BaseWidget;
import com.game.core.ScreenActor;
import com.game.core.base.ScreenContext;
import com.game.core.screen.StageScreen;
import com.game.ui.ActorRow;
import com.game.ui.Background;
import com.game.ui.Hud;
import com.game.ui.IconButton;
import com.game.assets.widgets.MessageLabel;
import com.game.ui.PanelButton;
import com.game.assets.data.SoundSettings;
import com.game.assets.data.Strings;
import com.thegame.core.config.common.AdConfig;

public class LevelSelectScreen extends StageScreen {
    /**
     * Tiles on one page; level numbers and the per-slide level change both step by this value, so
     * page 2 begins at level 21.
     */
    private static final int LEVELS_PER_PAGE = 20;
    /**
     * One-based page on screen; the arrows and dots change it, and recomputePages rewrites it only
     * after requestReload.
     */
    private long currentPage = 1;
    /**
     * Set by recomputePages to SoundSettings.pageUnlocks + 2. The starting 1 lasts until the first
     * reload, and PageBar's constructor already reads it while it is 1.
     */
    private long pageCount = 1;
    /**
     * Copied from SoundSettings.unlockedLevel in recomputePages; setLevel and updateResultButtons
     * compare level numbers against it.
     */
    private long unlockedLevel = 1;
    private PageButton[] levelButtons = new PageButton[LEVELS_PER_PAGE];
    private MessageLabel statusLabel;
    private IconButton prevButton;
    private IconButton nextButton;
    private PageBar pageBar;
    private ResultDialog dialog;
    /**
     * Assigned near the end of buildStage, so goBack, openLevel and the shop taps depend on
     * buildStage having run.
     */
    private Hud adHelper;
    /**
     * Set by requestReload and cleared by the next recomputePages, which then jumps to the page
     * holding unlockedLevel.
     */
    private boolean needsReload;

    public LevelSelectScreen(ScreenContext context) {
        super(context);
        // The extra actor's onShow repeats the ad load done in buildStage. adHelper stays null
        // until buildStage assigns it, and the null check skips the load until then.
        addActors(new ScreenActor[]{new ActorBase() {
            @Override
            public void onShow() {
                super.onShow();
                if (adHelper != null) {
                    adHelper.loadAd(new Runnable() {
                        @Override
                        public void run() {
                            GameUtil.refresh();
                        }
                    });
                }
            }
        }});
    }

    /**
     * Joins Strings.levelPrefix, a space and the number, so page 3 gives the prefix followed by "
     * 3".
     */
    private String pageLabel(long page) {
        return Strings.levelPrefix + " " + page;
    }

    private void addWidget(Actor widget) {
        getStage().a(widget);
    }

    /**
     * Switches Touchable on all twenty tiles at once. The arrow handlers turn taps off before a
     * slide, and refreshPage turns them back on when the slide ends.
     */
    private void setLevelButtonsEnabled(boolean enabled) {
        for (int i = 0; i < levelButtons.length; i++) {
            levelButtons[i].a(enabled ? Touchable.enabled : Touchable.disabled);
        }
    }

    private void addBackButton() {
        IconButton backButton = new IconButton(Assets.blueButtonNormal, Assets.blueButtonPressed, 50, 50, Assets.backIcon) {
            @Override
            public void a(float delta) {
                super.a(delta);
                // This override checks GameUtil.isWide on every call, so the value passed to j is
                // 100 or 30 by the current result rather than fixed at build time. The other
                // overrides below follow the same pattern with their own pair of values.
                j(GameUtil.isWide() ? 100 : 30);
            }
        };
        backButton.b(40, 30);
        backButton.b(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                goBack();
            }
        });
        addWidget(backButton);
    }

    /**
     * The click sound plays at once, while the switch to the menu waits inside adHelper.runAfter.
     * Both onBackKey and the back button come here.
     */
    private void goBack() {
        GameUtil.playClick();
        adHelper.runAfter(new Runnable() {
            @Override
            public void run() {
                ((GameMain) LevelSelectScreen.this.getGame()).showMenu();
            }
        });
    }

    /**
     * Reads currentPage, pageCount and unlockedLevel as they stand, so after SoundSettings
     * changes, recomputePages must run first, as reload does.
     */
    private void refreshPage() {
        statusLabel.a(pageLabel(currentPage));
        for (int i = 0; i < levelButtons.length; i++) {
            // Tile i on page p gets level (p - 1) * 20 + i + 1. Page 3 gives 41 for tile 0 and 60
            // for tile 19, and setLevel picks each tile's state from that number.
            levelButtons[i].setLevel((currentPage - 1) * LEVELS_PER_PAGE + i + 1);
        }
        // The previous arrow gets false on page 1 only.
        prevButton.a(currentPage > 1);
        nextButton.a(currentPage < pageCount + 3);
        // Undoes the setLevelButtonsEnabled(false) from the arrow handlers, whose slides end by
        // calling this method.
        setLevelButtonsEnabled(true);
        // The dot selector and the dialog buttons are then recomputed from the new currentPage.
        pageBar.updatePageSelection();
        dialog.updateResultButtons();
    }

    /**
     * Only pulls the saved progress into the fields and draws nothing, so refreshPage has to
     * follow.
     */
    private void recomputePages() {
        unlockedLevel = SoundSettings.unlockedLevel;
        // pageCount is the unlocked pages (the first, plus one per claimReward) and the locked
        // page after them, where the dialog shows. Example: pageUnlocks 0 gives 2.
        pageCount = SoundSettings.pageUnlocks + 2;
        if (needsReload) {
            // This lands on page pageCount - 1, or on the locked page pageCount once unlockedLevel
            // has passed every unlocked level. For example, unlockedLevel 21 with pageCount 2 gives
            // page 2, where the cost shows.
            currentPage = unlockedLevel > (pageCount - 1) * LEVELS_PER_PAGE ? pageCount : pageCount - 1;
            needsReload = false;
            // With pageUnlocks 0 or more, pageCount - 1 is at least 1, so the guard matters only
            // when pageUnlocks is negative. For example, -2 gives pageCount 0, and currentPage 0
            // becomes 1.
            if (currentPage < 1) {
                currentPage = 1;
            }
        }
    }

    @Override
    public boolean onBackKey() {
        goBack();
        return true;
    }

    @Override
    public void buildStage() {
        addWidget(new ActorRow(Assets.backgroundImage, Assets.floorBackground));
        addWidget(new Background());

        statusLabel = new MessageLabel("") {
            @Override
            public void a(float delta) {
                super.a(delta);
                j(GameUtil.isWide() ? 740 : 720);
            }
        };
        statusLabel.j(720);
        addWidget(statusLabel);

        Image dialogBackdrop = new Image(Assets.popupBackdrop) {
            @Override
            public void a(float delta) {
                super.a(delta);
                j(GameUtil.isWide() ? 180 : 150);
            }
        };
        dialogBackdrop.h(480);
        dialogBackdrop.c(500);
        dialogBackdrop.b(480 / 2.0f - dialogBackdrop.p() / 2.0f, 150);
        addWidget(dialogBackdrop);

        for (int i = 0; i < levelButtons.length; i++) {
            // Tiles fill a grid four across and five down. rowY steps down 90 from 580 per row,
            // giving 580, 490, 400, 310 and 220, and i / 4 is integer division, so tiles 0 to 3
            // share a row.
            final int rowY = 580 - i / 4 * 45 * 2;
            levelButtons[i] = new PageButton(0) {
                @Override
                public void a(float delta) {
                    super.a(delta);
                    j(GameUtil.isWide() ? rowY + 30 : rowY);
                }
            };
            // Columns sit 100 apart starting at 90: 90, 190, 290 and 390. Tile 6 lands in column 2
            // of row 1, at 290 and 490. rowY is final so the override can add 30 to it when
            // GameUtil.isWide is true.
            levelButtons[i].b(i % 4 * 50 * 2 + 90, rowY);
            addWidget(levelButtons[i]);
        }

        dialog = new ResultDialog() {
            @Override
            public void a(float delta) {
                super.a(delta);
                j(GameUtil.isWide() ? 30 : 0);
            }
        };
        addWidget(dialog);

        Image prevArrowNormal = new Image(Assets.arrowIcon);
        prevArrowNormal.f(-1);
        Image prevArrowHighlight = new Image(Assets.arrowIcon);
        prevArrowHighlight.f(-1);
        prevButton = new IconButton(prevArrowNormal, prevArrowHighlight) {
            @Override
            public void a(float delta) {
                super.a(delta);
                j(GameUtil.isWide() ? 405 : 375);
            }
        };
        prevButton.b(prevButton.p() + 30 - prevButton.p() / 2.0f, 375);
        // Passes false to both arrows and the dialog and turns tile taps off before the page
        // changes. refreshPage, run when the slide ends, restores each of them.
        prevButton.b(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                nextButton.a(false);
                prevButton.a(false);
                setLevelButtonsEnabled(false);
                dialog.a(false);
                currentPage--;
                // After the decrement, any page from pageCount - 1 on takes this branch; with
                // pageCount 3, stepping from page 3 to 2 does. hideActions clears both dialog
                // groups for the slide, and the sequence goes from 0 toward 480 and ends by
                // passing false to the dialog.
                if (currentPage >= pageCount - 1) {
                    dialog.hideActions();
                    dialog.a(true);
                    dialog.a(Actions.b(Actions.c(0, 0),
                            Actions.b(480, 0, 0.33f),
                            Actions.a(false)));
                }
                // Each tile gets five entries: one with first argument p() / 2 + 490, one with -10
                // - p() / 2 and third argument 0, a runnable that lowers the level by 20, one back
                // with oldX, and a final runnable. The two timed third arguments are (490 - oldX)
                // / 1500 and (p() / 2 + oldX + 10) / 1500. They sum to (p() / 2 + 500) / 1500 for
                // any oldX, so all tiles finish together.
                for (int i = 0; i < levelButtons.length; i++) {
                    final float oldX = levelButtons[i].q();
                    final int index = i;
                    levelButtons[i].a(
                            Actions.a(Actions.b(levelButtons[i].p() / 2.0f + 490,
                                    levelButtons[i].r(), (490 - oldX) / 500.0f / 3),
                                    Actions.b(-10 - levelButtons[i].p() / 2.0f,
                                            levelButtons[i].r(), 0),
                                    Actions.a(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Lowers the number by 20 between the outgoing and
                                            // incoming entries. refreshPage later sets the same
                                            // numbers again from its formula.
                                            levelButtons[index].setLevel(levelButtons[index].getLevel() - LEVELS_PER_PAGE);
                                        }
                                    }),
                                    Actions.b(oldX, levelButtons[i].r(),
                                            (levelButtons[i].p() / 2.0f + oldX + 10) / 500.0f / 3),
                                    Actions.a(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only tile 0 calls refreshPage, which resets all
                                            // twenty tiles, so it runs once per slide rather than
                                            // twenty times.
                                            if (index == 0) {
                                                refreshPage();
                                            }
                                        }
                                    }))
                    );
                }
            }
        });
        addWidget(prevButton);

        nextButton = new IconButton(new Image(Assets.arrowIcon),
                new Image(Assets.arrowIcon)) {
            @Override
            public void a(float delta) {
                super.a(delta);
                j(GameUtil.isWide() ? 405 : 375);
            }
        };
        nextButton.b(450 - nextButton.p() / 2.0f, 375);
        // Mirrors the previous arrow, with currentPage increased and the order of the entries
        // reversed.
        nextButton.b(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                nextButton.a(false);
                prevButton.a(false);
                setLevelButtonsEnabled(false);
                dialog.a(false);
                currentPage++;
                // The dialog branch runs only when the new page reaches pageCount; with pageCount
                // 2, going from page 1 to 2 takes it. Its sequence starts at 480, passes true, and
                // ends at 0.
                if (currentPage >= pageCount) {
                    dialog.hideActions();
                    dialog.a(Actions.b(Actions.c(480, 0),
                            Actions.a(true), Actions.b(0, 0, 0.33f)
                    ));
                }
                // Here the timed third arguments are (p() / 2 + oldX + 10) / 1500 and (p() / 2 +
                // 490 - oldX) / 1500. They sum to (p() + 500) / 1500 whatever oldX is, so every
                // tile ends at the same moment and tile 0's refreshPage is enough.
                for (int i = 0; i < levelButtons.length; i++) {
                    final float oldX = levelButtons[i].q();
                    final int index = i;
                    levelButtons[i].a(
                            Actions.a(Actions.b(-10 - levelButtons[i].p() / 2.0f,
                                    levelButtons[i].r(), (levelButtons[i].p() / 2.0f + oldX + 10) / 500.0f / 3),
                                    Actions.b(levelButtons[i].p() / 2.0f + 490,
                                            levelButtons[i].r(), 0),
                                    Actions.a(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Raises each number by 20 between the outgoing and
                                            // incoming entries; tile 0 on page 1 shows 21 from
                                            // here on.
                                            levelButtons[index].setLevel(levelButtons[index].getLevel() + LEVELS_PER_PAGE);
                                        }
                                    }),
                                    Actions.b(oldX, levelButtons[i].r(),
                                            (levelButtons[i].p() / 2.0f + 490 - oldX) / 500.0f / 3),
                                    Actions.a(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (index == 0) {
                                                refreshPage();
                                            }
                                        }
                                    })
                            ));
                }
            }
        });
        addWidget(nextButton);

        PanelButton shopButton = new PanelButton() {
            @Override
            public void a(float delta) {
                super.a(delta);
                j(GameUtil.isWide() ? 100 : 30);
            }
        };
        shopButton.b(370, 30);
        shopButton.b(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The tap does nothing unless AdConfig.INSTANCE.enableIAP() returns true.
                // Otherwise the click plays and the shop opens after adHelper.runAfter.
                if (AdConfig.INSTANCE.enableIAP()) {
                    GameUtil.playClick();
                    adHelper.runAfter(new Runnable() {
                        @Override
                        public void run() {
                            ((GameMain) LevelSelectScreen.this.getGame()).showShop();
                        }
                    });
                }
            }
        });
        addWidget(shopButton);

        // Constructed while pageCount and currentPage still hold their starting 1, so PageBar's
        // constructor places a single dot until reload updates it.
        pageBar = new PageBar() {
            @Override
            public void a(float delta) {
                super.a(delta);
                j(GameUtil.isWide() ? 10 : 80);
            }
        };
        addWidget(pageBar);

        addBackButton();

        // Created last among the widgets. Its loadAd callback calls GameUtil.refresh, as the
        // onShow in the constructor does.
        adHelper = new Hud();
        adHelper.loadAd(new Runnable() {
            @Override
            public void run() {
                GameUtil.refresh();
            }
        });
        addWidget(adHelper);

        // Fills the tiles, dots and dialog from the saved progress. needsReload is false here
        // unless requestReload ran earlier, so currentPage stays at 1 on a first build.
        reload();
    }

    /**
     * Only sets the flag; the jump to the page holding unlockedLevel happens in the next reload.
     */
    public void requestReload() {
        needsReload = true;
    }

    /**
     * Order matters: recomputePages refreshes the shared fields that refreshPage and setLevel
     * read.
     */
    public void reload() {
        recomputePages();
        refreshPage();
    }

    /**
     * One level tile: three IconButtons added to it, each with its own label carrying the same
     * number. setLevel decides which of the front and highlight layers are on.
     */
    class PageButton extends BaseWidget {
        private long level;
        private Label frontLabel;
        private Label highlightLabel;
        private Label shadowLabel;
        private IconButton shadowGroup;
        private IconButton frontGroup;
        private IconButton highlightGroup;

        /**
         * shadowGroup is added first, and updateTileState never changes it; only frontGroup and
         * highlightGroup are switched.
         */
        public PageButton(long level) {
            frontLabel = new Label("" + level,
                    new Label.LabelStyle(Assets.fontShadow, Color.WHITE));
            highlightLabel = new Label("" + level,
                    new Label.LabelStyle(Assets.fontShadow, Color.WHITE));
            shadowLabel = new Label("" + level,
                    new Label.LabelStyle(Assets.fontRegular, new Color(0.0f, 0.2929688f, 0.5703125f, 1.0f)));

            shadowGroup = new IconButton(new Image(Assets.guanka1Icon),
                    new Image(Assets.guanka1Icon), shadowLabel);
            shadowGroup.b(-shadowGroup.p() / 2.0f, -shadowGroup.g() / 2.0f);
            b(shadowGroup);

            frontGroup = new IconButton(new Image(Assets.guanka2Icon),
                    new Image(Assets.guanka2Icon), frontLabel);
            frontGroup.b(-frontGroup.p() / 2.0f, -frontGroup.g() / 2.0f);
            // Both frontGroup and highlightGroup open this tile's level on tap, while shadowGroup
            // has no listener. This listener skips super.clicked; the highlight listener calls it.
            frontGroup.b(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    openLevel();
                }
            });
            b(frontGroup);

            highlightGroup = new IconButton(new Image(Assets.guanka3Icon),
                    new Image(Assets.guanka3Icon), highlightLabel);
            highlightGroup.b(-highlightGroup.p() / 2.0f, -highlightGroup.g() / 2.0f);
            highlightGroup.b(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    openLevel();
                }
            });
            b(highlightGroup);

            h(highlightGroup.p());
            setLevel(level);
        }

        // 0 = locked, 1 = cleared, 2 = current level
        private void updateTileState(int state) {
            // State 2 returns before frontGroup is touched, so frontGroup keeps whatever an
            // earlier call left. States 0 and 1 both fall through and pass false to
            // highlightGroup.
            if (state == 0) {
                frontGroup.a(false);
            } else if (state == 1) {
                frontGroup.a(true);
            } else {
                highlightGroup.a(true);
                return;
            }
            highlightGroup.a(false);
        }

        /**
         * Stores the number, scales the text by digit count, writes the number into all three
         * labels, calls centerContent on each group, and then picks the state from unlockedLevel
         * and pageCount.
         */
        public void setLevel(long level) {
            this.level = level;
            float fontScale;
            // Larger numbers get a smaller scale: 1 to 99 use 0.7, 100 to 999 use 0.6, 1000 to
            // 9999 use 0.5, and 10000 up use 0.4. Level 1500 gets 0.5.
            if (this.level > 9999) {
                fontScale = 0.4f;
            } else if (this.level > 999) {
                fontScale = 0.5f;
            } else if (this.level > 99) {
                fontScale = 0.6f;
            } else {
                fontScale = 0.7f;
            }
            frontLabel.k(fontScale);
            highlightLabel.k(fontScale);
            shadowLabel.k(fontScale);
            frontLabel.a("" + level);
            frontLabel.h(frontLabel.z().b);
            frontLabel.c(frontLabel.z().a);
            highlightLabel.a("" + level);
            highlightLabel.h(highlightLabel.z().b);
            highlightLabel.c(highlightLabel.z().a);
            shadowLabel.a("" + level);
            shadowLabel.h(shadowLabel.z().b);
            shadowLabel.c(shadowLabel.z().a);
            // centerContent runs only after all three labels have their new text and scale.
            shadowGroup.centerContent();
            frontGroup.centerContent();
            highlightGroup.centerContent();
            // Levels below unlockedLevel are cleared, unlockedLevel itself is current and anything
            // above is locked. The first level of page pageCount, (pageCount - 1) * 20 + 1, is also
            // forced to locked; with pageCount 3 that is 41. Both fields are as they were at the
            // last recomputePages.
            if (level < unlockedLevel) {
                updateTileState(1);
            } else if (level > unlockedLevel || level == (pageCount - 1) * LEVELS_PER_PAGE + 1) {
                updateTileState(0);
            } else {
                updateTileState(2);
            }
        }

        /**
         * Read by the arrow slides to shift each tile's number by 20.
         */
        public long getLevel() {
            return level;
        }

        /**
         * The runnable reads the level field when it runs, not when the tile was tapped, so a
         * setLevel in between changes which level startLevel gets.
         */
        public void openLevel() {
            adHelper.runAfter(new Runnable() {
                @Override
                public void run() {
                    ((GameMain) LevelSelectScreen.this.getGame()).startLevel(level);
                }
            });
        }
    }

    /**
     * Five dots that jump straight to the first page, a quarter point, the middle, a three-quarter
     * point or the last page. A selector image is placed at the dot chosen for currentPage.
     */
    class PageBar extends BaseWidget {
        Image[] pageButtons = new Image[5];
        Image selector;

        public PageBar() {
            for (int i = 0; i < 5; i++) {
                pageButtons[i] = new Image(Assets.point1Icon) {
                    @Override
                    public Actor a(float x, float y, boolean touchable) {
                        // Returns the dot itself for any point strictly inside -p() / 2 to 3 * p()
                        // / 2 and -g() / 2 to 3 * g() / 2, whatever the boolean. Only points
                        // outside go to the base method. With p() 20, x runs from -10 to 30.
                        if (x <= -p() / 2.0f || x >= p() * 3 / 2.0f
                                || y <= -g() / 2.0f || y >= g() * 3 / 2.0f) {
                            return super.a(x, y, touchable);
                        }
                        return this;
                    }
                };
                // Every dot starts with false. updatePageSelection passes true only to the dots it
                // places for the current pageCount.
                pageButtons[i].a(false);
                final int index = i;
                pageButtons[i].b(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        // Integer division on longs picks the target page. With pageCount 9, dots
                        // 1, 2 and 3 give 10 / 4 + 1 = 3, 10 / 2 = 5 and 9 - 2 = 7. The jump skips
                        // the slide and calls refreshPage directly.
                        switch (index) {
                            case 0:
                                currentPage = 1;
                                break;

                            case 1:
                                currentPage = (pageCount + 1) / 4 + 1;
                                break;

                            case 2:
                                currentPage = (pageCount + 1) / 2;
                                break;

                            case 3:
                                currentPage = pageCount - (pageCount + 1) / 4;
                                break;

                            case 4:
                                currentPage = pageCount;
                                break;

                            default:
                                break;
                        }
                        refreshPage();
                    }
                });
                b(pageButtons[i]);
            }
            selector = new Image(Assets.point2Icon);
            selector.a(Touchable.disabled);
            b(selector);

            updatePageSelection();
        }

        /**
         * Takes the target's q() and r(), adds half of the target's p() and g(), and subtracts
         * half of the selector's, so both images share one midpoint.
         */
        public void positionSelector(Image target) {
            selector.b(target.q() + target.p() / 2 - selector.p() / 2,
                    target.r() + target.g() / 2 - selector.g() / 2);
        }

        public void updatePageSelection() {
            // One page shows dot 0 alone at 240. Two pages show dots 0 and 4 at 220 and 260. Three
            // or four pages show dots 0, 2 and 4 from 200 to 280. Five or more show all five from
            // 160 to 320, 40 apart.
            if (pageCount == 1) {
                pageButtons[0].a(true);
                pageButtons[0].b(240 - pageButtons[0].p() / 2, 100);
            } else {
                if (pageCount == 2) {
                    pageButtons[0].a(true);
                    pageButtons[0].b(220 - pageButtons[0].p() / 2, 100);
                    pageButtons[4].a(true);
                    pageButtons[4].b(260 - pageButtons[4].p() / 2, 100);
                } else if (pageCount == 3 || pageCount == 4) {
                    pageButtons[0].a(true);
                    pageButtons[0].b(200 - pageButtons[0].p() / 2, 100);
                    pageButtons[2].a(true);
                    pageButtons[2].b(240 - pageButtons[2].p() / 2, 100);
                    pageButtons[4].a(true);
                    pageButtons[4].b(280 - pageButtons[4].p() / 2, 100);
                } else {
                    pageButtons[0].a(true);
                    pageButtons[0].b(160 - pageButtons[0].p() / 2, 100);
                    pageButtons[1].a(true);
                    pageButtons[1].b(200 - pageButtons[1].p() / 2, 100);
                    pageButtons[2].a(true);
                    pageButtons[2].b(240 - pageButtons[2].p() / 2, 100);
                    pageButtons[3].a(true);
                    pageButtons[3].b(280 - pageButtons[3].p() / 2, 100);
                    pageButtons[4].a(true);
                    pageButtons[4].b(320 - pageButtons[4].p() / 2, 100);
                }
            }

            // Page 1 takes dot 0, and any page at or past pageCount takes dot 4. With pageCount 3
            // or 4, the middle pages take dot 2. Otherwise, currentPage * 2 equal to pageCount or
            // pageCount + 1 picks dot 2, a larger value picks dot 3 and a smaller one dot 1. With
            // pageCount 9, page 5 gives 10 and dot 2, page 7 gives 14 and dot 3, and page 3 gives
            // 6 and dot 1.
            positionSelector(currentPage == 1 ? pageButtons[0] :
                    (currentPage >= pageCount ? pageButtons[4] :
                            (currentPage == 2 && pageCount == 3 ? pageButtons[2] :
                                    ((currentPage == 2
                                            || currentPage == 3) && pageCount == 4 ? pageButtons[2] :
                                            currentPage * 2 == pageCount + 1 || currentPage * 2 == pageCount ? pageButtons[2] :
                                                    (currentPage * 2 > pageCount + 1 ? pageButtons[3] : pageButtons[1])))));
        }
    }

    /**
     * rewardGroup holds the locked-page text and costGroup holds the price and hint, while
     * claimButton and shopButton share one spot. updateResultButtons picks among them.
     */
    class ResultDialog extends BaseWidget {
        private BaseWidget rewardGroup;
        private BaseWidget costGroup;
        private Label costLabel;
        private IconButton claimButton;
        private IconButton shopButton;

        /**
         * Builds every part once. LanguageHelper.getLanguage is checked only here, so the layout
         * chosen at construction stays in place.
         */
        public ResultDialog() {
            h(480);
            c(800);
            a(480 / 2.0f, 400);

            Image resultBackdrop = new Image(Assets.popupPanel);
            resultBackdrop.h(350);
            resultBackdrop.c(440);
            resultBackdrop.b(480 / 2.0f - resultBackdrop.p() / 2.0f, 180);
            b(resultBackdrop);
            Image resultIcon = new Image(Assets.lockedIcon);
            resultIcon.b(480 / 2.0f - resultIcon.p() / 2.0f, 440);
            b(resultIcon);

            rewardGroup = new BaseWidget();
            b(rewardGroup);
            Label finishedLabel = new Label(Strings.pageLockedText,
                    new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
            finishedLabel.k(0.4f);
            // In Chinese the label's first argument is half the difference between this dialog's
            // p() and the label's b_(); other languages use a fixed 90.
            if (LanguageHelper.Language.chinese == LanguageHelper.getLanguage()) {
                finishedLabel.b((p() - finishedLabel.b_()) / 2.0f, 330);
            } else {
                finishedLabel.b(90, 330);
            }
            rewardGroup.b(finishedLabel);

            costGroup = new BaseWidget();
            b(costGroup);
            // This local costLabel shadows the field of the same name. The field is set only
            // below, through this.costLabel, and that " x 1" label is the one updateResultButtons
            // rewrites.
            Label costLabel = new Label(Strings.unlockCostPrefix,
                    new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
            costLabel.k(0.4f);
            costLabel.b(90, 340);
            costGroup.b(costLabel);
            float extraOffset = 0;
            // In the Chinese locale the coin icons and cost label move 70 further along, while
            // costSuffixLabel stays at 315.
            if (LanguageHelper.Language.chinese == LanguageHelper.getLanguage()) {
                extraOffset = 70;
            }
            Image coinIcon = new Image(Assets.lightImage);
            coinIcon.e(0.6f);
            // coinIcon and costResultIcon both use 220 + extraOffset and 390, each minus half its
            // own p() and g(), so the two share one centre.
            coinIcon.b(220 - coinIcon.p() / 2.0f + extraOffset, 390 - coinIcon.g() / 2.0f);
            coinIcon.a(coinIcon.p() / 2.0f, coinIcon.g() / 2.0f);
            costGroup.b(coinIcon);
            Image costResultIcon = new Image(Assets.rewardIcon);
            costResultIcon.e(0.7f);
            costResultIcon.b(220 - costResultIcon.p() / 2.0f + extraOffset, 390 - costResultIcon.g() / 2.0f);
            costResultIcon.a(costResultIcon.p() / 2.0f, costResultIcon.g() / 2.0f);
            costGroup.b(costResultIcon);
            this.costLabel = new Label(" x 1",
                    new Label.LabelStyle(Assets.fontShadow, new Color(0.9179688f, 0.9375f, 0.2773438f, 1.0f)));
            this.costLabel.k(0.5f);
            this.costLabel.b(extraOffset + 255, 340);
            costGroup.b(this.costLabel);
            Label costSuffixLabel = new Label(Strings.unlockCostSuffix,
                    new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
            costSuffixLabel.k(0.4f);
            costSuffixLabel.b(315, 340);
            costGroup.b(costSuffixLabel);
            Label nextLabel = new Label(Strings.unlockHint,
                    new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
            nextLabel.k(0.4f);
            nextLabel.b(90, 295);
            costGroup.b(nextLabel);

            // These reward labels and icons go to the dialog itself rather than to rewardGroup or
            // costGroup, so the group switches in updateResultButtons and hideActions leave them
            // alone. In Chinese, the prefix takes the coloured style, the text takes white, and
            // both icons sit 20 past the end of the text.
            if (LanguageHelper.Language.chinese == LanguageHelper.getLanguage()) {
                Label rewardLabel = new Label(Strings.rewardPrefix,
                        new Label.LabelStyle(Assets.fontRegular, new Color(0.9101562f, 0.1835938f, 0.5507812f, 1.0f)));
                rewardLabel.k(0.4f);
                rewardLabel.b(90, 250);
                b(rewardLabel);
                Label rewardInfoLabel = new Label(Strings.rewardText,
                        new Label.LabelStyle(Assets.fontShadow, Color.WHITE));
                rewardInfoLabel.k(0.4f);
                rewardInfoLabel.b(rewardLabel.q() + rewardLabel.b_(), 250);
                b(rewardInfoLabel);
                Image rewardResultIcon = new Image(Assets.lightImage);
                rewardResultIcon.e(0.3f);
                rewardResultIcon.b(rewardInfoLabel.q() + rewardInfoLabel.b_() + 20 - rewardResultIcon.p() / 2.0f, 290 - rewardResultIcon.g() / 2.0f);
                rewardResultIcon.a(rewardResultIcon.p() / 2.0f, rewardResultIcon.g() / 2.0f);
                b(rewardResultIcon);
                Image rewardInfoIcon = new Image(Assets.rewardIcon);
                rewardInfoIcon.e(0.35f);
                rewardInfoIcon.b(rewardInfoLabel.q() + rewardInfoLabel.b_() + 20 - rewardInfoIcon.p() / 2.0f, 290 - rewardInfoIcon.g() / 2.0f);
                rewardInfoIcon.a(rewardInfoIcon.p() / 2.0f, rewardInfoIcon.g() / 2.0f);
                b(rewardInfoIcon);
            } else {
                Label rewardLabel = new Label(Strings.rewardPrefix,
                        new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
                rewardLabel.k(0.4f);
                rewardLabel.b(90, 250);
                b(rewardLabel);
                Label rewardInfoLabel = new Label(Strings.rewardText,
                        new Label.LabelStyle(Assets.fontShadow, new Color(0.9101562f, 0.1835938f, 0.5507812f, 1.0f)));
                rewardInfoLabel.k(0.4f);
                rewardInfoLabel.b(272, 247);
                b(rewardInfoLabel);
                Image rewardResultIcon = new Image(Assets.lightImage);
                rewardResultIcon.e(0.3f);
                rewardResultIcon.b(203 - rewardResultIcon.p() / 2.0f, 290 - rewardResultIcon.g() / 2.0f);
                rewardResultIcon.a(rewardResultIcon.p() / 2.0f, rewardResultIcon.g() / 2.0f);
                b(rewardResultIcon);
                Image rewardInfoIcon = new Image(Assets.rewardIcon);
                rewardInfoIcon.e(0.35f);
                rewardInfoIcon.b(203 - rewardInfoIcon.p() / 2.0f, 290 - rewardInfoIcon.g() / 2.0f);
                rewardInfoIcon.a(rewardInfoIcon.p() / 2.0f, rewardInfoIcon.g() / 2.0f);
                b(rewardInfoIcon);
            }

            Label spendLabel = new Label(Strings.unlockButtonText,
                    new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
            spendLabel.k(0.6f);
            spendLabel.h(spendLabel.z().b);
            IconButton spendNormalButton = new IconButton(Assets.grayButton, Assets.grayButton, 230, 50, spendLabel);
            spendNormalButton.b(480 / 2.0f - spendNormalButton.p() / 2.0f, 200);

            Label spendLabelPressed = new Label(Strings.unlockButtonText,
                    new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
            spendLabelPressed.k(0.6f);
            spendLabelPressed.h(spendLabelPressed.z().b);
            claimButton = new IconButton(Assets.greenButtonNormal, Assets.greenButtonPressed, 230, 50, spendLabelPressed);
            claimButton.b(480 / 2.0f - claimButton.p() / 2.0f, 200);
            // claimReward receives currentPage, and setClickSound gives this button
            // SoundAssets.time2Sound.
            claimButton.b(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    claimReward(currentPage);
                }
            });
            claimButton.setClickSound(new Runnable() {
                @Override
                public void run() {
                    SoundAssets.playSound(SoundAssets.time2Sound);
                }
            });

            Label shopLabel = new Label(Strings.unlockButtonText,
                    new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
            shopLabel.k(0.6f);
            shopLabel.h(shopLabel.z().b);
            shopButton = new IconButton(Assets.greenButtonNormal, Assets.greenButtonPressed, 230, 50, shopLabel);
            shopButton.b(480 / 2.0f - shopButton.p() / 2.0f, 200);
            // Opens the shop through adHelper.runAfter, without the AdConfig check that the
            // screen's own shop button makes.
            shopButton.b(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    adHelper.runAfter(new Runnable() {
                        @Override
                        public void run() {
                            ((GameMain) LevelSelectScreen.this.getGame()).showShop();
                        }
                    });
                }
            });
            // shopButton is added after claimButton, at the same position.
            b(claimButton);
            b(shopButton);
        }

        /**
         * Called from refreshPage on every page change. Through isLast, it also decides whether
         * the whole dialog gets true or false.
         */
        private void updateResultButtons() {
            long cost = getCost();
            costLabel.a(" x " + cost);
            costLabel.x();
            // Example: pageUnlocks 1 gives pageCount 3 and cost 5. With unlockedLevel 41 on page
            // 3, completed is true, and 3 coins make canAfford false, so shopButton also gets
            // true.
            boolean canAfford = SoundSettings.coins >= cost;
            boolean isLast = currentPage >= pageCount;
            // completed needs unlockedLevel to reach (pageCount - 1) * 20 + 1 while page pageCount is
            // shown. The cost group and claimButton then replace the reward text. shopButton, in
            // the same spot, shows instead when coins fall short of the cost.
            boolean completed = unlockedLevel >= (pageCount - 1) * LEVELS_PER_PAGE + 1 && currentPage == pageCount;
            rewardGroup.a(!completed);
            costGroup.a(completed);
            claimButton.a(completed);
            // dialog is this same instance; b(0, 0) and a(isLast) are reapplied on every refresh,
            // whatever the last slide sequence left.
            dialog.b(0, 0);
            dialog.a(isLast);
            shopButton.a(!canAfford && completed);
        }

        /**
         * The price comes from getCost at the time of the tap, so it follows the current
         * pageCount.
         */
        private void claimReward(long page) {
            long cost = getCost();
            SoundSettings.coins = SoundSettings.coins - cost;
            // Coins below the cost end at 0 rather than negative, for example 3 coins against a
            // cost of 5.
            if (SoundSettings.coins < 0) {
                SoundSettings.coins = 0;
            }
            // One more unlock raises pageCount by one at the reload below. needsReload is not set,
            // so currentPage stays: page 3 of 3 becomes page 3 of 4, and isLast turns false.
            SoundSettings.pageUnlocks = SoundSettings.pageUnlocks + 1;
            SoundSettings.save();
            LevelSelectScreen.this.reload();
        }

        /**
         * 0 when pageCount is 1 or less, 5 from 2 to 9, and 10 from 10 up. For example, pageUnlocks
         * 2 gives pageCount 4 and a cost of 5.
         */
        public long getCost() {
            if (pageCount <= 1) {
                return 0;
            }
            if (pageCount < 10) {
                return 5;
            }
            return 10;
        }

        /**
         * Hides both groups while a slide runs. The next updateResultButtons, called from
         * refreshPage, sets them again.
         */
        public void hideActions() {
            rewardGroup.a(false);
            costGroup.a(false);
        }
    }
}
