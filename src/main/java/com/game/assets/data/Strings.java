/*
 * Provides every on-screen text as a static field. The fields start in English and the static
 * initializer overwrites them with Chinese when LanguageHelper reports chinese. The initializer
 * runs once, when the class is first used, so a locale change later in the same process leaves the
 * chosen set in place. A new text needs both a default and, where it differs, a Chinese assignment
 * in the block.
 */
package com.game.assets.data;

import com.badlogic.gdx.the.helper.LanguageHelper;

/**
 * Every text the screens show: English, or Chinese on a Chinese device.
 */
public class Strings {
    // level select
    public static String levelPrefix = "Page";
    public static String pageLockedText = "Finish the levels before to open this page";
    public static String unlockCostPrefix = "Open it for";
    public static String unlockCostSuffix = "coins";
    public static String unlockHint = "or play on to earn coins";
    public static String rewardPrefix = "Daily puzzle reward:";
    public static String rewardText = "x 1";
    public static String unlockButtonText = "Open";
    // play
    public static String dayLabel = "Day";
    public static String daySuffix = "";
    public static String levelLabel = "Level";
    public static String turnsLabel = "Rounds";
    // ui
    public static String noHintsText = "No hints left";
    public static String levelPassedText = "Cleared!";
    public static String dailyPassText = "Daily puzzle solved!";
    public static String coinRewardText = "+1 coin";
    public static String runOverText = "Time's up!";
    public static String roundsPlayedText = "Rounds played:";
    public static String nextButtonText = "Next";
    public static String levelsButtonText = "Levels";
    public static String menuButtonText = "Menu";
    // end ui

    static {
        // Any field not reassigned here stays in English on a Chinese device.
        if (LanguageHelper.getLanguage() == LanguageHelper.Language.chinese) {
            levelPrefix = "第";
            pageLockedText = "完成前面的关卡开启本页";
            unlockCostPrefix = "开启需要";
            unlockCostSuffix = "金币";
            unlockHint = "或继续游戏赢取金币";
            rewardPrefix = "每日挑战奖励:";
            // Same text in both languages, reassigned so the two lists stay parallel.
            rewardText = "x 1";
            unlockButtonText = "开启";
            // play
            dayLabel = "第";
            daySuffix = "天";
            levelLabel = "关卡";
            turnsLabel = "轮";
            // ui
            noHintsText = "提示已用完";
            levelPassedText = "过关!";
            dailyPassText = "完成每日挑战!";
            coinRewardText = "+1 金币";
            runOverText = "时间到!";
            roundsPlayedText = "完成轮数:";
            nextButtonText = "下一关";
            levelsButtonText = "选关";
            menuButtonText = "菜单";
            // end ui
        }
    }
}
