/*
 * Holds the game's shared graphics as public static fields and fills them in two phases around an
 * AssetManager. The paths default to the en folders, and the static initializer switches most of
 * them, plus both font paths, to zh versions when the language is Chinese. queueAssets hands the
 * manager one texture path and five atlas paths. loadAll then reads those same paths back to build
 * Spine skeleton data, drawables, regions, nine-patches and effect frame arrays, and builds the
 * two fonts straight from files. The asset fields, meaning everything except the path strings,
 * stay null until loadAll has run.
 */
package com.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.the.helper.LanguageHelper;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.game.core.base.BaseGame;

public class Assets {

    /**
     * These paths are public and mutable, and the static block may overwrite them. Whatever they
     * hold when queueAssets and loadAll run decides which files both methods use, so the two must
     * see the same values.
     */
    public static String loadAtlasPath = "texture/en/load.atlas";
    public static String copyrightAtlasPath = "texture/zh/copyright.atlas";
    /**
     * Only initFonts reads the font paths. In Chinese both point at one file, so fontRegular and
     * fontShadow then look alike but are still separate BitmapFont objects.
     */
    private static String fontPath = "font/font64.fnt";
    private static String shadowFontPath = "font/font64_shadow.fnt";
    public static String puzzlePackPath = "texture/en/puzzle.pack";
    public static String blockAtlasPath = "texture/en/block.atlas";
    public static String blockJsonPath = "texture/en/block.json";
    public static String guoguanAtlasPath = "texture/en/guoguan.atlas";
    public static String guoguanJsonPath = "texture/en/guoguan.json";
    public static String jiesuan2AtlasPath = "texture/en/jiesuan2.atlas";
    public static String jiesuan2JsonPath = "texture/en/jiesuan2.json";

    // Chinese language uses its own textures and font
    static {
        // This runs once, when the class is initialized, so a later language change does not
        // switch any path. The daojishi atlas and json paths used further down are literals with
        // no language variant.
        if (LanguageHelper.Language.chinese == LanguageHelper.getLanguage()) {
            loadAtlasPath = "texture/zh/load.atlas";
            puzzlePackPath = "texture/zh/puzzle.pack";
            blockAtlasPath = "texture/zh/block.atlas";
            blockJsonPath = "texture/zh/block.json";
            guoguanAtlasPath = "texture/zh/guoguan.atlas";
            guoguanJsonPath = "texture/zh/guoguan.json";
            jiesuan2AtlasPath = "texture/zh/jiesuan2.atlas";
            jiesuan2JsonPath = "texture/zh/jiesuan2.json";

            fontPath = "font/zh.fnt";
            shadowFontPath = "font/zh.fnt";
        }
    }

    /**
     * All thirteen nine-patch fields are set in loadMainAtlas from entries of the puzzle pack.
     */
    public static NinePatch blueButtonNormal,blueButtonPressed,greenButtonNormal,
            greenButtonPressed,orangeButtonNormal,orangeButtonPressed,grayButton,
    popupPanel,popupBackdrop,popupPanel2,lockedBackground,overlay3,
            boardBackground;
    /**
     * Each skeleton is built in loadSkeletons from its own atlas and json pair, so that atlas has
     * to be available from the manager first.
     */
    public static SkeletonData blockSkeleton,countdownSkeleton,guoguanSkeleton,jiesuan2Skeleton;

