/*
 * Starts the app through GameHost and runs one second of frames. It then prints the activity's
 * class, the current game screen with the class of each actor on its stage, and the first ads
 * banner found in the window with its height.
 */
package com.velsavik.unitmob.popstar.host;

import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.GameScreen;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app as a device would (splash, 2 s, the game's frames)
 * and prints what is showing. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        AndroidLauncher launcher = GameHost.launch();
        // One second is 63 frames, because the loop runs while i is below 62.5.
        GameHost.run(1);
        System.out.println("Activity: " + launcher.getClass().getSimpleName());
        // The cast fails unless the current screen is a MultiScreen.
        GameScreen.MultiScreen screen = (GameScreen.MultiScreen) Game.screen.getScreen();
        StringBuilder actors = new StringBuilder();
        for (Actor actor : screen.getStage().getActors()) {
            actors.append(' ').append(actor.getClass().getSimpleName());
        }
        System.out.println("Game screen: " + screen.getClass().getSimpleName() + " with" + actors);
        System.out.println("Banner: " + banner(launcher.getWindow().getDecorView()));
    }

    private static String banner(View view) {
        // Any view whose class name contains ".ads." counts, which covers both the Google and the
        // Facebook banner packages. The first one in depth-first order wins, and "null" is printed
        // when none is found.
        if (view.getClass().getName().contains(".ads.")) {
            // The height is the layout height in pixels; the stub Facebook banner sets it to 50 dp
            // times the screen density.
            return view.getClass().getName() + ", " + view.getLayoutParams().height + " px high";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = banner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
