package com.velnobex.peace.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.velnobex.peace.R;
import com.velnobex.peace.TestSupport;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.activity.YouTubeActivity;
import com.velnobex.peace.backend.BackendServer;
import com.velnobex.peace.model.MessageTbl;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.WrapperShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The message jobs, driving the real screens against the backend stand-in (shop 1001: messages 2, 3 with a coupon, 5 with a video). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        controller = TestSupport.startMainScreen();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void openMessageTab(final int expected) throws Exception {
        activity.changeCurrentTab("MG");
        TestSupport.idleUntil(() -> {
            MessageListFragment f = (MessageListFragment) activity.getSupportFragmentManager().findFragmentByTag("MG");
            list = f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.listview);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == expected;
        });
    }

    private String titleAt(int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title)).getText().toString();
    }

    private MessageDetailFragment openMessage(int position) throws Exception {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(MessageDetailFragment.class.toString()) != null);
        return (MessageDetailFragment) activity.getSupportFragmentManager().findFragmentByTag(MessageDetailFragment.class.toString());
    }

    private String unreadBadge() {
        return ((TextView) activity.mBinding.tabhost.findViewWithTag("MG").findViewById(R.id.txt_msgnum_tab)).getText().toString();
    }

    private MessageTbl stored(String id) {
        for (MessageTbl m : OrmaSingleton.getOrmaDB(activity).selectFromMessageTbl().message_idEq(id)) {
            return m;
        }
        return null;
    }

    /**
     * The list and the detail hide and show the shared loading dialog in quick succession, also
     * when another main screen is up: the dialog it has just hidden is not taken over, and the next
     * one stays up; a hide that comes after its screen has closed does nothing.
     */
    @Test
    public void loadingDialogStaysUpWhenAnotherMainScreenHidesItsOwn() throws Exception {
        ActivityController<MainActivity> later = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            activity.showProgressDialog("", "Loading...", false);
            shadowOf(Looper.getMainLooper()).idle();
            activity.dismissProgressDialog();
            later.get().showProgressDialog("", "Loading...", false);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(later.get().getSupportFragmentManager().findFragmentByTag("progress"));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // A screen closed while it loads hides the dialog after it is gone, as WebViewFragment.onDestroy does.
            later.get().dismissProgressDialog();
        } finally {
            later.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab lists unread first, newest first, and draws the stored list again when nothing is new. */
    @Test
    public void messageTabListsMessagesAgainWithoutNewOnes() throws Exception {
        openMessageTab(3);
        assertEquals("New video", titleAt(0));
        assertEquals("Welcome", titleAt(2));

        activity.changeCurrentTab("HM");
        shadowOf(Looper.getMainLooper()).idle();
        openMessageTab(3);
        assertEquals("Coupon", titleAt(1));
    }

    /** Opening an unread message marks it read on the server and locally, and the badge counts one less. */
    @Test
    public void openingAMessageMarksItReadAndRefreshesTheBadge() throws Exception {
        openMessageTab(3);
        TestSupport.idleUntil(() -> "3".equals(unreadBadge()));
        openMessage(2);
        TestSupport.idleUntil(() -> "1".equals(stored("2").read_flg) && "2".equals(unreadBadge()));
        assertTrue(BackendServer.get().readMessages.values().stream().anyMatch(ids -> ids.contains("2")));
    }

    /** Delete asks first, and Back does not put the question away; then the message is gone on the server, locally and from the list. */
    @Test
    public void deletingAMessageRemovesItEverywhere() throws Exception {
        openMessageTab(3);
        MessageDetailFragment detail = openMessage(2);
        detail.onClickDeleteBtn(null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.answerDialog(activity, "DLG_TYPE_DELETE_MSG", DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> stored("2") == null
                && activity.getSupportFragmentManager().findFragmentByTag(MessageDetailFragment.class.toString()) == null);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(BackendServer.get().deletedMessages.values().stream().anyMatch(ids -> ids.contains("2")));
    }

    /** When the server refuses the request, the stored messages are listed and open. */
    @Test
    public void messageTabListsStoredMessagesWhenTheServerRefuses() throws Exception {
        openMessageTab(3);
        activity.changeCurrentTab("HM");
        shadowOf(Looper.getMainLooper()).idle();
        new WrapperShared(activity).saveInt("KEY_SELECTED_SHOP_ID", 999);
        openMessageTab(3);
        assertEquals("2", openMessage(2).getArguments().getString(MessageDetailFragment.KEY_MSG_ID));
    }

    /** A downloaded back icon that already has the icon size is drawn as it is. */
    @Test
    public void messageDetailKeepsABackIconOfTheIconSize() throws Exception {
        BufferedImage icon = new BufferedImage(activity.mIconSize, activity.mIconSize, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(icon, "png", new File(activity.getFilesDir(), "header_back.png"));
        openMessageTab(3);
        MessageDetailFragment detail = openMessage(0);
        ImageButton back = (ImageButton) detail.getView().findViewById(R.id.header).findViewById(R.id.header_leftbtn);
        assertFalse(((BitmapDrawable) back.getDrawable()).getBitmap().isRecycled());
    }

    /** A coupon message shows the coupon; a swipe to the right opens the coupon page. */
    @Test
    public void swipingTheCouponOpensTheCouponPage() throws Exception {
        openMessageTab(3);
        MessageDetailFragment detail = openMessage(1);
        View coupon = detail.getView().findViewById(R.id.coupon_img);
        assertEquals(View.VISIBLE, coupon.getVisibility());
        long t = SystemClock.uptimeMillis();
        coupon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        coupon.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 52, 0));
        coupon.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 55, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        WebViewFragment page = (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.toString());
        assertEquals(BackendServer.BASE + "pages/1001/coupon/3", page.getArguments().getString("KEY_OPEN_URL"));
    }

    /** A video message shows its thumbnail; a tap plays that video in the player screen. */
    @Test
    public void videoMessageOpensThePlayerWithItsVideo() throws Exception {
        openMessageTab(3);
        MessageDetailFragment detail = openMessage(0);
        final com.google.android.youtube.player.YouTubeThumbnailView thumbnail =
                detail.getView().findViewById(R.id.youtubethumbnailview);
        TestSupport.idleUntil(() -> "dQw4w9WgXcQ".equals(thumbnail.videoId));
        thumbnail.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubeActivity.class.getName(), play.getComponent().getClassName());

        YouTubeActivity player = Robolectric.buildActivity(YouTubeActivity.class, play).setup().get();
        final com.google.android.youtube.player.YouTubePlayerView view = player.findViewById(R.id.youtube_view);
        TestSupport.idleUntil(() -> "dQw4w9WgXcQ".equals(view.videoId));
    }

    /** Call and reply ask first, then open the dialer and a mail with the server's reply template. */
    @Test
    public void callAndReplyOpenTheDialerAndTheMailApp() throws Exception {
        openMessageTab(3);
        MessageDetailFragment detail = openMessage(2);
        detail.onClickTelBtn(null);
        TestSupport.answerDialog(activity, "DLG_TYPE_CALL_PHONE", DialogInterface.BUTTON_POSITIVE);
        assertEquals("tel:0312345678", shadowOf(activity).getNextStartedActivity().getDataString());

        detail.onClickMailBtn(null);
        TestSupport.answerDialog(activity, "DLG_TYPE_REPLY_MAIL", DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:ginza@peace.example?subject=Re%3A%20Welcome&body=To%20Peace%20Cafe%20Ginza%2C%0A", mail.getDataString());
    }

    /** The next request asks for ids above the numeric maximum stored: with "4" and "10" stored, message 5 is not fetched. */
    @Test
    public void lastMessageIdIsTheNumericMaximum() throws Exception {
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(activity);
        for (String id : new String[]{"4", "10"}) {
            MessageTbl m = new MessageTbl();
            m.message_id = id;
            m.message_subject = "old " + id;
            m.message_body = m.coupon_flg = m.coupon_url = m.send_time = "";
            m.read_flg = "1";
            m.facebook_body = m.facebook_url = m.facebook_img = m.intro_facebook = "";
            m.twiter_body = m.line_body = m.mail_subject = m.mail_body = "";
            orma.prepareInsertIntoMessageTbl().execute(m);
        }
        openMessageTab(2);
        assertNull(stored("5"));
    }

    /** A message the server doesn't know: the server echoes no id, so it stays unread and is not deleted. */
    @Test
    public void readFlagAndDeleteNeedTheServersEcho() throws Exception {
        openMessageTab(3);
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(activity);
        MessageTbl unknown = stored("2");
        unknown.message_id = "99";
        unknown.message_subject = "Lost";
        unknown.send_time = "2024/02/01 00:00";
        orma.prepareInsertIntoMessageTbl().execute(unknown);
        ((MessageListFragment) activity.getSupportFragmentManager().findFragmentByTag("MG")).updateMessageList();
        assertEquals("Lost", titleAt(3));
        MessageDetailFragment detail = openMessage(3);
        detail.onClickDeleteBtn(null);
        TestSupport.answerDialog(activity, "DLG_TYPE_DELETE_MSG", DialogInterface.BUTTON_POSITIVE);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", stored("99").read_flg);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MessageDetailFragment.class.toString()));
    }
}