    /**
     * The tab drawables come from two atlases. The four ending in 1 come from the block atlas in
     * loadSkeletons, and the four ending in 2 come from the puzzle pack in loadMainAtlas.
     */
    public static TextureRegionDrawable staminaIcon,stamina3Icon,stamina2Icon,emptyTile,emptyTile2,closeRedIcon,
            dailyTab1,dailyTab2,levelTab1,levelTab2,moreGamesTab1,moreGamesTab2,playTab2,playTab1,
            hint1Icon,hint2Icon,hint3Icon,hintBackground;
    public static TextureRegionDrawable blueTile,greenTile,orangeTile,redTile,yellowTile,purpleTile;
    public static TextureRegionDrawable frameImage,
            closeRed2Icon;
    public static TextureRegion closeIcon,backIcon,warningIcon,settingsIcon,internetIcon,
            checkIcon,resetIcon,musicIcon,voiceIcon,restartIcon,menuIcon,goonIcon,
            credits1Icon,tutorialIcon,highestRankIcon,hand1Icon,hand2Icon,limitTimeOfferBanner,
            starIcon,scIcon,rank1Icon,rank2Icon,rank11Icon,rank22Icon,rank33Icon,rank44Icon,rank55Icon,
            circle1Icon,circle2Icon,circle3Icon,guanka1Icon,guanka2Icon,guanka3Icon,tipsIcon2,
            point1Icon,point2Icon,lockedIcon,arrowIcon,lightImage,storeIcon,sevenDayBanner,
            settingsBackground,adBanner,effectImage1,effectImage2,logoImage,
            backgroundImage,titleImage,floorBackground,
            dailyBlueIcon,dailyBlue2Icon,dailyGetIcon,rewardIcon,
            bianIcon,dailyPurpleIcon,dailyPurple2Icon,
            overlay;
    /**
     * colorTiles and the four frame arrays each have six slots in one color order: 0 blue, 1 red,
     * 2 yellow, 3 green, 4 orange, 5 purple. One color index therefore picks a matching tile and
     * frame. For example, index 1 gives redTile and, in frame1Images, the drawable made from
     * "red001".
     */
    public static TextureRegionDrawable[] colorTiles,frame1Images,frame2Images,frame3Images,frame4Images;

    public static BitmapFont fontRegular,fontShadow;

    /**
     * Eight rows of animation frames of unequal length. Rows 0 to 5 follow the colorTiles order
     * with 14 frames each, row 6 has 17 frames and row 7 has 7.
     */
    public static TextureRegion[][] effectFrames;

