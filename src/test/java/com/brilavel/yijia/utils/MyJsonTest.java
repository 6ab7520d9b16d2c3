package com.brilavel.yijia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brilavel.yijia.model.response.ArtistData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What every job's answers pass through: MyJson reads the server's envelope with the first commit's mappers, skipping unknown fields. */
@RunWith(RobolectricTestRunner.class)
public class MyJsonTest {

    @Test
    public void readsTheServerEnvelopeThroughTheCheckedInMappers() throws Exception {
        // The unknown field holds both an array and an object, so skipping it has to step over
        // whole nested values, not just plain ones.
        ArtistData data = MyJson.getInstance().readValue(
                "{\"code\":1,\"unknown\":[1,{\"a\":2}],\"data\":{\"id\":7,\"artistRealName\":\"王一\",\"memberId\":3}}",
                ArtistData.class);
        assertEquals(1, data.getCode());
        assertEquals(7, data.getData().getId());
        assertEquals("王一", data.getData().getArtistRealName());
        // An empty body reads as null instead of throwing.
        assertNull(MyJson.getInstance().readValue("", ArtistData.class));
    }
}
