package com.velsavik.unitmob.popstar.host;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Json;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.game.Menu;
import com.velsavik.unitmob.popstar.game.PopStar;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;
import com.velsavik.unitmob.popstar.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device around the game: it launches the app as the launcher does and plays the GL thread's
 * part, a frame at a time, with GL stand-ins that draw nothing.
 */
public final class GameHost {
    public static final int WIDTH = 480, HEIGHT = 800;

    private static int nextId = 1;

    /** GL ES 2.0 stand-in: default answers, rising ids, and shaders that compile and link. */
    public static final GL20 gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
            new Class<?>[] { GL20.class }, (proxy, method, args) -> {
                String name = method.getName();
                if ((name.startsWith("glGen") || name.startsWith("glCreate")) && method.getReturnType() == int.class) {
                    return nextId++;
                }
                if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                        && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
                    ((IntBuffer) args[2]).put(0, 1);
                }
                return defaultAnswer(method);
            });

    public static final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] { GL10.class }, (proxy, method, args) -> defaultAnswer(method));

    private static Object defaultAnswer(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == String.class) return "";
        return null;
    }

    private GameHost() {
    }

    /**
     * A new process: the game's own singletons start empty, as they do when the app starts.
     */
    public static void newProcess() {
        Menu.exit();
        PopStar.exit();
        ReflectionHelpers.setStaticField(com.velsavik.unitmob.popstar.GameSetting.class, "instance", null);
        try {
            Class<?> holder = Class.forName(AdManager.class.getName() + "$Holder");
            ReflectionHelpers.setStaticField(holder, "mIntance",
                    ReflectionHelpers.callConstructor(AdManager.class));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Starts the app as the launcher does: the splash, its 2 s, then the game with its surface and
     * a first frame.
     */
    public static AndroidLauncher launch() {
        newProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class, next).setup();
        startSurface();
        frame();
        return controller.get();
    }

    /** The GL thread's first call: the surface is there, so the game is created and sized. */
    public static void startSurface() {
        Gdx.gl = Gdx.gl20 = gl20;
        graphics().onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    public static AndroidGraphics graphics() {
        return (AndroidGraphics) Gdx.graphics;
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** One 16 ms frame: the main looper runs, then the GL thread draws. */
    public static void frame() {
        idle(16);
        graphics().onDrawFrame(gl10);
    }

    /** Frames for the given game time. */
    public static void run(float seconds) {
        for (int i = 0; i < seconds * 1000 / 16; i++) frame();
    }

    /** A tap at a point of the 480x800 stage (y up). */
    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    private static void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, HEIGHT - y, 0);
        ((AndroidInput) Gdx.input).onTouch(graphics().getView(), event);
    }

    /** A tap on the star in column x, row y (row 0 at the bottom). */
    public static void tapStar(int x, int y) {
        tap(x * 48 + 24, y * 48 + 24);
    }

    /** Back to the menu as a player does: the pause button, then home. */
    public static void home() {
        tap(56, 614);
        tap(147, 247);
    }

    private static final String COLOURS = "BGPRY";

    /**
     * Saves a game through the game's own settings, then continues it from the menu. The board's
     * rows come top row first, a letter a star (Blue, Green, Purple, Red, Yellow), '.' empty.
     */
    public static void continueGame(int level, long score, String... rows) {
        int[][] colours = new int[10][10];
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                colours[x][y] = COLOURS.indexOf(rows[9 - y].charAt(x));
            }
        }
        Game.setting.saveStarGrid(new Json().toJson(colours));
        Game.setting.saveLevel(level);
        Game.setting.saveScore(score);
        Game.setting.setStarGridAlive(true);
        tap(240, 335);
        frame();
    }

    /** The board as the game saves it, in the notation of continueGame. */
    public static String board() {
        PopStar.starWorld.saveData();
        int[][] colours = new Json().fromJson(int[][].class, Game.setting.getSaveStarGrid());
        StringBuilder rows = new StringBuilder();
        for (int y = 9; y >= 0; y--) {
            for (int x = 0; x < 10; x++) {
                rows.append(colours[x][y] < 0 ? '.' : COLOURS.charAt(colours[x][y]));
            }
            rows.append('\n');
        }
        return rows.toString();
    }

    /** The activity the given one started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
