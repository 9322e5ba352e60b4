/*
 * Stores one sample row through the Room DAO from MyApplication's database, then reads it back by
 * ring serial and checks that another serial finds nothing and that deleteAll leaves the first
 * serial empty.
 */
package com.sellelia.eldly.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sellelia.eldly.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void storedSamplesComeBackForTheirRingOnlyUntilDeleted() {
        // Confirms Robolectric created MyApplication, so getDB returns the app's own database and
        // not a separate one.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        DbDataDao dao = MyApplication.getInstance().getDB().dbDataDao();
        DBDataBean bean = new DBDataBean();
        bean.sn = "AI00A1";
        bean.token = "Bearer t1";
        bean.line = "57";
        bean.line_med = "42";
        bean.amp = "63";
        dao.insertAll(bean);

        // Rows are looked up by sn; the token and both line fields must come back unchanged.
        List<DBDataBean> rows = dao.getBasicData("AI00A1");
        assertEquals(1, rows.size());
        assertEquals("57", rows.get(0).line);
        assertEquals("42", rows.get(0).line_med);
        assertEquals("Bearer t1", rows.get(0).token);
        assertTrue(dao.getBasicData("AI00B2").isEmpty());

        // deleteAll clears every row, so the earlier query now returns an empty list.
        dao.deleteAll();
        assertTrue(dao.getBasicData("AI00A1").isEmpty());
    }
}
