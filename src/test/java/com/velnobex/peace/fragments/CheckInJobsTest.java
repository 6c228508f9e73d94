/*
 * Tests each check-in path end to end on the main screen that TestSupport.startMainScreen builds.
 * QR codes are fed through the QR fragment's processor factory, sound codes are played into
 * ShadowAudioRecord, iBeacon frames go to the service's LE scan callback, and geofence events are
 * built as intents for GeofenceTransitionsIntentService. openCheckInTab, grant and
 * TestSupport.answerDialog walk the screens as a user would, and each test then reads what reached
 * BackendServer in its checkins or geofenceEvents lists. tearDown clears the audio source,
 * destroys the screen and waits for sound scan threads, so later tests see neither leftover audio
 * nor leftover threads.
 */
package com.velnobex.peace.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.util.SparseArray;
import android.widget.ImageButton;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.velnobex.peace.TestSupport;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.backend.BackendServer;
import com.velnobex.peace.databinding.FragmentQrBinding;
import com.velnobex.peace.databinding.FragmentSdscanBinding;
import com.velnobex.peace.model.TemplateGeoFenceListTbl;
import com.velnobex.peace.receiver.BootReciver;
import com.velnobex.peace.service.GeofenceTransitionsIntentService;
import com.velnobex.peace.service.iBeaconReceiverService;
import com.velnobex.peace.soundscan.SoundCode;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.WrapperShared;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The check-in jobs against the backend stand-in: QR, sound, beacon and geofence. */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobsTest {

    /**
     * Set by openCheckInTab; tearDown skips the destroy when it is still null.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Clearing the source first stops a later test's recorder from reading this test's code.
        ShadowAudioRecord.clearSource();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Runs after destroy, because the scan threads wind down only once their screen is gone.
        TestSupport.awaitSoundScansEnded();
    }

    private CheckInFragment openCheckInTab(String... permissions) throws Exception {
        // Static fields outlive the activity, so both are set back to 0 before each launch.
        MainActivity.CURRENT_PERMISSON_CAMERA = 0;
        MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 0;
        controller = TestSupport.startMainScreen(permissions);
        activity = controller.get();
        activity.changeCurrentTab("CI");
        // The tab switch is a fragment transaction; idling the looper commits it before the lookup
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (CheckInFragment) activity.getSupportFragmentManager().findFragmentByTag("CI");
    }

    /** The user grants the permission the button asked for, and the screen comes back. */
    private void grant(CheckInFragment checkIn, String permission, int requestCode) {
        // Checks that the button really requested this permission before it is granted.
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(permission);
        checkIn.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Pause then resume plays the activity losing focus to the system dialog and coming back.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Map<String, String> lastCheckin() throws Exception {
        List<Map<String, String>> checkins = BackendServer.get().checkins;
        // The newest check-in is the last entry; an empty list makes get throw.
        return checkins.get(checkins.size() - 1);
    }

    private QRFragment qrScanner() {
        return (QRFragment) activity.getSupportFragmentManager().findFragmentByTag(QRFragment.class.toString());
    }

    /** No camera runs here: the detector's part is played with one detection for the open scanner's processor. */
    @SuppressWarnings("unchecked")
    private Barcode detect(String value) throws Exception {
        // The factory is an inner class whose constructor takes the enclosing QRFragment, so it is
        // found by name and opened by reflection.
        java.lang.reflect.Constructor<?> factory = Class.forName(QRFragment.class.getName() + "$BarcodeProcessorFactory")
                .getDeclaredConstructor(QRFragment.class);
        factory.setAccessible(true);
        // The factory is built for the scanner now on screen; MultiProcessor hands each newly seen
        // barcode id to a tracker made by that factory.
        MultiProcessor<Barcode> processor = new MultiProcessor.Builder<>((MultiProcessor.Factory<Barcode>) factory.newInstance(qrScanner())).build();
        Barcode barcode = new Barcode();
        barcode.rawValue = value;
        SparseArray<Barcode> detected = new SparseArray<>();
        detected.put(1, barcode);
        // One barcode under id 1, with the detector marked operational, reaches that tracker as a
        // new item.
        processor.receiveDetections(new Detector.Detections<>(detected, new Frame.Metadata(), true));
        return barcode;
    }

    /** QR: the camera is asked for, a code read is confirmed and sent, and the answer's dialog opens the points page. */
    @Test
    public void qrCodeChecksInAndOpensTheAnswersPage() throws Exception {
        CheckInFragment checkIn = openCheckInTab();
        checkIn.onClickQRBtn(null);
        // 4 is the request code the camera button's request is answered with here; the sound test
        // uses 5.
        grant(checkIn, Manifest.permission.CAMERA, 4);
        Barcode barcode = detect("https://ginza.peace.example/qr/table-7");

        // The first dialog confirms the code that was read; the second shows the server's answer,
        // and its OK opens the points page.
        TestSupport.answerDialog(activity, "QR_READ_SUC", DialogInterface.BUTTON_POSITIVE);
        TestSupport.answerDialog(activity, "GO_BROWSER_QR", DialogInterface.BUTTON_POSITIVE);
        assertEquals("qr", lastCheckin().get("stat"));
        assertEquals(barcode.rawValue, lastCheckin().get("url"));
        assertEquals(BackendServer.BASE + "pages/1001/points", shadowOf(activity).getNextStartedActivity().getDataString());
        // After the answer the scanner fragment is no longer on the screen.
        assertNull(qrScanner());
    }

    /** QR: a code the server refuses closes the scanner, so that the next scan starts afresh. */
    @Test
    public void qrScannerClosesWhenTheServerRefusesTheCode() throws Exception {
        // The camera is granted from the start, so the button opens the scanner without asking.
        CheckInFragment checkIn = openCheckInTab(Manifest.permission.CAMERA);
        // Shop id 999 is the one the server refuses.
        new WrapperShared(app).saveInt("KEY_SELECTED_SHOP_ID", 999);
        checkIn.onClickQRBtn(null);
        shadowOf(Looper.getMainLooper()).idle();
        detect("https://ginza.peace.example/qr/table-7");
        TestSupport.answerDialog(activity, "QR_READ_SUC", DialogInterface.BUTTON_POSITIVE);
        // The wait succeeds only once the scanner fragment has been removed.
        TestSupport.idleUntil(() -> qrScanner() == null);
    }

    /** Downloaded close icons that already have the icon size are drawn as they are on both scanners. */
    @Test
    public void scannersKeepACloseIconOfTheIconSize() throws Exception {
        CheckInFragment checkIn = openCheckInTab(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // An icon exactly mIconSize pixels square, so no scaling is needed.
        BufferedImage icon = new BufferedImage(activity.mIconSize, activity.mIconSize, BufferedImage.TYPE_INT_RGB);
        // It is written under the name the scanners load their close icon from, in the activity's
        // files folder.
        ImageIO.write(icon, "png", new File(activity.getFilesDir(), "header_close.png"));
        checkIn.onClickQRBtn(null);
        shadowOf(Looper.getMainLooper()).idle();
        ImageButton close = ((FragmentQrBinding) DataBindingUtil.getBinding(qrScanner().getView())).headerRightbtn;
        // A recycled bitmap could no longer be drawn; the button must still hold a usable one.
        assertFalse(((BitmapDrawable) close.getDrawable()).getBitmap().isRecycled());

        // Closing the QR scanner first lets the sound scanner open on a clear back stack.
        activity.getSupportFragmentManager().popBackStackImmediate();
        checkIn.onClickSDBtn(null);
        shadowOf(Looper.getMainLooper()).idle();
        close = ((FragmentSdscanBinding) DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                .findFragmentByTag(SDScanFragment.class.toString()).getView())).headerRightbtn;
        assertFalse(((BitmapDrawable) close.getDrawable()).getBitmap().isRecycled());
    }

    /** A shop plays the code as a real microphone hears it: four seconds of quiet, then the code in a loop with a second of silence between. */
    private static void playSoundCode(String code) {
        final byte[] sound = SoundCode.of(code, false);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int position;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) {
                    // The stream runs at 88200 bytes a second: position 0 gives p = -352800, whose
                    // remainder stays negative, so silence; position 352800 gives p = 0, the
                    // code's first byte; from p = sound.length up to sound.length + 88200 it is
                    // silent again, then p wraps back to 0.
                    int p = (position++ - 352800) % (sound.length + 88200);
                    data[offset + i] = p >= 0 && p < sound.length ? sound[p] : 0;
                }
                try {
                    // Pacing reads to real time: a read of 8820 bytes sleeps 100 ms.
                    Thread.sleep(size * 1000L / 88200);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so the scanning thread can still see it and
                    // stop.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** Sound: the microphone is asked for, the scan decodes a code played to it, sends it and shows the answer. */
    @Test
    public void soundCodeChecksInAndOpensTheAnswersPage() throws Exception {
        // The source is installed before the screen opens, so the scanner's recorder reads from
        // it.
        playSoundCode("MORI-77");
        CheckInFragment checkIn = openCheckInTab();
        checkIn.onClickSDBtn(null);
        // 5 is the request code used here for the microphone answer.
        grant(checkIn, Manifest.permission.RECORD_AUDIO, 5);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(SDScanFragment.class.toString()) != null);

        TestSupport.answerDialog(activity, "SD_READ_SUC", DialogInterface.BUTTON_POSITIVE);
        TestSupport.answerDialog(activity, "GO_BROWSER_SD", DialogInterface.BUTTON_POSITIVE);
        assertEquals("sound", lastCheckin().get("stat"));
        // The decoded code travels to the server as felicasound_no.
        assertEquals("MORI-77", lastCheckin().get("felicasound_no"));
        assertEquals(BackendServer.BASE + "pages/1001/points", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Sound, with the microphone allowed in the settings after the launch: the button's scanner listens at once. */
    @Test
    public void soundScannerListensWhenTheMicrophoneWasAllowedLater() throws Exception {
        playSoundCode("MORI-77");
        CheckInFragment checkIn = openCheckInTab();
        // Granted on the shadow only, with no request or callback, as a change made in the system
        // settings would be.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        checkIn.onClickSDBtn(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Reaching the success dialog shows the scanner heard the code; the negative button is
        // pressed instead of the positive one the other test uses.
        TestSupport.answerDialog(activity, "SD_READ_SUC", DialogInterface.BUTTON_NEGATIVE);
    }

    private static int tickTimers() {
        int n = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Counts live threads whose names start with "Timer-", the default naming of
            // java.util.Timer threads.
            n += thread.getName().startsWith("Timer-") && thread.isAlive() ? 1 : 0;
        }
        return n;
    }

    private static byte[] iBeaconFrame(String uuid, int major, int minor) {
        // 31 bytes; the last one stays 0.
        byte[] frame = new byte[31];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, frame, 0, head.length);
        for (int i = 0; i < 16; i++) {
            // Each pair of hex digits becomes one byte, so 32 digits fill bytes 9 to 24.
            frame[9 + i] = (byte) Integer.parseInt(uuid.substring(i * 2, i * 2 + 2), 16);
        }
        // Major and minor are written high byte first: major 0xA1 becomes 0x00, 0xA1 and minor
        // 0xB02 becomes 0x0B, 0x02, which the server records as "00A1" and "0B02".
        frame[25] = (byte) (major >> 8);
        frame[26] = (byte) major;
        frame[27] = (byte) (minor >> 8);
        frame[28] = (byte) minor;
        frame[29] = (byte) 0xC5;
        return frame;
    }

    private int beaconCheckins() throws Exception {
        int n = 0;
        for (Map<String, String> c : BackendServer.get().checkins) {
            // Counts over the whole list, so callers compare against a count taken before their
            // sightings.
            n += "beacon".equals(c.get("stat")) && "00A1".equals(c.get("beacon_major")) ? 1 : 0;
        }
        return n;
    }

    /** Beacon: setup and boot start the scan; a frame of the app's UUID is sent once per send_interval. */
    @Test
    public void beaconFramesAreSentOncePerInterval() throws Exception {
        // BLE is marked as supported before the app starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // A one-second send_interval in the shop's template keeps the wait short.
        com.google.gson.JsonObject shop = BackendServer.get().shopSeed(1001);
        // The seed is edited before startMainScreen, so the template the device downloads carries
        // a one-second interval.
        shop.addProperty("send_interval", "1");
        try {
            openCheckInTab();
        } finally {
            // The seed belongs to the shared server, so the usual "60" is restored even when the
            // launch fails.
            shop.addProperty("send_interval", "60");
        }
        // Setup started the beacon service; the boot receiver below must start it again.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(iBeaconReceiverService.class.getName(), service.getComponent().getClassName());
        new BootReciver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(iBeaconReceiverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Timer threads are counted before the service starts, so the end of the test can check
        // that the count returns to this value.
        int timers = tickTimers();
        // startCommand with flags 0 and start id 1, as the first start from the system.
        ServiceController<iBeaconReceiverService> beacon = Robolectric.buildService(iBeaconReceiverService.class, service).create().startCommand(0, 1);
        // The callback the service registered on the adapter is taken so the test can feed frames
        // to it directly.
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getLeScanCallbacks().iterator().next();
        int before = beaconCheckins();

        // Three sightings with the same major and minor, one of them under a different UUID, are
        // expected to give exactly one check-in.
        scan.onLeScan(null, -60, iBeaconFrame("0123456789ABCDEF0123456789ABCDEF", 0xA1, 0xB02));
        scan.onLeScan(null, -60, iBeaconFrame("B9407F30F5F8466EAFF925556B57FE6D", 0xA1, 0xB02));
        scan.onLeScan(null, -60, iBeaconFrame("B9407F30F5F8466EAFF925556B57FE6D", 0xA1, 0xB02));
        TestSupport.idleUntil(() -> beaconCheckins() == before + 1);
        assertEquals("0B02", lastCheckin().get("beacon_minor"));

        // Out of range for longer than send_interval: the next sighting is sent again.
        Thread.sleep(3200);
        // Idling runs whatever the wait left queued on the main looper before the next sighting.
        shadowOf(Looper.getMainLooper()).idle();
        scan.onLeScan(null, -60, iBeaconFrame("B9407F30F5F8466EAFF925556B57FE6D", 0xA1, 0xB02));
        TestSupport.idleUntil(() -> beaconCheckins() == before + 2);

        // Started again, then stopped: no tick timer is left running.
        beacon.startCommand(0, 2).destroy();
        TestSupport.idleUntil(() -> tickTimers() == timers);
    }

    private static Intent geofenceEvent(int transition, String... requestIds) {
        ArrayList<byte[]> fences = new ArrayList<>();
        for (String id : requestIds) {
            // Centre and radius only make the fence valid; the service matches the fence by its
            // request id.
            Geofence fence = new Geofence.Builder().setRequestId(id).setCircularRegion(35.67, 139.76, 100)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT).build();
            Parcel parcel = Parcel.obtain();
            ((android.os.Parcelable) fence).writeToParcel(parcel, 0);
            fences.add(parcel.marshall());
            parcel.recycle();
        }
        // These two extras carry the transition and the fence list that a geofencing event is read
        // from.
        return new Intent().putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);
    }

    private List<Map<String, String>> reportGeofence(Intent event) throws Exception {
        List<Map<String, String>> events = BackendServer.get().geofenceEvents;
        int before = events.size();
        // The service ends as soon as the event is handled.
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, event).create().handleIntent().destroy();
        // A copy of only the new events, so later reports cannot change it.
        return new ArrayList<>(events.subList(before, events.size()));
    }

    /** Geofence: the template's fence is stored; entering and leaving it are reported with in_out 1 and 0. */
    @Test
    public void geofenceEnterAndExitAreReported() throws Exception {
        openCheckInTab(Manifest.permission.ACCESS_FINE_LOCATION);
        TemplateGeoFenceListTbl stored = OrmaSingleton.getOrmaDB(activity).selectFromTemplateGeoFenceListTbl().get(0);
        // A request id is built as geo_id, then "@-@", then radius; the template's fence is g1
        // with radius 200.
        assertEquals("g1@-@200", stored.geo_id + "@-@" + stored.radius);

        List<Map<String, String>> enter = reportGeofence(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, "g1@-@200"));
        assertEquals("1", enter.get(0).get("in_out"));
        // The shop id sent is the template's shop, 1001.
        assertEquals("1001", enter.get(0).get("shop_id"));
        List<Map<String, String>> exit = reportGeofence(geofenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT, "g1@-@200"));
        assertEquals("0", exit.get(0).get("in_out"));
    }

    /** The request id splits into geo id and radius, and each id that matches a single row is reported. */
    @Test
    public void geofenceIdMatchesExactlyOneRow() throws Exception {
        openCheckInTab(Manifest.permission.ACCESS_FINE_LOCATION);
        // g1 with radius 500 goes in once and g2 with radius 100 twice, next to the template's g1
        // with 200.
        for (String[] row : new String[][]{{"g1", "500"}, {"g2", "100"}, {"g2", "100"}}) {
            TemplateGeoFenceListTbl fence = new TemplateGeoFenceListTbl();
            fence.shop_id = "1001";
            fence.geo_id = row[0];
            fence.radius = row[1];
            fence.latitude = "35.0";
            fence.longitude = "139.0";
            OrmaSingleton.getOrmaDB(activity).prepareInsertIntoTemplateGeoFenceListTbl().execute(fence);
        }
        // g1@-@500 and g1@-@200 each match one row and are sent; g2@-@100 matches two rows and
        // g9@-@1 none, so neither is sent.
        List<Map<String, String>> sent = reportGeofence(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER,
                "g1@-@500", "g2@-@100", "g9@-@1", "g1@-@200"));
        assertEquals(2, sent.size());
        assertEquals("500", sent.get(0).get("radius"));
        // Events keep the order of the ids in the intent: 500 first, then 200.
        assertEquals("200", sent.get(1).get("radius"));
    }
}
