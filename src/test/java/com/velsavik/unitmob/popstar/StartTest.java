package com.velsavik.unitmob.popstar;

import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.game.Menu;
import com.velsavik.unitmob.popstar.host.GameHost;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashThenMenuWithBannerAndRewardAd() {
        AndroidLauncher launcher = GameHost.launch();
        assertEquals(Menu.screen, Game.screen.getScreen());
        GameHost.frame();
        assertTrue(AdManager.getIntance().isAdLoaded(AdManager.TYPE_AD_REWARD, null));
    }
}