    /**
     * Builds both fonts directly from their files instead of through the AssetManager, which is
     * why queueAssets names no font. Each font then gets Linear passed for both filter arguments
     * of the chained call.
     */
    private static void initFonts(){
        fontRegular = new BitmapFont(Gdx.files.b(fontPath), false);
        fontRegular.c().o().a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        
        fontShadow = new BitmapFont(Gdx.files.b(shadowFontPath), false);
        fontShadow.c().o().a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Passes the background jpg path and five atlas paths, each with its type, to the manager.
     * loadAll later reads exactly these paths back from the same manager, so a path added here
     * needs a matching read there, and the reverse.
     */
    public static void queueAssets(AssetManager assetManager) {
        Texture.a(false);
        assetManager.b("texture/beijing2.jpg", Texture.class);
        assetManager.b(puzzlePackPath, TextureAtlas.class);
        assetManager.b(blockAtlasPath, TextureAtlas.class);
        assetManager.b("texture/daojishi.atlas",TextureAtlas.class);
        assetManager.b(guoguanAtlasPath,TextureAtlas.class);
        assetManager.b(jiesuan2AtlasPath,TextureAtlas.class);

    }
    /**
     * Expects the game's manager to already hold everything named in queueAssets. It fills the
     * skeletons and the tab drawables ending in 1 first, then the puzzle pack contents, then the
     * fonts. Each step writes its own set of fields.
     */
    public static void loadAll(BaseGame loader){
        AssetManager assetManager = loader.getAssetManager();
        loadSkeletons(assetManager);
        loadMainAtlas(assetManager);
        initFonts();
    }
    /**
     * Almost everything here comes from the puzzle pack. Entries wrapped in TextureRegionDrawable
     * are meant for scene2d widgets, while others are kept as plain regions or nine-patches. Only
     * the background and the Chinese title come from other sources.
     */
    private static void loadMainAtlas(AssetManager assetManager) {
        //puzzlepack
        TextureAtlas atlas = assetManager.a(puzzlePackPath);
        emptyTile = new TextureRegionDrawable(atlas.c("kong"));
        emptyTile2 = new TextureRegionDrawable(atlas.c("kong2"));
        boardBackground = atlas.a("board_bg");
        overlay3 = atlas.a("mengban");
        blueButtonNormal = atlas.a("bluebutton1");
        blueButtonPressed = atlas.a("bluebutton2");
        greenButtonNormal = atlas.a("greenbutton1");
        greenButtonPressed = atlas.a("greenbutton2");
        orangeButtonNormal = atlas.a("orangebutton1");
        orangeButtonPressed = atlas.a("orangebutton2");
        grayButton = atlas.a("graybutton01");
        popupPanel = atlas.a("tanchuang");
        popupBackdrop = atlas.a("beiban");
        popupPanel2 = atlas.a("tanchuang2");
        lockedBackground = atlas.a("locked_di");
        resetIcon = atlas.c("reset");
        backIcon = atlas.c("back");
        closeIcon = new TextureRegion(atlas.c("close"));
        musicIcon = atlas.c("music");
        voiceIcon = atlas.c("voice");
        warningIcon = atlas.c("tanhao");
        tipsIcon2 = atlas.c("tips");
        restartIcon = atlas.c("restart");
        menuIcon = atlas.c("menu");
        starIcon = atlas.c("star");
        goonIcon = atlas.c("goon");
        credits1Icon = atlas.c("1credits");
        tutorialIcon = atlas.c("1tutoral");
        highestRankIcon = atlas.c("Highest Rank");
        closeRedIcon = new TextureRegionDrawable(atlas.c("close_red"));
        closeRed2Icon = new TextureRegionDrawable(atlas.c("close_red2"));
        hint1Icon = new TextureRegionDrawable(atlas.c("hint1"));
        hint2Icon = new TextureRegionDrawable(atlas.c("hint2"));
        hint3Icon = new TextureRegionDrawable(atlas.c("hint3"));
        hintBackground = new TextureRegionDrawable(atlas.c("hint_bg"));
        dailyGetIcon = atlas.c("daily_get");
        dailyBlueIcon = atlas.c("daily_blue");
        dailyBlue2Icon = atlas.c("daily_blue2");
        dailyPurpleIcon = atlas.c("daily_purple");
        dailyPurple2Icon = atlas.c("daily_purple2");
        rewardIcon = atlas.c("reward");

        // The background is the separately passed jpg, not an atlas entry, and the whole texture
        // is wrapped in a new TextureRegion.
        backgroundImage = new TextureRegion((Texture) assetManager.a("texture/beijing2.jpg"));
        floorBackground = atlas.c("diban2");
        logoImage = atlas.c("logo");
        effectImage1 = atlas.c("texiao1");
        effectImage2 = atlas.c("texiao2");

        hand1Icon = atlas.c("hand1");
        hand2Icon = atlas.c("hand2");

        limitTimeOfferBanner = atlas.c("limit time offer");

        playTab2 = new TextureRegionDrawable(atlas.c("play2"));
        dailyTab2 = new TextureRegionDrawable(atlas.c("daily2"));
        levelTab2 = new TextureRegionDrawable(atlas.c("level2"));
        moreGamesTab2 = new TextureRegionDrawable(atlas.c("moregames2"));
        rank11Icon = atlas.c("rank11");
        rank55Icon = atlas.c("rank55");
        rank44Icon = atlas.c("rank44");
        rank33Icon = atlas.c("rank33");
        rank22Icon = atlas.c("rank22");
        lightImage = atlas.c("light2");
        sevenDayBanner = atlas.c("7day");
        settingsIcon = atlas.c("set");
        storeIcon = atlas.c("store");
        settingsBackground = atlas.c("set_di");
        bianIcon = atlas.c("bian");
        checkIcon = atlas.c("duigou");
        internetIcon = atlas.c("internet");

        adBanner = atlas.c("AD");

        scIcon = atlas.c("sc");

        staminaIcon = new TextureRegionDrawable(atlas.c("tili"));
        stamina3Icon = new TextureRegionDrawable(atlas.c("tili3"));
        stamina2Icon = new TextureRegionDrawable(atlas.c("tili2"));
        rank1Icon = atlas.c("rank1");
        rank2Icon = atlas.c("rank2");
        circle1Icon = atlas.c("circle1");
        circle2Icon = atlas.c("circle2");
        circle3Icon = atlas.c("circle3");
        overlay = atlas.c("mengban3");
        guanka2Icon = atlas.c("guanka1");
        guanka3Icon = atlas.c("guanka2");
        guanka1Icon = atlas.c("guanka3");
        arrowIcon = atlas.c("jiantou");
        point1Icon = atlas.c("point1");
        point2Icon = atlas.c("point2");
        lockedIcon = atlas.c("locked");

        // Tiles
        blueTile = new TextureRegionDrawable(atlas.c("blue"));
        redTile = new TextureRegionDrawable(atlas.c("red"));
        yellowTile = new TextureRegionDrawable(atlas.c("yellow"));
        greenTile = new TextureRegionDrawable(atlas.c("green"));
        orangeTile = new TextureRegionDrawable(atlas.c("orange"));
        purpleTile = new TextureRegionDrawable(atlas.c("purple"));
        // colorTiles holds the same drawable instances as the six named tile fields, so both ways
        // of reaching a color yield one shared object.
        colorTiles = new TextureRegionDrawable[6];
        colorTiles[0] = blueTile;
        colorTiles[1] = redTile;
        colorTiles[2] = yellowTile;
        colorTiles[3] = greenTile;
        colorTiles[4] = orangeTile;
        colorTiles[5] = purpleTile;

        // Frame
        frameImage = new TextureRegionDrawable(atlas.c("kuang5"));
        // The suffixes 001 to 004 map to frame1Images through frame4Images, and each color fills
        // the same slot in all four arrays. For example, "green003" lands in frame3Images[3].
        frame4Images = new TextureRegionDrawable[6];
        frame1Images = new TextureRegionDrawable[6];
        frame2Images = new TextureRegionDrawable[6];
        frame3Images = new TextureRegionDrawable[6];

        frame4Images[0] = new TextureRegionDrawable(atlas.c("blue004"));
        frame1Images[0] = new TextureRegionDrawable(atlas.c("blue001"));
        frame2Images[0] = new TextureRegionDrawable(atlas.c("blue002"));
        frame3Images[0] = new TextureRegionDrawable(atlas.c("blue003"));

        frame4Images[1] = new TextureRegionDrawable(atlas.c("red004"));
        frame1Images[1] = new TextureRegionDrawable(atlas.c("red001"));
        frame2Images[1] = new TextureRegionDrawable(atlas.c("red002"));
        frame3Images[1] = new TextureRegionDrawable(atlas.c("red003"));

        frame4Images[2] = new TextureRegionDrawable(atlas.c("yellow004"));
        frame1Images[2] = new TextureRegionDrawable(atlas.c("yellow001"));
        frame2Images[2] = new TextureRegionDrawable(atlas.c("yellow002"));
        frame3Images[2] = new TextureRegionDrawable(atlas.c("yellow003"));

        frame4Images[3] = new TextureRegionDrawable(atlas.c("green004"));
        frame1Images[3] = new TextureRegionDrawable(atlas.c("green001"));
        frame2Images[3] = new TextureRegionDrawable(atlas.c("green002"));
        frame3Images[3] = new TextureRegionDrawable(atlas.c("green003"));

        frame4Images[4] = new TextureRegionDrawable(atlas.c("orange004"));
        frame1Images[4] = new TextureRegionDrawable(atlas.c("orange001"));
        frame2Images[4] = new TextureRegionDrawable(atlas.c("orange002"));
        frame3Images[4] = new TextureRegionDrawable(atlas.c("orange003"));

        frame4Images[5] = new TextureRegionDrawable(atlas.c("purple004"));
        frame1Images[5] = new TextureRegionDrawable(atlas.c("purple001"));
        frame2Images[5] = new TextureRegionDrawable(atlas.c("purple002"));
        frame3Images[5] = new TextureRegionDrawable(atlas.c("purple003"));

        // Each loop builds entry names by appending the 1-based frame number to a per-row prefix.
        // For row 0, i = 0 asks for "effect/b1" and i = 13 asks for "effect/b14". The array length
        // and the loop bound must both equal the frame count in the pack.
        effectFrames = new TextureRegion[8][];

        effectFrames[0] = new TextureRegion[14];
        for (int i = 0; i < 14; i ++){
            effectFrames[0][i] = atlas.c("effect/b" + (i + 1));
        }
        effectFrames[1] = new TextureRegion[14];
        for (int i = 0; i < 14; i ++){
            effectFrames[1][i] = atlas.c("effect/r" + (i + 1));
        }
        effectFrames[2] = new TextureRegion[14];
        for (int i = 0; i < 14; i ++){
            effectFrames[2][i] = atlas.c("effect/y" + (i + 1));
        }
        effectFrames[3] = new TextureRegion[14];
        for (int i = 0; i < 14; i ++){
            effectFrames[3][i] = atlas.c("effect/g" + (i + 1));
        }
        effectFrames[4] = new TextureRegion[14];
        for (int i = 0; i < 14; i ++){
            effectFrames[4][i] = atlas.c("effect/o" + (i + 1));
        }
        effectFrames[5] = new TextureRegion[14];
        for (int i = 0; i < 14; i ++){
            effectFrames[5][i] = atlas.c("effect/p" + (i + 1));
        }
        // Row 6 is the only row longer than the color rows, with 17 frames from "effect/f1" to
        // "effect/f17".
        effectFrames[6] = new TextureRegion[17];
        for (int i = 0; i < 17; i ++){
            effectFrames[6][i] = atlas.c("effect/f" + (i + 1));
        }
        // Row 7 is the shortest, with 7 frames named "effect/s1" through "effect/s7".
        effectFrames[7] = new TextureRegion[7];
        for (int i = 0; i < 7; i ++){
            effectFrames[7][i] = atlas.c("effect/s" + (i + 1));
        }

        // titleImage is assigned only here, from the block atlas and only in Chinese. In every
        // other language it is never set and stays null.
        if (LanguageHelper.Language.chinese == LanguageHelper.getLanguage()){
            TextureAtlas zhAtlas = assetManager.a(blockAtlasPath);

            titleImage = zhAtlas.c("title");
        }
    }

    /**
     * Each skeleton is read from a json file paired with the atlas of the same base name. The
     * SkeletonJson is built on that atlas so the skeleton's attachments are looked up in it. The
     * block atlas also supplies the four tab drawables ending in 1. The daojishi pair uses fixed
     * paths that the language switch never changes.
     */
    private static void loadSkeletons(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.a(Assets.blockAtlasPath);
        blockSkeleton = new SkeletonJson(atlas).readSkeletonData(Gdx.files.b(Assets.blockJsonPath));

        levelTab1 = new TextureRegionDrawable(atlas.c("level1"));
        dailyTab1 = new TextureRegionDrawable(atlas.c("daily1"));
        moreGamesTab1 = new TextureRegionDrawable(atlas.c("moregame1"));
        playTab1 = new TextureRegionDrawable(atlas.c("play1"));

        // This atlas path must stay identical to the literal passed in queueAssets, because no
        // shared field ties the two together.
        TextureAtlas countdownAtlas = assetManager.a("texture/daojishi.atlas");
        countdownSkeleton = new SkeletonJson(countdownAtlas).readSkeletonData(Gdx.files.b("texture/daojishi.json"));

        TextureAtlas newAtlas = assetManager.a(guoguanAtlasPath);
        guoguanSkeleton = new SkeletonJson(newAtlas).readSkeletonData(Gdx.files.b(guoguanJsonPath));

        TextureAtlas newAtlas2 = assetManager.a(jiesuan2AtlasPath);
        jiesuan2Skeleton = new SkeletonJson(newAtlas2).readSkeletonData(Gdx.files.b(jiesuan2JsonPath));
    }
}
