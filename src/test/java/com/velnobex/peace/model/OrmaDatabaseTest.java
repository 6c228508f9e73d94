/*
 * Exercises the Orma database classes behind the message list, message detail, shop tracking and
 * geofence code by inserting rows, then checking ordering, counts, updates, deletes and bound
 * where arguments. Each test takes its handle from OrmaSingleton after setUp has reset it. The
 * shop test asserts an empty table first, so the tests expect to start with no rows. The first
 * test writes through a separately built OrmaDatabase and reads through the singleton, so it
 * passes only while both open the same database.
 */
package com.velnobex.peace.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.github.gfx.android.orma.Inserter;
import com.velnobex.peace.TestSupport;
import com.velnobex.peace.util.OrmaSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Robolectric gives the tests a working Context; the Config swaps in the plain Application, so the
 * Application class the manifest names is not created for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrmaDatabaseTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingleton();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Subject and body derive from the id, so id "12" gives body "body 12", which the first test
     * reads back; every link and share field is an empty string and coupon_flg is "0".
     */
    static MessageTbl message(String id, String readFlg, String sendTime) {
        MessageTbl m = new MessageTbl();
        m.message_id = id;
        m.message_subject = "subject " + id;
        m.message_body = "body " + id;
        m.coupon_flg = "0";
        m.coupon_url = "";
        m.read_flg = readFlg;
        m.send_time = sendTime;
        m.facebook_body = m.facebook_url = m.facebook_img = m.intro_facebook = "";
        m.twiter_body = m.line_body = m.mail_subject = m.mail_body = "";
        return m;
    }

    /** The message list stores through its own handle and reads through the shared one: unread first, newest first. */
    @Test
    public void messagesStoredByOneHandleAreListedByTheSharedOneInListOrder() {
        // NONE lifts Orma's main-thread write check, which matters because Robolectric runs the
        // test body on the main thread.
        OrmaDatabase own = OrmaDatabase.builder(app).writeOnMainThread(AccessThreadConstraint.NONE).build();
        Inserter<MessageTbl> inserter = own.prepareInsertIntoMessageTbl();
        // Inserter.execute returns the new row id, so a positive value shows the first row went
        // in; the same prepared inserter is reused for the next two rows.
        assertTrue(inserter.execute(message("3", "1", "2024/03/03 09:00")) > 0);
        inserter.execute(message("12", "0", "2024/03/01 09:00"));
        inserter.execute(message("7", "0", "2024/03/02 09:00"));

        List<String> ids = new ArrayList<>();
        // Trace: read_flg ascending puts the unread rows 12 and 7 before the read row 3; among
        // those, send_time descending compares strings, and because the fixed-width form sorts
        // like time, 7's later time comes before 12's, giving 7, 12, 3.
        for (MessageTbl m : OrmaSingleton.getOrmaDB(app).selectFromMessageTbl().orderBy("read_flg,send_time DESC")) {
            ids.add(m.message_id);
        }
        assertEquals(java.util.Arrays.asList("7", "12", "3"), ids);
        assertEquals(3, OrmaSingleton.getOrmaDB(app).selectFromMessageTbl().count());
        assertEquals("body 12", OrmaSingleton.getOrmaDB(app).selectFromMessageTbl().message_idEq("12").get(0).message_body);
    }

    /** The detail screen marks one message read and deletes one, by id, leaving the others. */
    @Test
    public void readFlagAndDeleteTouchOnlyTheGivenMessage() {
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(app);
        orma.prepareInsertIntoMessageTbl().execute(message("2", "0", "a"));
        orma.prepareInsertIntoMessageTbl().execute(message("5", "0", "b"));

        // execute returns the number of changed rows, so 1 shows the id condition reached only
        // message 5; the next two reads check that message 2 stayed unread.
        assertEquals(1, orma.updateMessageTbl().message_idEq("5").read_flg("1").execute());
        assertEquals("1", orma.selectFromMessageTbl().message_idEq("5").get(0).read_flg);
        assertEquals("0", orma.selectFromMessageTbl().message_idEq("2").get(0).read_flg);

        assertEquals(1, orma.deleteFromMessageTbl().message_idEq("2").execute());
        assertEquals(0, orma.selectFromMessageTbl().message_idEq("2").count());
        // With no condition the delete empties the table, and 1 counts the single row, message 5,
        // left after the delete above.
        assertEquals(1, orma.deleteFromMessageTbl().execute());
        assertEquals(0, orma.selectFromMessageTbl().count());
    }

    /** Tracking picks the lowest shop id, compared as a number; get(0) on an empty table throws. */
    @Test
    public void lowestShopIdComesFirstAndAnEmptyTableThrows() {
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(app);
        try {
            // An empty result makes get(0) throw NoSuchElementException; the catch clause does not
            // catch the AssertionError below, so reaching it fails the test.
            orma.selectFromMultiShopTbl().orderBy("shop_id ASC").get(0);
            throw new AssertionError("expected no row");
        } catch (NoSuchElementException expected) {
        }
        Inserter<MultiShopTbl> inserter = orma.prepareInsertIntoMultiShopTbl();
        // Compared as text, "1001" would sort before "99"; the expected first row, 99, shows
        // shop_id orders as a number.
        for (int shopId : new int[]{1002, 99, 1001}) {
            MultiShopTbl shop = new MultiShopTbl();
            shop.shop_id = shopId;
            shop.domain = "shop" + shopId;
            inserter.execute(shop);
        }
        MultiShopTbl first = orma.selectFromMultiShopTbl().orderBy("shop_id ASC").get(0);
        assertEquals(Integer.valueOf(99), first.shop_id);
        // Row ids follow insertion order in the empty table: 1002 gets 1, 99 gets 2 and 1001 gets
        // 3.
        assertEquals(2L, first.id);
    }

    /** The geofence service matches one row on geo id and radius given as SQL arguments. */
    @Test
    public void geofenceRowMatchedOnBothArguments() {
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(app);
        for (String[] row : new String[][]{{"g1", "100"}, {"g1", "200"}, {"g2", "100"}}) {
            TemplateGeoFenceListTbl fence = new TemplateGeoFenceListTbl();
            fence.shop_id = "1001";
            fence.geo_id = row[0];
            fence.radius = row[1];
            fence.latitude = "35.0";
            fence.longitude = "139.0";
            orma.prepareInsertIntoTemplateGeoFenceListTbl().execute(fence);
        }
        // Only the second inserted row has both geo id g1 and radius 200; the other two rows each
        // match one argument only.
        TemplateGeoFenceListTbl_Selector selector = orma.selectFromTemplateGeoFenceListTbl()
                .where("geo_id = ? AND radius = ?", "g1", "200");
        assertEquals(1, selector.count());
        assertEquals("g1", selector.get(0).geo_id);
        // The value with quotes is bound as one argument and compared as plain text, so it matches
        // no geo_id instead of changing the where clause.
        assertEquals(0, orma.selectFromTemplateGeoFenceListTbl().where("geo_id = ? AND radius = ?", "g1' OR '1'='1", "100").count());
    }
}
