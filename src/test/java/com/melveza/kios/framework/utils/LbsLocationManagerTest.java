/*
 * Checks that a listener set on the LbsLocationManager singleton survives a later instance() call
 * and still receives a location from the client.
 */
package com.melveza.kios.framework.utils;

import static org.junit.Assert.assertEquals;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LbsLocationManagerTest
{
    @Test
    public void listenerKeepsGettingLocationsAfterTheNextInstanceCall()
    {
        List<BDLocation> got = new ArrayList<BDLocation>();
        LbsLocationManager.instance().setOnBDLocationListener(got::add);
        // This second instance() call is the case under test: it must not drop the listener set
        // just before.
        LbsLocationManager.instance();

        BDLocation location = new BDLocation();
        // No looper is idled before the check, so handing over one location must record exactly
        // one entry synchronously.
        LbsLocationManager.locationClient.setLocation(location);

        assertEquals(1, got.size());
    }
}
