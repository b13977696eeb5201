package com.mivenia.android.lib_base_data.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** S8: the environment the picker chooses is where every call goes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class S8EnvironmentTest {

    @Test
    public void S8_chosenEnvironmentIsUsedAndSubdomainWins() {
        Context context = ApplicationProvider.getApplicationContext();
        ServiceEndpoint endpoint = new ServiceEndpoint(context);
        endpoint.setEnvironmentUrl("http://127.0.0.1:8089/");
        assertEquals("http", endpoint.getScheme());
        assertEquals("127.0.0.1:8089", new ServiceEndpoint(context).getHost());

        endpoint.setSubdomainEnvironmentUrl("https://acme.appcloud.example/");
        assertEquals("https", endpoint.getScheme());
        assertEquals("acme", endpoint.getSubDomain());
        assertEquals(".appcloud.example", endpoint.getBaseDomain());
    }
}
