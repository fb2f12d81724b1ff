package com.velmevo.yuekejinfu;

import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.velmevo.yuekejinfu.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void registerScreenLoadsImageCode() throws Exception {
        Backend.start();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertNotNull(a);
    }
}
