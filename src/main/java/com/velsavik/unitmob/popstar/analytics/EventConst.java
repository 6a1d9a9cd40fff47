/*
 * Holds the names and parameter keys of analytics events; the string value, not the constant name,
 * is what reaches AppsFlyer and Firebase. Plain click events such as EVENT_HOME_NEWGAME go out
 * with no parameters, through reportClickAction or AdEventSender. EVENT_GAME and EVENT_AD carry
 * the PARAM_ keys filled by AnaltyticsImpl.reportGameData and reportAdEvent.
 */
package com.velsavik.unitmob.popstar.analytics;

public class EventConst {
    /**
     * These cover home-screen and dialog clicks. MenuButton and Menu's back press report newgame,
     * continue, help, gift and quit.
     */
    public static final String EVENT_DIAMOND_GET = "diamond_get";
    public static final String EVENT_DIAMOND_CLOSE = "diamond_close";
    public static final String EVENT_GIFT_GET = "gift_get";
    public static final String EVENT_GIFT_CLOSE = "gift_close";
    public static final String EVENT_HOME_NEWGAME = "home_newgame";
    public static final String EVENT_HOME_CONTINUE = "home_continue";
    /**
     * The value is home_continue_ad, with no show suffix. MenuButton posts it each time the
     * connected continue path runs, before checking whether an interstitial is loaded.
     */
    public static final String EVENT_HOME_CONTINUE_AD_PV = "home_continue_ad_pv";
    public static final String EVENT_HOME_CONTINUE_AD_SHOW = "home_continue_ad";
    public static final String EVENT_HOME_HELP = "home_help";
    public static final String EVENT_HOME_GIFT = "home_gift";
    public static final String EVENT_HOME_QUIT = "home_quit";
    /**
     * These are pairs of _pv and _show names for banner ads on the home and help screens, with the
     * fb variants kept apart.
     */
    public static final String EVENT_HOME_B_AD_PV = "home_ad_b_pv";
    public static final String EVENT_HOME_B_AD_SHOW = "home_ad_b_show";
    public static final String EVENT_HOME_B_AD_FB_PV = "home_ad_b_fb_pv";
    public static final String EVENT_HOME_B_AD_FB_SHOW = "home_ad_b_fb_show";

    public static final String EVENT_HELP_B_AD_PV = "help_ad_b_pv";
    public static final String EVENT_HELP_B_AD_SHOW = "help_ad_b_show";

    /**
     * These cover the in-game tool buttons and the choices on the pause menu.
     */
    public static final String EVENT_GAME_DIAMOND = "game_diamond";
    public static final String EVENT_GAME_ARROW = "game_arrow";
    public static final String EVENT_GAME_BOMB = "game_bomb";
    public static final String EVENT_GAME_PAINT = "game_paint";
    public static final String EVENT_GAME_PAUSE = "game_pause";
    public static final String EVENT_PAUSE_CONTINUE = "pause_continue";
    public static final String EVENT_PAUSE_HOME = "pause_home";
    public static final String EVENT_PAUSE_CLOSE = "pause_close";

    /**
     * Ad placements come as _pv and _show pairs that share a prefix.
     */
    public static final String EVENT_GETDIAMOND_AD_PV = "getdiamond_ad_pv";
    public static final String EVENT_GETDIAMOND_AD_SHOW = "getdiamond_ad_show";
    public static final String EVENT_PASS_INTER_AD_PV = "pass_inter_ad_pv";
    public static final String EVENT_PASS_INTER_AD_SHOW = "pass_inter_ad_show";

    public static final String EVENT_GAMEPAUSE_ADPV = "gamepause_adpv";
    public static final String EVENT_GAMEPAUSE_ADSHOW = "gamepause_adshow";
    /**
     * The pause-screen show event is also split by ad network.
     */
    public static final String EVENT_GAMEPAUSE_ADSHOW_ADMOB = "gamepause_adshow_admob";
    public static final String EVENT_GAMEPAUSE_ADSHOW_FB = "gamepause_adshow_fb";

    public static final String EVENT_GAMEOVER_AD_PV = "gameover_ad_pv";
    public static final String EVENT_GAMEOVER_AD_SHOW = "gameover_ad_show";
    public static final String EVENT_GAMEOVER_CLOSE = "gameover_close";
    public static final String EVENT_GAMEOVER_CONTINUE = "gameover_continue";

    /**
     * Event name that reportGameData sends with the four PARAM_ keys below.
     */
    public static final String EVENT_GAME = "game_obj";

    public static final String EVENT_GAMEOVER = "gameover";
    public static final String PARAM_SCORE = "score";
    public static final String PARAM_LEVEL = "level";
    public static final String PARAM_TARGET = "target";
    public static final String PARAM_BEST = "best";

    /**
     * Event name that reportAdEvent sends with the four PARAM_AD_ keys.
     */
    public static final String EVENT_AD = "ad";
    public static final String PARAM_AD_ID = "ad_id";
    public static final String PARAM_AD_CHANNEL = "ad_channel";
    public static final String PARAM_AD_TYPE = "ad_type";
    public static final String PARAM_AD_EVENT = "ad_event";

    public static final String VALUE_AD_LOAD = "ad_load";
    public static final String VALUE_AD_SHOW = "ad_show";
    public static final String VALUE_AD_REWARD = "ad_reward";
    /**
     * The four VALUE_AD_LOAD_ names from here on send values without load in them;
     * VALUE_AD_LOAD_CLOSE, for example, sends ad_close.
     */
    public static final String VALUE_AD_LOAD_FAILED = "ad_failed";
    public static final String VALUE_AD_LOAD_CLOSE = "ad_close";
    public static final String VALUE_AD_LOAD_OPEN = "ad_open";
    public static final String VALUE_AD_LOAD_SUCCESS = "ad_success";

    public static final String VALUE_AD_TYPE_HELP = "adtype_help";
    public static final String VALUE_AD_TYPE_REWARD_DIAMOND = "adtype_reward_diamond";
    public static final String VALUE_AD_TYPE_INTER = "adtype_inter";
    public static final String VALUE_AD_TYPE_REWARD_CONTINUE = "adtype_reward_continue";
}
