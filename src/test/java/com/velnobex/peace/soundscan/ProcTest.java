/*
 * Feeds Proc 16-bit PCM from SoundCode: StartBitCheck finds a clean code and StartAna decodes it
 * up to the end mark. A code with every parity bit flipped decodes to an empty string. 44100 zero
 * bytes, half a second of silence, show no start bit.
 */
package com.velnobex.peace.soundscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sound-code decoder: framing, parity and the end mark. */
@RunWith(RobolectricTestRunner.class)
public class ProcTest {

    @Test
    public void decodesFramesUpToTheEndMark() {
        byte[] sound = SoundCode.of("PEACE1001", false);
        Proc proc = new Proc();
        assertTrue(proc.StartBitCheck(sound, sound.length));
        assertEquals("PEACE1001", proc.StartAna(sound, sound.length));
    }

    @Test
    public void parityErrorDiscardsTheCodeAndSilenceHasNoStart() {
        byte[] bad = SoundCode.of("PEACE1001", true);
        assertEquals("", new Proc().StartAna(bad, bad.length));
        byte[] silence = new byte[44100];
        assertFalse(new Proc().StartBitCheck(silence, silence.length));
    }
}
